/*
 * Shows the signed-in member's profile and saves each field edited on this screen back to the
 * server. UserInfoPresenter loads the profile into mLibUserInfoBean, and setViewData fills the
 * rows from it. Each editor (pickers, dialogs, the area dialog's event, the avatar upload) writes
 * one field into that cached bean, and commitData then resends the whole bean. A successful save
 * calls getUserData again, so the rows are redrawn from the server's copy.
 * AddressActivityPresenter supplies the area tree and the interest and identity dictionaries,
 * which come back through onProvinceResult and onDictCategoryResult.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressActivityContract;
import com.quatatra.etamine.address.AddressActivityPresenter;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.area.AddressEvent;
import com.quatatra.etamine.address.area.AddressListBean;
import com.quatatra.etamine.address.area.DialogBottomAddressFragment;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerUserInfoComponent;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.di.module.UserInfoModule;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.data.event.RefreshUserInfoEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter;
import com.quatatra.etamine.mvp.ui.popwindow.SelectPictureDialog;
import com.quatatra.etamine.mvp.ui.popwindow.SetIdentifyDialog;
import com.quatatra.etamine.mvp.ui.popwindow.SetInterestlDialog;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.FileUtils;
import com.quatatra.etamine.utils.GlideEngine;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.etamine.utils.picker.SinglePicker;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.MemberUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends CustomBaseActivity<UserInfoPresenter> implements UserInfoContract.View, AddressActivityContract.View {

    /**
     * Injected in setupActivityComponent. It fetches the area tree and the dictionary lists, and
     * answers through the AddressActivityContract.View methods of this activity.
     */
    @Inject
    AddressActivityPresenter mAddressActivityPresenter;
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.stv_avatar)
    SuperTextView mAvatarStv;
    @BindView(R.id.stv_nickanme)
    SuperTextView mNickNameStv;
    @BindView(R.id.stv_name)
    SuperTextView mNameStv;
    @BindView(R.id.stv_gender)
    SuperTextView mGenderStv;
    @BindView(R.id.stv_birthday)
    SuperTextView mBirthDayStv;
    @BindView(R.id.stv_interest)
    SuperTextView mInterestStv;
    @BindView(R.id.stv_signature)
    SuperTextView mSignatureStv;
    @BindView(R.id.stv_phone)
    SuperTextView mPhoneStv;
    @BindView(R.id.stv_identity)
    SuperTextView mIdentityStv;
    @BindView(R.id.stv_address)
    SuperTextView mAddressStv;
    /**
     * Shared between onViewClick and onDictCategoryResult so the result callback knows which
     * dialog to open: 1 for interests, 2 for identity. It is set just before each dictionary
     * request.
     */
    private int mDictType = 1;

    /**
     * Flattened area tree built in onProvinceResult. It stays null until that result arrives and
     * is handed as-is to the area dialog.
     */
    private AddressListBean beanList;

    private DialogBottomAddressFragment dialogBottomAddressFragment;
    /**
     * Last profile received from the server. Every commit method edits this object and resends all
     * of it, and the dictionary dialogs need it before they will open.
     */
    private LibUserInfoBean mLibUserInfoBean;

    //上传图片
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";

    /**
     * Each dialog field holds at most one live instance; reopening dismisses and replaces the old
     * one.
     */
    private SelectPictureDialog mSelectPictureDialog;
    private SetIdentifyDialog mSetIdentifyDialog;
    private SetInterestlDialog mSetInterestlDialog;

    /**
     * Area picked in the bottom dialog. It is created on the first AddressEvent and reused, with
     * each later event overwriting its levels.
     */
    private UserAddressBean mUserAddressBean;

    /**
     * Builds the dictionary query: one condition on "dataDictCategoryCode" whose target values are
     * the given codes. For example, ["INTEREST_TYPE"] yields a single condition matching that one
     * category.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> typeList) {
        DictCategoryCodeBeanNew dictCategoryCodeBean = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> conditionsList = new ArrayList<>();
        dictCategoryCodeBean.setConditions(conditionsList);
        DictCategoryCodeBeanNew.Conditions conditions = new DictCategoryCodeBeanNew.Conditions();
        conditionsList.add(conditions);
        conditions.setAttributeName("dataDictCategoryCode");
        conditions.setTargetValue(typeList);
        return dictCategoryCodeBean;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both modules are bound to this activity, so injection supplies mPresenter and
        // mAddressActivityPresenter with this activity as their view.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .addressActivityModule(new AddressActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before the layout id is returned; initData then
        // colors it to match the toolbar.
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        initToolBar();
        // Starts the profile request; the rows keep their layout text until CustomerCenterInfo
        // runs.
        getUserData();
        mNameStv.getCenterTextView().setEllipsize(TextUtils.TruncateAt.END);
        mNickNameStv.getCenterTextView().setEllipsize(TextUtils.TruncateAt.END);
        // The area tree is requested up front so beanList is normally ready by the time the
        // address row is tapped.
        mAddressActivityPresenter.getProvinceList();
    }

    private void getUserData() {
        // Without a user id no request is sent, and the rows stay as laid out.
        if (MemberUtils.getTokenInfo().getUserId() == null
                || TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            return;
        }
        LoginRequestBean requestBean = new LoginRequestBean();
        requestBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
        mPresenter.getCustomerCenterInfo(requestBean);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        toolbar.setTitle("个人信息");
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    /**
     * One handler for every editable row. The phone row is not in this list, so it only displays a
     * value.
     */
    @OnClick({R.id.stv_avatar, R.id.stv_nickanme, R.id.stv_name, R.id.stv_birthday, R.id.stv_gender
            , R.id.stv_signature, R.id.stv_identity, R.id.stv_address, R.id.stv_interest})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.stv_avatar:
                // Any earlier dialog is dismissed first, so repeated taps cannot stack two of
                // them.
                if (mSelectPictureDialog != null) {
                    mSelectPictureDialog.dismiss();
                    mSelectPictureDialog = null;
                }
                mSelectPictureDialog = SelectPictureDialog.newInstance();
                mSelectPictureDialog.setDialogWindowCallback(new SelectPictureDialog.DialogWindowCallback() {
                    @Override
                    public void selectCamera() {
                        // Captures one image from the camera with a square, circular-masked crop.
                        // The result comes back in onActivityResult under REQUEST_CAMERA.
                        PictureSelector.create((Activity) mContext)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .showCropGrid(false)
                                .withAspectRatio(1, 1)
                                .circleDimmedLayer(true)
                                .setCircleDimmedBorderColor(getResources().getColor(R.color.color_white))
                                .showCropFrame(false)
                                .cropImageWideHigh((int) DeviceUtils.dpToPixel(mContext, 274), (int) DeviceUtils.dpToPixel(mContext, 274))
                                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
                    }

                    @Override
                    public void selectPhoto() {
                        // Same settings as the camera path, but it picks from the gallery and
                        // returns under CHOOSE_REQUEST, so onActivityResult can tell the two
                        // sources apart.
                        PictureSelector.create((Activity) mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .showCropGrid(false)
                                .withAspectRatio(1, 1)
                                .circleDimmedLayer(true)
                                .setCircleDimmedBorderColor(getResources().getColor(R.color.color_white))
                                .showCropFrame(false)
                                .cropImageWideHigh((int) DeviceUtils.dpToPixel(mContext, 274), (int) DeviceUtils.dpToPixel(mContext, 274))
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                });
                mSelectPictureDialog.show(getSupportFragmentManager(), getClass().getName());
                break;
            case R.id.stv_nickanme:
                // The nickname, name and signature rows open their own editor screens. The cached
                // profile is passed under "userBean" only once it has loaded.
                Intent intent1 = new Intent(this, UserInfoNickNameActivity.class);
                if (mLibUserInfoBean != null) {
                    intent1.putExtra("userBean", mLibUserInfoBean);
                }
                startActivity(intent1);
                break;
            case R.id.stv_name:
                Intent intent = new Intent(this, UserInfoNameActivity.class);
                if (mLibUserInfoBean != null) {
                    intent.putExtra("userBean", mLibUserInfoBean);
                }
                startActivity(intent);
                break;
            case R.id.stv_birthday:
                //时间选择器
                TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picked date is sent as text in "yyyy-MM-dd HH:mm:ss" form, using the
                        // device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date1 = sdf.format(date);
                        commitBirthDay(date1);
                    }
                });
                pvTime.setTitleText("请选择");
                pvTime.setTitleColor(getResources().getColor(R.color.color_333333));
                pvTime.setTitleBgColor(getResources().getColor(R.color.color_white));
                pvTime.setTitleSize(18);
                pvTime.setCancelColor(getResources().getColor(R.color.color_777777));
                pvTime.setSubmitColor(getResources().getColor(R.color.color_FF0036));
                pvTime.setDividerColor(getResources().getColor(R.color.color_white));
                // The picker is attached to this window's content view.
                pvTime.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
                pvTime.build().show();
                break;
            case R.id.stv_gender:
                // Gender editing does nothing when no user id is stored.
                if (TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
                    return;
                }
                // The order of these labels matches commitGender's codes: the first gives 1, the
                // second 2, and anything else 0.
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                sexList.add("未知");
                SinglePicker<String> picker = new SinglePicker<String>(this, sexList);
                picker.setDividerVisible(false);
                picker.setTitleTextColor(ColorUtils.getColor(R.color.color_333333));
                picker.setTitleTextSize(18);
                picker.setTopLineVisible(false);
                picker.setCancelTextColor(ColorUtils.getColor(R.color.color_777777));
                picker.setCancelTextSize(16);
                picker.setSubmitTextColor(ColorUtils.getColor(R.color.color_FF0036));
                picker.setSubmitTextSize(16);
                picker.setCanceledOnTouchOutside(true);
                // The picker opens on the second entry, whatever gender is stored.
                picker.setSelectedIndex(1);
                picker.setTitleText("请选择");
                picker.setCycleDisable(true);
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        commitGender(item);
                    }
                });
                picker.show();
                break;
            case R.id.stv_signature:
                Intent intent2 = new Intent(this, UserInfoSignatureActivity.class);
                if (mLibUserInfoBean != null) {
                    intent2.putExtra("userBean", mLibUserInfoBean);
                }
                startActivity(intent2);
                break;
            case R.id.stv_interest:
                // mDictType must be set before the request, because the result callback reads only
                // this field to choose a dialog.
                mDictType = 1;
                List<String> dictInterestList = new ArrayList<>();
                dictInterestList.add("INTEREST_TYPE");
                mAddressActivityPresenter.getDictCategoryCode(findDataDict(dictInterestList));
                break;
            case R.id.stv_identity:
                mDictType = 2;
                List<String> dictIdentifyList = new ArrayList<>();
                dictIdentifyList.add("IDENTITY_TYPE");
                mAddressActivityPresenter.getDictCategoryCode(findDataDict(dictIdentifyList));
                break;
            case R.id.stv_address:
                // beanList can still be null here if the area request has not returned. The
                // dialog's choice comes back as an AddressEvent.
                dialogBottomAddressFragment = DialogBottomAddressFragment.newInstance(beanList);
                dialogBottomAddressFragment.show(getSupportFragmentManager(), getClass().getName());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop falls through without any change.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // Both picker request codes share this branch; only the first selected item is
                    // used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        UCrop.Options options = new UCrop.Options();
                        options.setCircleDimmedLayer(true);
                        options.setShowCropFrame(false);
                        options.setShowCropGrid(false);
                        options.setHideBottomControls(true);
                        options.setDimmedLayerColor(Color.parseColor("#333333"));
                        options.setStatusBarColor(Color.parseColor("#333333"));
                        // Gallery picks read getRealPath and camera shots read getPath.
                        String path = "";
                        //图片选择
                        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                            path = selectList.get(0).getRealPath();
                        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                            path = selectList.get(0).getPath();
                        }
                        // The crop always writes to the same "cropImage" file in the cache
                        // directory, so each crop overwrites the last. The result is capped at a
                        // 270dp square, e.g. 810 px at density 3.
                        UCrop.of(Uri.fromFile(new File(path)),
                                Uri.fromFile(new File(getCacheDir(), "cropImage")))
                                .withAspectRatio(1, 1)//比例
                                .withOptions(options)
                                .withMaxResultSize((int) DeviceUtils.dpToPixel(mContext, 270)
                                        , (int) DeviceUtils.dpToPixel(mContext, 270))  //设置最大的裁剪大小
                                .start(this);
                    }
                    break;
                // When the crop finishes, its output Uri is resolved to a file path and handed to
                // the upload.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    String cropPath = FileUtils.getPhotoPathFromContentUri(mContext, resultUri);
                    uploadPicList(cropPath);
                    break;
            }
        }
    }

    @Override
    public void CustomerCenterInfo(LibUserInfoBean libUserInfoBean) {
        // The bean is cached first so the commit methods and dialogs see the newest profile. The
        // rows are then refreshed and the profile is stored locally through MemberUtils.
        mLibUserInfoBean = libUserInfoBean;
        setViewData(libUserInfoBean);
        MemberUtils.saveUserInfo(libUserInfoBean);
    }

    private void setViewData(LibUserInfoBean libUserInfoBean) {
        // A null profile leaves every row untouched. Inside, a row's text is only set when its
        // field has a value, so an empty field leaves whatever text the row already had.
        if (libUserInfoBean != null) {
            //头像
            if(libUserInfoBean.getAvatarPath()!=null&&!TextUtils.isEmpty(libUserInfoBean.getAvatarPath())){
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(mContext.getApplicationContext())
                        .load(libUserInfoBean.getAvatarPath())
                        .apply(options)
                        .into(mAvatarStv.getLeftIconIV());
            }
            //昵称
            if (!TextUtils.isEmpty(libUserInfoBean.getNickname())) {
                mNickNameStv.setCenterString(libUserInfoBean.getNickname());
                mNickNameStv.setRightTvDrawableLeft(null);
            } else {
                // An empty nickname shows the shape_oval drawable beside the row's right text, and
                // a filled one removes it. Name, birthday and signature follow the same rule.
                mNickNameStv.setRightTvDrawableLeft(getResources().getDrawable(R.drawable.shape_oval));
            }
            //姓名
            if (!TextUtils.isEmpty(libUserInfoBean.getRealname())) {
                mNameStv.setCenterString(libUserInfoBean.getRealname());
                mNameStv.setRightTvDrawableLeft(null);
            } else {
                mNameStv.setRightTvDrawableLeft(getResources().getDrawable(R.drawable.shape_oval));
            }
            //性别
            if (libUserInfoBean.getSex()!=null) {
                // Code 1 shows the first label, 2 the second, and any other number the third; for
                // example, 0 from commitGender shows the third label.
                String name = libUserInfoBean.getSex()==1?"男":(libUserInfoBean.getSex()==2?"女":"未知");
                mGenderStv.setCenterString(name);
            }
            //生日
            if (libUserInfoBean.getBirthday() != null) {
                // The stored birthday is converted by TimeUtils.formatTimetoDate before display.
                mBirthDayStv.setCenterString(TimeUtils.formatTimetoDate(libUserInfoBean.getBirthday()));
                mBirthDayStv.setRightTvDrawableLeft(null);
            } else {
                mBirthDayStv.setRightTvDrawableLeft(getResources().getDrawable(R.drawable.shape_oval));
            }
            //手机号
            if (libUserInfoBean.getMobile() != null) {
                mPhoneStv.setCenterString(libUserInfoBean.getMobile());
            }
            //个性签名
            if (!TextUtils.isEmpty(libUserInfoBean.getSignature())) {
                mSignatureStv.setCenterString(libUserInfoBean.getSignature());
                mSignatureStv.setRightTvDrawableLeft(null);
            } else {
                mSignatureStv.setRightTvDrawableLeft(getResources().getDrawable(R.drawable.shape_oval));
            }
            //身份
            if (libUserInfoBean.getIdentityName() != null) {
                mIdentityStv.setCenterString(libUserInfoBean.getIdentityName());
            }
            //地址
            if (libUserInfoBean.getVipUserLiveAddressDTO() != null
                    && libUserInfoBean.getVipUserLiveAddressDTO().getProvince() != null
                    && libUserInfoBean.getVipUserLiveAddressDTO().getCity() != null
                    && libUserInfoBean.getVipUserLiveAddressDTO().getArea() != null) {
                // The address is shown only when province, city and area are all present, and the
                // three are joined with no separator.
                mAddressStv.setCenterString(libUserInfoBean.getVipUserLiveAddressDTO().getProvince() +
                        libUserInfoBean.getVipUserLiveAddressDTO().getCity() +
                        libUserInfoBean.getVipUserLiveAddressDTO().getArea());
            }
            //兴趣
            if (libUserInfoBean.getInterestNames() != null && libUserInfoBean.getInterestNames().size() > 0) {
                // Interest names are joined by commas; for example, ["a","b","c"] shows "a,b,c".
                String sb = "";
                for (int i = 0; i < libUserInfoBean.getInterestNames().size(); i++) {
                    if (TextUtils.isEmpty(sb)) {
                        sb += libUserInfoBean.getInterestNames().get(i);
                    } else {
                        sb += "," + libUserInfoBean.getInterestNames().get(i);
                    }
                }
                mInterestStv.setCenterString(sb);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread when the area dialog reports a choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        if (mUserAddressBean == null) {
            mUserAddressBean = new UserAddressBean();
        }
        try {
            // The address text is a JSON array of {name, id} objects in the order province, city,
            // area. Entries past the third are ignored. A missing key throws JSONException, so
            // nothing is committed.
            JSONArray jsonArray = new JSONArray(event.getAddress());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name").trim();
                String id = object.getString("id").trim();
                if (i == 0) {
                    mUserAddressBean.setProvince(name);
                    mUserAddressBean.setProvinceCode(id);
                } else if (i == 1) {
                    mUserAddressBean.setCity(name);
                    mUserAddressBean.setCityCode(id);
                } else if (i == 2) {
                    mUserAddressBean.setArea(name);
                    mUserAddressBean.setAreaCode(id);
                }
            }
            // Commits once after the loop. A shorter array leaves the missing levels as they were
            // from an earlier pick, or null on the first pick.
            commitAddress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the picked area into a new address object on the cached profile. This is skipped
     * until the profile has loaded.
     */
    private void commitAddress() {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (mUserAddressBean != null && mLibUserInfoBean != null) {
                LibUserInfoBean.VipUserLiveAddressDTO bean = new LibUserInfoBean.VipUserLiveAddressDTO();
                bean.setProvince(mUserAddressBean.getProvince());
                bean.setProvinceCode(mUserAddressBean.getProvinceCode());
                bean.setCity(mUserAddressBean.getCity());
                bean.setCityCode(mUserAddressBean.getCityCode());
                bean.setArea(mUserAddressBean.getArea());
                bean.setAreaCode(mUserAddressBean.getAreaCode());
                mLibUserInfoBean.setVipUserLiveAddressDTO(bean);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * Needs both a user id and a loaded profile. The formatted date replaces the cached birthday
     * before the whole profile is resent.
     */
    private void commitBirthDay(String date) {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (date != null && mLibUserInfoBean != null) {
                mLibUserInfoBean.setBirthday(date);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * An empty list still passes the null check, so unchecking every interest saves an empty
     * interest list.
     */
    private void commitInterest(List<String> interestList) {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (interestList != null) {
                mLibUserInfoBean.setInterests(interestList);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * Stores both the identity code and its display name on the cached profile before resending
     * it.
     */
    private void commitIdentify(String identify, String name) {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (identify != null) {
                mLibUserInfoBean.setIdentity(identify);
                mLibUserInfoBean.setIdentityName(name);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * The url is the "data" field of the upload reply. It becomes the avatar path sent with the
     * rest of the profile.
     */
    private void commitAvatar(String url) {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (url != null) {
                mLibUserInfoBean.setAvatarPath(url);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * Maps the picked label to a code; for example, the second label "女" gives 2, and the third
     * label gives 0.
     */
    private void commitGender(String gender) {
        if (!TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            if (gender != null) {
                int sex = gender.equals("男") ? 1 : gender.equals("女") ? 2 : 0;
                mLibUserInfoBean.setSex(sex);
                commitData(mLibUserInfoBean);
            }
        }
    }

    /**
     * Sends the whole profile, not only the changed field. Sex becomes decimal text, or null when
     * unset; for example, 2 is sent as "2". The mobile number is not copied into the commit bean.
     */
    private void commitData(LibUserInfoBean libUserInfoBean) {
        UserInfoCommitBean bean = new UserInfoCommitBean();
        bean.setEnduserId(libUserInfoBean.getEnduserId());
        bean.setAvatarPath(libUserInfoBean.getAvatarPath());
        bean.setNickname(libUserInfoBean.getNickname());
        bean.setRealname(libUserInfoBean.getRealname());
        bean.setSex(libUserInfoBean.getSex() == null ? null : libUserInfoBean.getSex() + "");
        bean.setBirthday(libUserInfoBean.getBirthday());
        bean.setVipUserLiveAddressDTO(libUserInfoBean.getVipUserLiveAddressDTO());
        bean.setIdentity(libUserInfoBean.getIdentity());
        bean.setInterests(libUserInfoBean.getInterests());
        bean.setSignature(libUserInfoBean.getSignature());
        mPresenter.saveUserInfo(bean);
    }

    @Override
    public void onDictCategoryResult(DictCategoryCodeResult response) {
        // Both dialogs preselect values from the loaded profile, so a result that arrives before
        // the profile is dropped.
        if (response != null && mLibUserInfoBean != null) {
            if (mDictType == 1) {
                if (mSetInterestlDialog != null) {
                    mSetInterestlDialog.dismiss();
                    mSetInterestlDialog = null;
                }
                // The interest dialog gets the INTEREST_TYPE entries and the current interest
                // codes for preselection.
                mSetInterestlDialog = SetInterestlDialog.newInstance((ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) response.getINTEREST_TYPE()
                        , mLibUserInfoBean.getInterests());
                mSetInterestlDialog.setDialogWindowCallback(new SetInterestlDialog.DialogWindowCallback() {
                    @Override
                    public void select(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> typeList) {
                        // The value of every checked entry, in list order, becomes the new
                        // interest list.
                        List<String> selectInterestTypeList = new ArrayList<>();
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).isCheck()) {
                                selectInterestTypeList.add(typeList.get(i).getValue());
                            }
                        }
                        commitInterest(selectInterestTypeList);
                    }

                    @Override
                    public void onResetData() {

                    }
                });
                mSetInterestlDialog.show(getSupportFragmentManager(), getClass().getName());
            } else if (mDictType == 2) {
                if (mSetIdentifyDialog != null) {
                    mSetIdentifyDialog.dismiss();
                    mSetIdentifyDialog = null;
                }
                // The identity dialog gets the IDENTITY_TYPE entries and the current identity code
                // for preselection.
                mSetIdentifyDialog = SetIdentifyDialog.newInstance((ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) response.getIDENTITY_TYPE()
                        , mLibUserInfoBean.getIdentity());
                mSetIdentifyDialog.setDialogWindowCallback(new SetIdentifyDialog.DialogWindowCallback() {
                    @Override
                    public void select(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> typeList) {
                        List<String> selectIdentifyTypeList = new ArrayList<>();
                        List<String> selectIdentifyNameList = new ArrayList<>();
                        // Collects the codes and names of the checked entries in parallel lists.
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).isCheck()) {
                                selectIdentifyTypeList.add(typeList.get(i).getValue());
                                selectIdentifyNameList.add(typeList.get(i).getName());
                            }
                        }
                        // Only the first checked entry is committed; with none checked, nothing is
                        // saved.
                        if(selectIdentifyTypeList.size()>0&&selectIdentifyNameList.size()>0){
                            commitIdentify(selectIdentifyTypeList.get(0), selectIdentifyNameList.get(0));
                        }
                    }

                    @Override
                    public void onResetData() {

                    }
                });
                mSetIdentifyDialog.show(getSupportFragmentManager(), getClass().getName());
            }
        }
    }

    /**
     * The address list, add, update, search, delete and failure callbacks of the address contract
     * have no work on this screen.
     */
    @Override
    public void onAddressListResult(List<UserAddressBean> list) {

    }

    @Override
    public void onAddSuccess(UserAddressBean bean) {

    }

    @Override
    public void onUpdateSuccess(UserAddressBean bean) {

    }

    @Override
    public void onSearchSuccess(UserAddressBean bean) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onFail() {

    }

    /**
     * Flattens the province, city and county tree into three lists linked by aboveId. A city's
     * aboveId is its province code, a county's is its city code, and a province's is its own code.
     */
    @Override
    public void onProvinceResult(BaseListResponse<AddressBean> response) {
        if (response != null) {
            List<AddressListBean.AddressItemBean> provinceList = new ArrayList<>();
            List<AddressListBean.AddressItemBean> cityList = new ArrayList<>();
            List<AddressListBean.AddressItemBean> countryList = new ArrayList<>();
            for (int i = 0; i < response.getList().size(); i++) {
                AddressBean bean = response.getList().get(i);
                AddressListBean.AddressItemBean provinceBean = new AddressListBean.AddressItemBean();
                provinceBean.setAboveId(bean.getProvinceCode());
                provinceBean.setId(bean.getProvinceCode());
                provinceBean.setName(bean.getProvinceName());
                provinceList.add(provinceBean);
                for (int cityIndex = 0; cityIndex < bean.getCites().size(); cityIndex++) {
                    AddressBean.CitesBean citesBean = bean.getCites().get(cityIndex);
                    AddressListBean.AddressItemBean cityBean = new AddressListBean.AddressItemBean();
                    cityBean.setAboveId(bean.getProvinceCode());
                    cityBean.setId(citesBean.getCityCode());
                    cityBean.setName(citesBean.getCityName());
                    cityList.add(cityBean);
                    for (int countryIndex = 0; countryIndex < citesBean.getCountries().size(); countryIndex++) {
                        AddressBean.CitesBean.CountriesBean countriesBean = citesBean.getCountries().get(countryIndex);
                        AddressListBean.AddressItemBean countryBean = new AddressListBean.AddressItemBean();
                        countryBean.setAboveId(citesBean.getCityCode());
                        countryBean.setId(countriesBean.getCountryCode());
                        countryBean.setName(countriesBean.getCountryName());
                        countryList.add(countryBean);
                    }
                }
            }
            // The tree is replaced only when a response arrives; a null response keeps the earlier
            // tree.
            beanList = new AddressListBean();
            beanList.setProvince(provinceList);
            beanList.setCity(cityList);
            beanList.setDistrict(countryList);
        }
    }

    /**
     * After a save the profile is fetched again, so the rows show what the server stored.
     */
    @Override
    public void saveResponse(UserInfoResultBean bean) {
            getUserData();
    }

    /**
     * A failed save triggers no refetch, so the rows keep their old text while the cached bean
     * already holds the edit.
     */
    @Override
    public void saveFail() {
    }


    /**
     * Another screen can post this event to make this screen reload the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        getUserData();
    }

    /**
     * 图片上传
     */
    public void uploadPicList(String path) {
        // The loading view is hidden in either upload callback.
        showLoading();
        // IMAGE_DIR is the root of external storage. It is created with mkdir only if it is
        // missing.
        File file = new File(IMAGE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name is the current milliseconds, an underscore and a random 0–99; for example,
        // a draw of 0.427 adds "_42.png".
        File imageFile = new File(file + "/" + System.currentTimeMillis() + "_"
                + (int) (Math.random() * 100) + ".png");
        // The return value is not used. The existence check only chooses a log line, and the
        // upload proceeds either way.
        saveBitmapToFile(path, imageFile.getAbsolutePath());// 压缩图片并保存
        if (imageFile.exists()) {
            Log.d("images", "压缩后的文件存在" + imageFile.getAbsolutePath());
        } else {
            Log.d("images", "压缩后的不存在" + imageFile.getAbsolutePath());
        }
        // "picture" carries the local path for HttpUtil to send, and clientId identifies the app.
        HashMap params = new HashMap<>();
        params.put("picture", imageFile.getAbsolutePath());
        params.put("clientId", Api.APP_CLILENT_ID);
        HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                // The "data" field of the JSON reply is taken as the new avatar URL.
                String data = JsonUtils.getString(result, "data");
                commitAvatar(data);
            }

            @Override
            public void onFail(String errorCode, String errorInfo) {
                // On failure the avatar stays as it was.
                Log.e("图片上传失败code:", errorCode + "msg:" + errorInfo);
                hideLoading();
            }
        });
    }

    /**
     * 压缩此照片并且保存
     *
     * @param filePath    原图片路径
     * @param outFilePath 输出文件路径
     * @return outFilePath, the path of the compressed picture file
     */
    public String saveBitmapToFile(String filePath, String outFilePath) {
        // Decodes twice: the first pass only reads the image size, and the second decodes with a
        // power-of-two sample size before writing the result.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只读取图片尺寸
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream fis = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            // The scale doubles while half of both sampled sides is still at least 75 px. For a
            // reported 1200x900, it goes 2, 4, then 8, and stops because 900/8/2 = 56 < 75, so
            // decoding uses inSampleSize 8.
            int scale = 1;
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            int thumbWidth = 150 / 2;
            int thumbHeight = 150 / 2;

            if (imageWidth / 2 >= thumbWidth && imageHeight / 2 >= thumbHeight) {
                while ((imageWidth / scale / 2 >= thumbWidth && imageHeight / scale / 2 >= thumbHeight)) {
                    scale *= 2;
                }
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(filePath);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(fis, null, o2);
            } finally {
                fis.close();
            }
            Matrix m = new Matrix();
            // With an identity matrix, createBitmap copies the decoded bitmap at the same size.
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

            File itemFile = new File(outFilePath);
            FileOutputStream targetFile = new FileOutputStream(itemFile);

            try {
                // Written as JPEG at quality 90 to the given path.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, targetFile);// 输出到文件
            } finally {
                targetFile.close();
            }
            String absolutePath = itemFile.getAbsolutePath();
            Log.e("getAbsolutePath", itemFile.getAbsolutePath());
            return absolutePath;
        } catch (Exception e) {

        }
        // Any exception lands here, and the method returns null.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy();
    }


}
