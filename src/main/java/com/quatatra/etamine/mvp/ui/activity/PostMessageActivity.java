/*
 * Lets the user write a buy or supply post of up to 1000 counted characters with up to nine
 * images, then submits it through the presenter. The "position" intent extra sets both the toolbar
 * title and, on submit, the moment type (0 is BUY, 1 is SALE). Picked images are downscaled to
 * files under the external storage root and uploaded with one request each. Each address the
 * server returns is appended to pictureSelectorList, which refreshPic copies into the display list
 * with a trailing "add" placeholder. When the presenter calls response, a PostMessageEvent is
 * posted, the post is either shared to WEIXIN_CIRCLE or opened in MarketDetailActivity, and the
 * screen closes.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerPostMessageComponent;
import com.quatatra.etamine.di.module.PostMessageModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;
import com.quatatra.etamine.mvp.presenter.PostMessagePresenter;
import com.quatatra.etamine.mvp.ui.adapter.PictureSelectorAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.GlideEngine;
import com.quatatra.etamine.utils.RegexUtils;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view through response, and as its own share listener so
 * onReceiveShareData can pass this to setCallback.
 */
public class PostMessageActivity extends CustomBaseActivity<PostMessagePresenter> implements PostMessageContract.View,UMShareListener {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;

    private PictureSelectorAdapter pictureSelectorAdapter;
    private List<String> pictureSelectorList = new ArrayList<>();//已上传图片地址的list
    private List<String> hasAddpictureList = new ArrayList<>();//显示用的图片list，末尾可带加号
    /**
     * Upper bound on images; the picker subtracts the uploaded count from it, so 4 uploaded images
     * leave room for 5 more. refreshPic compares against the literal 9 rather than this field, so
     * the two must change together.
     */
    private final int picCountLimit = 9;
    /**
     * Copied from the "position" extra, or 0 when there are no extras; 0 maps to BUY and 1 to
     * SALE, and any other value leaves the moment type null on submit.
     */
    private int selectPosition;
    /**
     * Counts finished uploads and skipped images within one uploadPicList call; each call resets
     * it to 0.
     */
    private int uploadCount;
    private int contactType = 0;

    /**
     * Root of external storage with a trailing slash; compressed copies of picked images are
     * written here before upload.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";
    /**
     * Kept so a pending share can be closed before a new one is created.
     */
    private ShareAction mShareAction;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this view, then injects the presenter into
        // mPresenter.
        DaggerPostMessageComponent.builder()
                .appComponent(appComponent)
                .postMessageModule(new PostMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_postmessage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setOnBackClickListener(() -> finish());
        Bundle extras = getIntent().getExtras();
        selectPosition = extras != null ? extras.getInt("position") : 0;
        if (extras != null) {
            // Titles follow the same position codes; position 2 changes only the title here.
            if (extras.getInt("position") == 0) {
                toolbar.setTitle("发布求购信息");
            } else if (extras.getInt("position") == 1) {
                toolbar.setTitle("发布供应信息");
            } else if (extras.getInt("position") == 2) {
                toolbar.setTitle("我关注的信息");
            }
        }
        // The grid is set up at once, holding only the "add" tile until images are uploaded.
        initPicSelector();
        //监听EditView输入的字数
        etContent.addTextChangedListener(new TextWatcher() {
            private int wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count comes from RegexUtils.getCharCount, not String.length, so it can
                // differ from the 20-character check in onViewClicked.
                wordNum = RegexUtils.getCharCount(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed after every edit, for example "12 / 1000".
                tvContent.setText(wordNum + " / " + num);
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the limit, the character before the cursor is removed: with the cursor at
                // 1001 and a count of 1001, index 1000 is deleted, the text is set back and the
                // cursor moved to 1000. setText fires this watcher again, so trimming repeats
                // until the count no longer exceeds num.
                if (wordNum > num) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Maximum count shown and enforced by the watcher; it is read only when the text changes.
     */
    int num = 1000;//限制输入字符个数
    /**
     * Toggled by iv_check; while true, response shares to WEIXIN_CIRCLE instead of opening the
     * detail page.
     */
    private boolean isRemeber = true; // 发布后是否分享到朋友圈

    /**
     * 初始化图片选择器
     */
    private void initPicSelector() {
        pictureSelectorAdapter = new PictureSelectorAdapter(this);
        recyclerView.setHasFixedSize(true);
        // Three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // The "add" string is the placeholder item; the click handler and refreshPic tell it apart
        // from real image addresses by this exact value.
        hasAddpictureList.add("add");
        recyclerView.setAdapter(pictureSelectorAdapter);
        pictureSelectorAdapter.replaceData(hasAddpictureList);

        //recyclerView Item点击事件
        pictureSelectorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the "add" tile opens the gallery, with the camera allowed, limited to 9
            // minus the uploaded count. Any other tile previews the uploaded list starting at the
            // tapped index, which lines up because images always come before the placeholder.
            if ("add".equals(adapter.getItem(position))) {
                //点击加号图片
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .maxSelectNum(picCountLimit - pictureSelectorList.size())
                        .minSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                //点击已经添加的图片，把集合传过去，查看大图
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setShowCloseButton(true)
                        .setImageList(pictureSelectorList)
                        .start();
            }
        });
        /*
         *recyclerView 子视图的点击事件,删除图片
         */
        pictureSelectorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter position equals the index in pictureSelectorList because the placeholder
                // is last, so removing there and rebuilding the display list keeps both lists
                // aligned.
                switch (view.getId()) {
                    case R.id.iv_pic_delete:
                        pictureSelectorList.remove(position);
                        refreshPic();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 上传选中的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request starts an upload; a cancelled pick
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadPicList(selectList);
            }
        }
    }

    /**
     * 刷新图片选择器
     */
    private void refreshPic() {
        // The display list is rebuilt from the uploaded addresses each time rather than edited in
        // place.
        hasAddpictureList.clear();
        hasAddpictureList.addAll(pictureSelectorList);

        if (pictureSelectorList != null) {
            // The placeholder appears only below nine images, so a full grid offers no "add" tile.
            if (pictureSelectorList.size() < 9) {
                hasAddpictureList.add("add");
            }
            pictureSelectorAdapter.replaceData(hasAddpictureList);
        }
    }

    /**
     * 上传图片列表
     *
     * @param strPicList 选中的图片
     */
    public void uploadPicList(List<LocalMedia> strPicList) {
        uploadCount = 0; //记录上传图片的成功次数
        for (int i = 0; i < strPicList.size(); i++) {
            File fileName = new File(IMAGE_DIR);
            if (!fileName.exists()) {
                fileName.mkdir();
            }
            // The name joins the current millisecond time with a random 0 to 99 number, so images
            // compressed in the same millisecond still get distinct names.
            File file = new File(fileName + "/" + System.currentTimeMillis() + "_"
                    + ((int) (Math.random() * 100)) + ".png");
            String saveBitmapFilePath = saveBitmapToFile(strPicList.get(i).getRealPath(), file.getAbsolutePath());
            // A failed compression still counts toward uploadCount, so the remaining uploads can
            // still reach the final refresh.
            if (saveBitmapFilePath == null) {
                Log.e("images", "图片压缩失败" + strPicList.get(i).getRealPath());
                uploadCount++;
                continue;
            }
            if (file.exists()) {
                Log.d("images", "压缩后的文件存在" + file.getAbsolutePath());
            } else {
                Log.d("images", "压缩后的不存在" + file.getAbsolutePath());
            }
            // The local path under "picture" and the client id are the form fields sent by
            // HttpUtil.upLoadFile.
            HashMap params = new HashMap<>();
            params.put("picture", file.getAbsolutePath());
            params.put("clientId", Api.APP_CLILENT_ID);
            // The loading dialog is shown once per image, and each callback dismisses it once.
            showLoading();
            HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", params, new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    dissmissDialog();
                    // The server's "data" field is taken as the stored image address.
                    String picList = JsonUtils.getString(data, "data");
                    /**
                     * 上传图片服务器一张后返回图片地址
                     */
                    pictureSelectorList.add(picList);
                    /**
                     * 刷新图片加+图标
                     */
                    if (uploadCount == strPicList.size() - 1) {
                        // Runs in the callback that finds the counter at size - 1 before
                        // incrementing: for 3 images with none skipped, callbacks see 0, 1 and 2,
                        // so the third rebuilds the grid with every address added so far.
                        refreshPic();
                    }
                    uploadCount++;
                }

                @Override
                public void onFail(String statuCode, String error) {
                    Log.e("图片上传失败code:", statuCode + "msg:" + error);
                    dissmissDialog();
                    // A failed upload advances the counter the same way, so the grid still
                    // refreshes when the last callback arrives; the failed image is simply absent.
                    if (uploadCount == strPicList.size() - 1) {
                        refreshPic();
                    }
                    uploadCount++;
                }
            });
        }
    }

    //压缩图片大小
    public String saveBitmapToFile(String filePath, String outPath) {
        // Both streams start null so the finally block can close whichever ones were opened.
        FileInputStream is = null;
        FileOutputStream fos = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int be = 1;
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            is = new FileInputStream(filePath);
            BitmapFactory.decodeStream(is, null, options); //加载流
            is.close();
            int w = options.outWidth;
            int h = options.outHeight;
            // Sampling doubles while half the sampled size stays at least 75 px on both sides. For
            // 1200x900, be goes to 2, 4 and then 8, and stops because 900/16 = 56 < 75, so the
            // image decodes at about 150x112.
            while (w / be / 2 >= 75 && h / be / 2 >= 75) {
                be *= 2;
            }
            //设置采样率
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = be;
            is = new FileInputStream(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, decodeOptions);//重新读入流
            Matrix m = new Matrix();
            // With an identity matrix this makes a copy of the same size.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            is.close();
            File file = new File(outPath);
            fos = new FileOutputStream(file);
            // Encoded as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            String absolutePath = file.getAbsolutePath();
            Log.e("getAbsolutePath", file.getAbsolutePath());
            return absolutePath;
        } catch (Exception e) {
            Log.e("images", "saveBitmapToFile", e);
        } finally {
            // Streams are closed even after an exception; the null return then tells uploadPicList
            // to skip the image.
            CloseUtils.closeIOQuietly(is, fos);
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_btn_commit, R.id.iv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_commit:
                // The check uses String.length and runs before anything is sent; shorter text
                // shows a toast and returns.
                if (etContent.getText().toString().length() < 20) {
                    ToastUtil.show2Txt("求购信息描述必须超过20个汉字，请补充描述！");
                    return;
                }
                PostMessageBean postMessageBean = new PostMessageBean();
                // Stays null for any position other than 0 or 1.
                String selectType = null;
                if (selectPosition == 0) {
                    selectType = "BUY";
                } else if (selectPosition == 1) {
                    selectType = "SALE";
                }
                postMessageBean.setMomentType(selectType);
                postMessageBean.setContent(etContent.getText().toString());
                // Sends the uploaded server addresses, not local paths.
                postMessageBean.setUrls(pictureSelectorList);
                mPresenter.getSaveMoment(postMessageBean);
                break;
            case R.id.iv_check:
                // The icon flips to match the new value of isRemeber.
                if (isRemeber) {
                    ivCheck.setImageResource(R.drawable.icon_uncheck);
                } else {
                    ivCheck.setImageResource(R.drawable.icon_check);
                }
                isRemeber = !isRemeber;
                break;
        }
    }

    @Override
    public void response(PostMessageResultBean bean) {
        // Posted first, so listeners learn of the new post even though this screen finishes right
        // after.
        EventBusUtil.post(new PostMessageEvent());
        // The detail page address is the H5 base with the new moment id appended.
        String url = Api.CIRCLE_DETAIL_H5 + bean.getMomentId();
        if (isRemeber) {
            onReceiveShareData(bean.getNickName(), bean.getContent(), url);
        } else {
            // The URL is passed to MarketDetailActivity under "web_url".
            Bundle bundle1 = new Bundle();
            bundle1.putString("web_url", url);
            start(MarketDetailActivity.class, bundle1);
        }
        finish();
    }

    public void onReceiveShareData(String nickName, String contentStr, String shareUrl) {
        UMWeb web = new UMWeb(shareUrl);
        // The post text becomes the title and the author's nickname the description.
        web.setTitle(contentStr);
        web.setDescription(nickName);
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        mShareAction = new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(contentStr)
                .withMedia(web)
                .setCallback(this);
        // Shares with this activity as callback; all four callbacks below are empty, so the share
        // result is not acted on.
        mShareAction.share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
