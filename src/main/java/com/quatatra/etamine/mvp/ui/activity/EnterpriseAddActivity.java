/*
 * Runs a registration form for an enterprise: company details, a province/city/district picked
 * from a bottom sheet, and three photos (business licence, ID card front and back). Each photo
 * comes from the camera or the gallery, is shrunk on a worker thread, then posted through a
 * Handler to the main thread and uploaded. Each returned URL is kept in a field. The presenter
 * loads the region tree at start and is asked to save the form. The form is validated first, then
 * submitted, and the presenter's callback opens an SMS-code dialog. Once that code is verified, an
 * event is posted and the screen closes.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.area.AddressEvent;
import com.quatatra.etamine.address.area.AddressListBean;
import com.quatatra.etamine.address.area.DialogBottomAddressFragment;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerEnterpriseAddComponent;
import com.quatatra.etamine.di.module.EnterpriseAddModule;
import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.data.event.EnterpriseAddEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;
import com.quatatra.etamine.mvp.presenter.EnterpriseAddPresenter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.EnterpriseAddDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.FileProviderUtils;
import com.quatatra.etamine.utils.FileUtils;
import com.quatatra.etamine.utils.PermissionUtils;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻企业注册
 */

public class EnterpriseAddActivity extends CustomBaseActivity<EnterpriseAddPresenter> implements EnterpriseAddContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.ed_enterpriseName)
    ClearEditText edEnterpriseName;
    /**
     * Shows the chosen region as text; it is filled only by setAreaStr after an AddressEvent
     * arrives.
     */
    @BindView(R.id.tv_register_area)
    TextView TvRegisterArea;
    @BindView(R.id.ed_register_street)
    ClearEditText edRegisterStreet;
    @BindView(R.id.ed_creditCode)
    ClearEditText edCreditCode;
    @BindView(R.id.ed_register_mobile)
    ClearEditText edRegisterMobile;
    @BindView(R.id.ed_legalName)
    ClearEditText edLegalName;
    @BindView(R.id.ed_legalPhone)
    ClearEditText edLegalPhone;
    @BindView(R.id.ed_legalId)
    ClearEditText edLegalId;
    /**
     * Each photo slot pairs an ImageView with an "add" placeholder layout; after a successful
     * upload the placeholder is set to GONE and the image is loaded from the returned URL.
     */
    @BindView(R.id.iv_carId_positive)
    ImageView ivCarIdPositive;
    @BindView(R.id.ll_add_positive)
    LinearLayout llAddPositive;
    @BindView(R.id.iv_carId_negative)
    ImageView ivCarIdNegative;
    @BindView(R.id.ll_add_negative)
    LinearLayout llAddNegative;
    @BindView(R.id.iv_carId_business)
    ImageView ivCarIdBusiness;
    @BindView(R.id.ll_add_business)
    LinearLayout llAddBusiness;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;

    /**
     * Replaced on every showdialog call; the camera and gallery click handlers dismiss whichever
     * instance is current.
     */
    private Dialog dialog;
    private final int PHOTO_REQUEST_CAREMA = 1;  // 相机请求码
    private final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Set by camera() before the capture intent starts and read back in onActivityResult, so it
     * must survive until the camera returns.
     */
    private File tempFile; // 实际文件
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";// 相机存储图片路径
    /**
     * Stays null until the first AddressEvent; the submit check "请选择注册区域" and commit() both rely
     * on this null meaning no region was picked.
     */
    private UserAddressBean mUserAddressBean;
    /**
     * Created anew on each successful pass of the submit checks, before commit() runs, so
     * response() always has an instance to wire up.
     */
    private EnterpriseAddDialogFragment dialogFragment; // 短信Fragment
    private DialogBottomAddressFragment dialogBottomAddressFragment;
    /**
     * Keeps response() from showing the code dialog a second time while it is already up; the
     * dialog's cancel callback writes its flag back here.
     */
    private boolean isClick; // 短信框
    /**
     * Flat province, city and district lists built by onProvinceResult; it stays null if the
     * region request yields nothing, which blocks the region picker.
     */
    private AddressListBean beanList;
    private List<HashMap<String, String>> mPictureList;  // 上传图片集合

    private int pictureTag = 0; // 图片类型 1：营业执照 2：身份证正面 3：身份证反面
    /**
     * Each URL stays null until its upload succeeds; the submit checks test for null, not for
     * empty text.
     */
    private String businessLicenseUrl;
    private String idcardPositiveUrl;
    private String idcardBackUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The mPresenter used in initData and the click handlers is supplied by this injection.
        DaggerEnterpriseAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .enterpriseAddModule(new EnterpriseAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent before returning the layout resource id that the base
        // activity inflates.
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_enterpriseadd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wires back navigation and starts the region request early so beanList is ready by the
        // time the user taps the region field.
        toolbar.setOnBackClickListener(() -> finish());
        DisplayUtils.setStatusBarColor(this, toolbar);
        //  调用获取省市区接口
        mPresenter.getProvinceList();
        initPhotoError();
        mPictureList = new ArrayList<>();
    }

    @Override
    public void onProvinceResult(BaseListResponse<AddressBean> baseResponse) {
        // Flattens the nested province → city → district response into three flat lists, each item
        // linked to its parent by aboveId. A null response leaves beanList unchanged.
        if (baseResponse != null) {
            List<AddressListBean.AddressItemBean> lProvince = new ArrayList<>();
            List<AddressListBean.AddressItemBean> lCity = new ArrayList<>();
            List<AddressListBean.AddressItemBean> lDistrict = new ArrayList<>();
            for (int i = 0; i < baseResponse.getList().size(); i++) {
                AddressBean addressBean = baseResponse.getList().get(i);
                AddressListBean.AddressItemBean pro = new AddressListBean.AddressItemBean();
                // A province has no parent, so its own code is stored as aboveId.
                pro.setAboveId(addressBean.getProvinceCode());
                pro.setId(addressBean.getProvinceCode());
                pro.setName(addressBean.getProvinceName());
                lProvince.add(pro);
                for (int j = 0; j < addressBean.getCites().size(); j++) {
                    AddressBean.CitesBean citiesBean = addressBean.getCites().get(j);
                    AddressListBean.AddressItemBean city = new AddressListBean.AddressItemBean();
                    city.setAboveId(addressBean.getProvinceCode());
                    city.setId(citiesBean.getCityCode());
                    city.setName(citiesBean.getCityName());
                    lCity.add(city);
                    for (int k = 0; k < citiesBean.getCountries().size(); k++) {
                        AddressBean.CitesBean.CountriesBean countriesBean = citiesBean.getCountries().get(k);
                        AddressListBean.AddressItemBean district = new AddressListBean.AddressItemBean();
                        // A district points at its city code, and a city points at its province
                        // code, which lets the picker filter each level by the one above.
                        district.setAboveId(citiesBean.getCityCode());
                        district.setId(countriesBean.getCountryCode());
                        district.setName(countriesBean.getCountryName());
                        lDistrict.add(district);
                    }
                }
            }
            beanList = new AddressListBean();
            beanList.setProvince(lProvince);
            beanList.setCity(lCity);
            beanList.setDistrict(lDistrict);
        }
    }

    @Override
    public void response() {
        ToastUtil.show2Txt("验证码已发送");
        // All three listeners are re-registered on every call, so the latest closures replace
        // earlier ones. Resend submits the whole form again and then restarts the countdown.
        dialogFragment.OnSendCodeListener(() -> {
            commit();
            dialogFragment.getCodeTime();
        });
        dialogFragment.OnCancelClickListener(cancelClick -> {
            isClick = cancelClick;
        });
        // An empty code keeps the dialog open with a prompt. A non-empty code is sent for
        // verification and the dialog is dismissed straight away, without waiting for the result.
        dialogFragment.setOnConfirmClickListener(code -> {
            if (code == null || TextUtils.isEmpty(code)) {
                ToastUtil.show2Txt("请输入验证码");
            } else {
                mPresenter.getSmsVerification(code);
                dialogFragment.dismiss();
            }
        });

        // The dialog is shown only when the flag is false, so a resend that calls back into
        // response() while the dialog is open just refreshes the listeners.
        if (!isClick) {
            isClick = true;
            dialogFragment.show(getSupportFragmentManager(), getClass().getName());
        }
    }

    @Override
    public void responseSmsCode() {
        ToastUtil.show2Txt("提交成功");
        EventBusUtil.post(new EnterpriseAddEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        if (mUserAddressBean == null) {
            mUserAddressBean = new UserAddressBean();
        }
        try {
            // Expects a JSON array ordered province, city, district, each element with "name" and
            // "id". Elements past index 2 are ignored, and a shorter array leaves the missing
            // levels as they were.
            JSONArray ja = new JSONArray(event.getAddress());
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                String name = jo.getString("name").trim();
                String id = jo.getString("id").trim();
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
            setAreaStr();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择地址回显
     */

    private void setAreaStr() {

        String province = mUserAddressBean.getProvince();
        String city = mUserAddressBean.getCity();
        String region = mUserAddressBean.getArea();
        // Joins the three names with spaces plus a trailing space; a level never set is printed as
        // "null".
        TvRegisterArea.setText(province + " " + city + " " + region + " ");
    }

    /**
     * 放宽VmPolicy，允许相机使用 file:// Uri
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initPhotoError() {
        // Installs a VmPolicy built with no detections set, replacing the process-wide VM policy
        // that was in effect.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }


    /**
     * 显示对话框
     */

    public void showdialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_picture, null);
        final TextView tv_camera = (TextView) dialogView.findViewById(R.id.tv_camera);
        final TextView tv_gallery = (TextView) dialogView.findViewById(R.id.tv_gallery);
        dialog = new Dialog(EnterpriseAddActivity.this, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Sets the dialog width to the full display width; together with bottom gravity this makes
        // it a bottom sheet.
        p.width = d.getWidth(); // 宽度设置为屏幕的1.0
        dialog.getWindow().setAttributes(p);     // 设置生效
        dialog.show();

        tv_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only checks the permission and shows a prompt; no permission request is made
                // from here.
                if (!PermissionUtils.checkCameraPermission(EnterpriseAddActivity.this)) {
                    ToastUtil.show2Txt("请先授权相机权限");
                } else {
                    camera();
                }
            }
        });

        tv_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 启动相册程序
                dialog.dismiss();
                gallery();
            }
        });

    }

    public void camera() {
        // 判断是否挂载了SD卡
        if (hasSdcard()) {
            // 用于保存调用相机拍照后所生成的文件
            tempFile = new File("/mnt/sdcard/" + System.currentTimeMillis() + ".png");
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(this, tempFile));
            }
            // The request code sends the result to the camera branch of onActivityResult;
            // pictureTag set before showdialog decides which slot the photo fills.
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void gallery() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERY
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 如果是直接从相册获取
            if (requestCode == PHOTO_REQUEST_GALLERY) {
                if (data != null) {
                    // 得到图片的全路径
                    Uri uri = data.getData();
                    // Resolves the picked content URI to a file path through the media DATA
                    // column; the first row is taken as the picked image.
                    Cursor cursor = this.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    // pictureTag is still the value set by the slot tap, so the upload goes to
                    // that slot.
                    uploadImage(cursor.getString(column_index), pictureTag);

                }
            } else if (requestCode == PHOTO_REQUEST_CAREMA) {
                if (resultCode != 0)//点击了取消照相    拍照后resultCode为：-1
                {
                    if (hasSdcard()) {
                        if (tempFile != null) {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(tempFile);
                            } else {
                                uri = FileProviderUtils.uriFromFile(this, tempFile);
                            }
                            // The path of the URI built from tempFile is handed to the same upload
                            // pipeline as gallery picks.
                            uploadImage(uri.getPath(), pictureTag);
                            Log.i("images", "拿到照片path=" + uri.getPath());
                        } else {
                            Toast.makeText(this, "相机异常请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    public void photoPath(String data, int tag) {
        // Builds the multipart field map with the compressed file path and the client id. The same
        // map is passed to the upload and also appended to mPictureList.
        HashMap<String, String> map = new HashMap<>();
        map.put("picture", data);
        map.put("clientId", Api.APP_CLILENT_ID);
        mPictureList.add(map);
        showLoading();
        // showLoading is paired with dissmissDialog on both success and failure.
        HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                dissmissDialog();
                // The URL field to fill is chosen by the pictureTag field's value at the time the
                // response arrives, and the value is read from the response's "data" key.
                if(pictureTag == 1){
                    businessLicenseUrl = JsonUtils.getString(result,"data");
                }else if(pictureTag == 2){
                    idcardPositiveUrl = JsonUtils.getString(result,"data");
                }else if(pictureTag == 3){
                    idcardBackUrl = JsonUtils.getString(result,"data");
                }
                // The slot to redraw is chosen by the tag parameter carried through the Handler
                // message, and only when that slot's URL is non-empty.
                if(!TextUtils.isEmpty(businessLicenseUrl) && 1 == tag){
                    llAddBusiness.setVisibility(View.GONE);
                    Glide.with(EnterpriseAddActivity.this).load(businessLicenseUrl).apply(new RequestOptions()).into(ivCarIdBusiness);

                }else if(!TextUtils.isEmpty(idcardPositiveUrl) && 2 == tag){
                    llAddPositive.setVisibility(View.GONE);
                    Glide.with(EnterpriseAddActivity.this).load(idcardPositiveUrl).apply(new RequestOptions()).into(ivCarIdPositive);

                }else if(!TextUtils.isEmpty(idcardBackUrl) && 3 == tag){
                    llAddNegative.setVisibility(View.GONE);
                    Glide.with(EnterpriseAddActivity.this).load(idcardBackUrl).apply(new RequestOptions()).into(ivCarIdNegative);

                }
                // The compressed copy in IMAGE_DIR is deleted only after a successful upload;
                // after a failure it stays on disk.
                FileUtils.deleteFile(data);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Failure only logs and hides the loading view; the slot keeps its placeholder and
                // its URL field is unchanged.
                Log.e("图片上传失败code:", errCode + "msg:" + errMsg);
                dissmissDialog();
            }
        });
    }

    /**
     * Makes a reduced copy of filePath at the path files and returns that absolute path, or null
     * on any exception. It first reads only the bounds, then decodes again with a power-of-two
     * sample size.
     */
    public String saveBitmapToFile(String filePath, String files) {

        try {
            // 对图片进行压缩，是在读取的过程中进行压缩，而不是把图片读进了内存再进行压缩
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            int sampleSize = 1;
            // 先只读取图片尺寸
            newOpts.inJustDecodeBounds = true;
            newOpts.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fis, null, newOpts);
            fis.close();

            // 计算inSampleSize
            int srcWidth = newOpts.outWidth;
            int srcHeight = newOpts.outHeight;
            int desWidth = 75;
            int desHeight = 75;

            // The sample size doubles while halving once more would still leave both sides at or
            // above 75 px. For a 4000×3000 image: 1→2→4→8→16→32, then 4000/32/2=62 is below 75, so
            // it stops at 32 and decodes about 125×93.
            while ((srcWidth / sampleSize / 2) >= desWidth && (srcHeight / sampleSize / 2) >= desHeight) {
                sampleSize *= 2;
            }

            // 按计算出的采样率重新读入图片
            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            decodeOpts.inSampleSize = sampleSize;

            FileInputStream fisNew = new FileInputStream(filePath);
            Bitmap bitmapnew = BitmapFactory.decodeStream(fisNew, null, decodeOpts);

            Matrix matrix = new Matrix();
            // An identity matrix makes this a plain copy of the decoded bitmap at its own size.
            Bitmap resultBmp = Bitmap.createBitmap(bitmapnew, 0, 0, bitmapnew.getWidth(), bitmapnew.getHeight(), matrix, true);
            fisNew.close();
            File file = new File(files);
            FileOutputStream out = new FileOutputStream(file);
            /**把位图输入指定文件**/
            resultBmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            String absolutePath = file.getAbsolutePath();
            Log.e("getAbsolutePath", file.getAbsolutePath());
            return absolutePath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Created as a field, so it is built while the activity is constructed on the main thread;
     * handleMessage therefore runs there and can touch views and start the upload.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This value must match the what set in uploadImage; any other message is ignored.
            if (msg.what == 0xaaaaaaaa) {
                photoPath(msg.obj.toString(),msg.arg2);
            }
        }

    };

    // 上传图片
    private void uploadImage(final String path,int position) {
        // Compression runs off the main thread because it decodes and writes image files. The
        // compressed path and slot tag then go back to the main thread through the Handler.
        new Thread() {
            @Override
            public void run() {
                File file = new File(path);
                if (file.exists()) {
                    Log.d("images", "源文件存在" + path);
                } else {
                    Log.d("images", "源文件不存在" + path);
                }
                File file2 = new File(IMAGE_DIR);
                if (!file2.exists()) {
                    file2.mkdir();
                }
                // The name combines the millisecond time with a random number from 0 to 99, so two
                // images compressed in the same millisecond are unlikely to share a name.
                File file3 = new File(file2 + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");
                // The return value is not used. If compression fails, the compressed path is still
                // posted and the logs above record whether the file exists.
                saveBitmapToFile(path, file3.getAbsolutePath());
                if (file3.exists()) {
                    Log.d("images", "压缩后的文件存在" + file3.getAbsolutePath());
                } else {
                    Log.d("images", "压缩后的不存在" + file3.getAbsolutePath());
                }
                Message message = new Message();
                message.what = 0xaaaaaaaa;
                message.obj = file3.getAbsolutePath();
                message.arg2 = position;
                // arg2 carries the slot tag (1 licence, 2 ID front, 3 ID back) to photoPath.
                handler.sendMessage(message);

            }

        }
                .start();
    }

    /**
     * Copies the trimmed field text, the picked region and the three upload URLs into one bean for
     * the presenter. It reads mUserAddressBean without a null check, so it relies on the submit
     * checks having passed.
     */
    private void commit() {
        EnterpriseAddBean bean = new EnterpriseAddBean();
        bean.setName(edEnterpriseName.getText().toString().trim());
        bean.setProvince(mUserAddressBean.getProvince());
        bean.setProvinceCode(mUserAddressBean.getProvinceCode());
        bean.setCity(mUserAddressBean.getCity());
        bean.setCityCode(mUserAddressBean.getCityCode());
        bean.setArea(mUserAddressBean.getArea());
        bean.setAreaCode(mUserAddressBean.getAreaCode());
        bean.setRegisterStreet(edRegisterStreet.getText().toString().trim());
        bean.setCreditCode(edCreditCode.getText().toString().trim());
        bean.setRegisterTelephone(edRegisterMobile.getText().toString().trim());
        bean.setLegalPerson(edLegalName.getText().toString().trim());
        bean.setLeaglIdcard(edLegalId.getText().toString().trim());
        bean.setLegalTelephone(edLegalPhone.getText().toString().trim());
        bean.setIdcardPositiveUrl(idcardPositiveUrl);
        bean.setIdcardBackUrl(idcardBackUrl);
        bean.setBusinessLicenseUrl(businessLicenseUrl);

        // The presenter's callback to response() opens the SMS-code dialog; verification then ends
        // in responseSmsCode.
        mPresenter.saveEnterPriseAdd(bean);
    }

    @OnClick({R.id.tv_register_area, R.id.iv_carId_positive, R.id.iv_carId_negative, R.id.iv_carId_business, R.id.tv_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_carId_positive: // 身份证正面
                pictureTag = 2;
                showdialog();
                break;
            case R.id.iv_carId_negative: // 身份证反面
                pictureTag = 3;
                showdialog();
                break;
            case R.id.iv_carId_business:  // 营业执照
                pictureTag = 1;
                showdialog();
                break;
            case R.id.tv_register_area: // 选择省市区
                // The picker can open only after onProvinceResult has built beanList; otherwise
                // the user is asked to go back and reload.
                if (beanList != null) {
                    dialogBottomAddressFragment = DialogBottomAddressFragment.newInstance(beanList);
                    dialogBottomAddressFragment.show(getSupportFragmentManager(), EnterpriseAddActivity.this.getClass().getName());
                } else {
                    ToastUtil.show2Txt("地址有误，请返回上一层重新获取");
                }
                break;
            case R.id.tv_btn_commit: // 提交
                // The checks run in form order and stop at the first failure with its own prompt.
                // Only the name check trims whitespace before testing for empty; the street,
                // phone, name and ID checks test the raw text.
                if (TextUtils.isEmpty(edEnterpriseName.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入企业名称");
                    return;
                } else if (mUserAddressBean == null) {
                    ToastUtil.show2Txt("请选择注册区域");
                    return;
                } else if (TextUtils.isEmpty(edRegisterStreet.getText().toString())) {
                    ToastUtil.show2Txt("请输入注册街道");
                    return;
                } else if (TextUtils.isEmpty(edCreditCode.getText().toString())) {
                    ToastUtil.show2Txt("请输入社会信用代码");
                    return;
                } else if (edCreditCode.getText().toString().trim().length() != 18) {
                    ToastUtil.show2Txt("社会信用代码限制为18位");
                    return;
                } else if (TextUtils.isEmpty(edRegisterMobile.getText().toString())) {
                    ToastUtil.show2Txt("请输入注册电话");
                    return;
                } else if (TextUtils.isEmpty(edLegalName.getText().toString())) {
                    ToastUtil.show2Txt("请输入法人姓名");
                    return;
                } else if (edLegalPhone.getText().toString().length() < 11) {
                    ToastUtil.show2Txt("请输入正确的法人手机号");
                    return;
                } else if (TextUtils.isEmpty(edLegalId.getText().toString())) {
                    ToastUtil.show2Txt("请输入法人身份证号");
                    return;
                } else if (idcardPositiveUrl == null) {
                    ToastUtil.show2Txt("请上传身份证正面");
                    return;
                } else if (idcardBackUrl == null) {
                    ToastUtil.show2Txt("请上传身份证反面");
                    return;
                } else if (businessLicenseUrl == null) {
                    ToastUtil.show2Txt("请上传营业执照");
                    return;
                } else {
                    // Masks the middle four digits when 11 consecutive digits match the pattern,
                    // e.g. 12345678901 becomes 123****8901. Text that does not match is shown
                    // unchanged.
                    dialogFragment = EnterpriseAddDialogFragment.newInstance("请输入" + edLegalPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2") + "手机验证码");
                    // The dialog is only created here; it is shown later by response() once the
                    // presenter reports the save request.
                    commit(); // 提交数据到服务器
                }

                break;
        }
    }
}
