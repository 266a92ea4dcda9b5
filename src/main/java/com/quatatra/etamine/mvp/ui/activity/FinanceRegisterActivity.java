/*
 * Collects a finance registration for a business. The user picks or shoots photos of a business
 * licence and of both sides of an ID card. Each photo is downscaled on a worker thread, uploaded,
 * and its returned URL is stored, and the licence and ID-front URLs also go to the presenter for
 * OCR, whose response() callback pre-fills the form. pictureTag, set by the image taps before the
 * picker opens, chooses which URL an upload fills, and ResultTag, set just before each OCR
 * request, chooses which fields response() writes. The register button checks all three URLs and
 * nine form fields before building a SubmitOcrCreditBean, and submitOcrResult() then opens the
 * success screen.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerFinanceRegisterComponent;
import com.quatatra.etamine.di.module.FinanceRegisterModule;
import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CorpCertResultBean;
import com.quatatra.etamine.mvp.model.bean.OcrCreditRequestBean;
import com.quatatra.etamine.mvp.model.bean.SubmitOcrCreditBean;
import com.quatatra.etamine.mvp.presenter.FinanceRegisterPresenter;
import com.quatatra.etamine.mvp.ui.adapter.GridViewAddImgesAdpter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.FileProviderUtils;
import com.quatatra.etamine.utils.PermissionUtils;
import com.quatatra.etamine.utils.ToastUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 金融业务注册
 */
public class FinanceRegisterActivity extends CustomBaseActivity<FinanceRegisterPresenter> implements FinanceRegisterContract.View {
    /**
     * Raw "key_status" intent extra read in initData; only the value "5" matters, switching the
     * submitted type from 1 to 2.
     */
    private String againType;
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.iv_businesslicense)
    ImageView businessLicense;
    //身份证正面，反面
    @BindView(R.id.iv_carId_positive)
    ImageView ivCarIdPositive;
    @BindView(R.id.iv_carId_negative)
    ImageView ivCarIdNegative;
    @BindView(R.id.ed_enterpriseName)
    ClearEditText edEnterpriseName;
    //营业执照号
    @BindView(R.id.ed_number)
    ClearEditText edNumber;
    @BindView(R.id.ed_date)
    TextView edDate;
    @BindView(R.id.ed_residence)
    ClearEditText edResidence;
    @BindView(R.id.ed_zipCode)
    ClearEditText edZipCode;
    @BindView(R.id.ed_lawName)
    ClearEditText edLawName;
    @BindView(R.id.ed_lawNum)
    ClearEditText edLawNum;
    @BindView(R.id.ed_bankNum)
    ClearEditText edBankNum;
    @BindView(R.id.ed_bankPhone)
    ClearEditText edBankPhone;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    /**
     * Backs the grid; photoPath appends one map with the picture path and client id before the
     * upload starts, so the grid also shows uploads that later fail.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private List<HashMap<String, String>> mPictureList;
    /**
     * Bottom sheet rebuilt on each showdialog() call; kept in a field so both click listeners can
     * dismiss it.
     */
    private Dialog dialog;
    @BindView(R.id.financeRegister_gridView)
    GridView mGridView;
    /**
     * Camera output file, set in camera() and read back in onActivityResult; uploadImage deletes a
     * source file only when it equals this one.
     */
    private File tempFile;
    /* 请求码 */
    private final int PHOTO_REQUEST_CAREMA = 1;
    /**
     * Request codes that onActivityResult uses to tell a camera capture (1) from a gallery pick
     * (2).
     */
    private final int PHOTO_REQUEST_GALLERY = 2;
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";
    /**
     * Slot for the next upload: 1 licence, 2 ID front, 3 ID back, set by the image taps in
     * onViewClicked; it stays 0 until one is tapped, and a grid tap leaves it unchanged.
     */
    private int pictureTag = 0;
    /**
     * URLs returned by the upload server; an empty one blocks registration, and all three are
     * copied into the submit bean.
     */
    private String corpCertPicUrl;
    //身份证正面反面
    private String cstIdUpUrl;
    private String cstIdDownUrl;
    //判断哪个接口
    private int ResultTag = 0;

    /**
     * Builds the Dagger component with this activity as the module's view and injects the
     * presenter into mPresenter through the members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFinanceRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .financeRegisterModule(new FinanceRegisterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout id for the base class to inflate; on API 24 and above it first asks for
     * dark status-bar icons, printing and ignoring any failure.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_financeregister;
    }

    /**
     * Runs after the views are bound: wires back navigation, reads the status extra, replaces the
     * VM policy, and sets up an empty grid capped at two images.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
        againType = getIntent().getStringExtra("key_status");
        //android Uri 地址错误
        initPhotoError();
        mPictureList = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(mPictureList, this);
        gridViewAddImgesAdpter.setMaxImages(2);
        mGridView.setAdapter(gridViewAddImgesAdpter);
        // A grid tap opens the picker without changing pictureTag, so the upload goes to whichever
        // slot was last chosen, or to none while it is 0.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showdialog();
            }
        });
    }

    //弹出添加图片的窗口
    public void showdialog() {
        // 创建一个View
        View localView = LayoutInflater.from(this).inflate(R.layout.dialog_add_picture, null);
        // "相机"TextView 控件
        TextView tv_camera = (TextView) localView.findViewById(R.id.tv_camera);
        // "相册"TextView 控件
        TextView tv_gallery = (TextView) localView.findViewById(R.id.tv_gallery);
        // 创建一个自定义风格的Dialog
        dialog = new Dialog(this, R.style.custom_dialog);
        // 为Dialog设置View
        dialog.setContentView(localView);
        // 获取Dialog所在的窗体
        Window mWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        mWindow.setGravity(Gravity.BOTTOM);
        //获得窗口的默认显示
        Display display1 = getWindowManager().getDefaultDisplay();
        // 获得窗口属性
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // 设置窗口宽
        params.width = display1.getWidth();
        // 将属性设置给窗体
        mWindow.setAttributes(params);
        //显示
        dialog.show();
        //调用照相
        tv_camera.setOnClickListener(new View.OnClickListener() {
            // The camera starts only when PermissionUtils reports the permission granted;
            // otherwise the dialog still closes and a toast asks for it.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!PermissionUtils.checkCameraPermission(FinanceRegisterActivity.this)) {
                    ToastUtils.show(FinanceRegisterActivity.this, "请先授权相机权限");
                } else {
                    camera();
                }
            }
        });
        // No permission check on this path; the pick result arrives in onActivityResult with
        // request code 2.
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //调用相册
                gallery();
            }
        });
    }

    //调用照相机
    public void camera() {
        // A timestamped name gives each shot its own tempFile; onActivityResult rebuilds the same
        // Uri from tempFile instead of reading the result intent.
        if (hasSdcard()) {
            tempFile = new File("/mnt/sdcard/"
                    + System.currentTimeMillis() + ".png");
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            // The Uri form is chosen by SDK level, and onActivityResult repeats the same choice so
            // the path it reads matches the one handed to the camera.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = Uri.fromFile(tempFile);
            } else {
                uri = FileProviderUtils.uriFromFile(this, tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
        }
    }

    // 判断SDCard是否存在
    public boolean hasSdcard() {
        // True only when external storage is mounted read-write; a read-only mount counts as
        // missing.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    // 调用相册
    public void gallery() {
        // Opens the system picker on the external images table; onActivityResult resolves the
        // returned content Uri to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * Only RESULT_OK is handled, so cancelled or failed picks do nothing; both branches call
     * uploadImage with the current pictureTag, so the slot chosen before the picker opened decides
     * where the image goes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_REQUEST_GALLERY) {
                // 设置图片路径
                if (data != null) {
                    Uri uri = data.getData();
                    // Resolves the content Uri to a filesystem path via the DATA column of the
                    // first row; uploadImage then opens that path as a plain file.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //查询多媒体数据库
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    //获得用户选择的图片的索引值
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    //将光标移至开头，避免越界
                    cursor.moveToFirst();
                    //最后根据索引值获取图片路径
                    String path = cursor.getString(column_index);
                    uploadImage(path, pictureTag);
                }
            } else if (requestCode == PHOTO_REQUEST_CAREMA) {
                if (resultCode == RESULT_CANCELED) {
                    return;
                } else {
                    // 判断存储卡是否可以用，可用进行存储
                    if (hasSdcard()) {
                        // tempFile is null when no shot was started by this activity instance,
                        // since fields start empty after the activity is recreated.
                        if (tempFile != null) {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                uri = Uri.fromFile(tempFile);
                            } else {
                                uri = FileProviderUtils.uriFromFile(this, tempFile);
                            }
                            // For a file Uri the path is the absolute path of tempFile, which
                            // uploadImage compares against tempFile to decide on deletion.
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

    /**
     * Runs on the main thread through the handler, with the compressed file path and the slot tag
     * captured when uploadImage was called. It adds the file to the grid, shows loading and posts
     * the file with the client id to the public image endpoint. On success the URL field is picked
     * by the current pictureTag but the preview and OCR step by i, so the two can differ if
     * another image was tapped during the upload.
     */
    public void photoPath(String picture, int i) {
        //需要上传的图片路径
        HashMap<String, String> hashMap = new HashMap<>();            //String类型的参数
        hashMap.put("picture", picture);
        hashMap.put("clientId", Api.APP_CLILENT_ID);
        mPictureList.add(hashMap);
        gridViewAddImgesAdpter.notifyDataSetChanged();
        showLoading();
        HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", hashMap, new HttpCallback() {
            @Override
            public void onSuccess(String model) {
                dissmissDialog();
                if (pictureTag == 1) {
                    // The reply is JSON whose "data" string is the image URL; if that key is
                    // missing, JsonUtils yields an empty string, which later blocks registration.
                    corpCertPicUrl = JsonUtils.getString(model, "data");
                } else if (pictureTag == 2) {
                    cstIdUpUrl = JsonUtils.getString(model, "data");
                } else if (pictureTag == 3) {
                    cstIdDownUrl = JsonUtils.getString(model, "data");
                }
                // The licence (1) and the ID front (2) are previewed and sent for OCR; the ID back
                // (3) is only previewed.
                if (!TextUtils.isEmpty(corpCertPicUrl) && 1 == i) {
                    Glide.with(FinanceRegisterActivity.this).load(corpCertPicUrl).apply(new RequestOptions()).into(businessLicense);
                    OcrCreditRequestBean ocrCreditRequestBean = new OcrCreditRequestBean();
                    ocrCreditRequestBean.setCorpCertPicUrl(corpCertPicUrl);
                    ocrCreditRequestBean.setOperator(MemberUtils.getUserId());//用户id
                    ocrCreditRequestBean.setBusiSource(MemberUtils.getUserInfo().getBusiSource());
                    // Set before the request so response() knows whether to fill the company
                    // fields or only the ID number.
                    ResultTag = 1;
                    mPresenter.getOcrCredit(ocrCreditRequestBean);
                } else if (!TextUtils.isEmpty(cstIdUpUrl) && 2 == i) {
                    Glide.with(FinanceRegisterActivity.this).load(cstIdUpUrl).apply(new RequestOptions()).into(ivCarIdPositive);
                    OcrCreditRequestBean ocrCreditRequestBean = new OcrCreditRequestBean();
                    ocrCreditRequestBean.setCstIdNumberFacePicUrl(cstIdUpUrl);
                    ocrCreditRequestBean.setOperator(MemberUtils.getUserId());//用户id
                    ocrCreditRequestBean.setBusiSource(MemberUtils.getUserInfo().getBusiSource());
                    ResultTag = 2;
                    mPresenter.getOcrCredit(ocrCreditRequestBean);
                } else if (!TextUtils.isEmpty(cstIdDownUrl) && 3 == i) {
                    // No OCR for the back side; its URL is only kept for the final submission.
                    Glide.with(FinanceRegisterActivity.this).load(cstIdDownUrl).apply(new RequestOptions()).into(ivCarIdNegative);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Failure is only logged; the URL field keeps its earlier value and the map
                // already added to the grid stays.
                Log.e("图片上传失败code:", errCode + "msg:" + errMsg);
                dissmissDialog();
            }
        });
    }

    /**
     * Created as an activity field on the main thread, so handleMessage runs there and photoPath
     * can touch views; obj carries the compressed path and arg2 the slot tag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the message id posted by uploadImage is handled; any other message is ignored.
            if (msg.what == 0xaaaaaaaa) {
                photoPath(msg.obj.toString(), msg.arg2);
            }
        }
    };

    //上传照片压缩并上传
    private void uploadImage(final String path, final int i) {
        //压缩文件，减少上传流量
        new Thread() {
            // Decoding and re-encoding run on a plain thread so they do not block the UI, and the
            // result comes back through the handler.
            public void run() {
                ///压缩文件
                File f = new File(path);
                // These checks only log; a missing source still goes through saveBitmapToFile,
                // which then returns null without writing anything.
                if (f.exists()) {
                    Log.d("images", "源文件存在" + path);
                } else {
                    Log.d("images", "源文件不存在" + path);
                }
                File dir = getCacheDir();
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The name joins the millisecond time and a random 0 to 99 suffix in the cache
                // directory, so two uploads started in the same millisecond rarely collide.
                File saveFile = new File(dir +
                        "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");
                saveBitmapToFile(path, saveFile.getAbsolutePath());
                // Removes the camera original once it has been compressed; gallery files never
                // equal tempFile and are kept.
                if (f.equals(tempFile)) {
                    f.delete();
                }
                if (saveFile.exists()) {
                    Log.d("images", "压缩后的文件存在" + saveFile.getAbsolutePath());
                } else {
                    Log.d("images", "压缩后的不存在" + saveFile.getAbsolutePath());
                }
                //图片路径
                Message message = new Message();
                // The compressed path is posted even when saveBitmapToFile returned null; arg2
                // holds the slot tag captured at call time.
                message.what = 0xaaaaaaaa;
                message.obj = saveFile.getAbsolutePath();
                message.arg2 = i;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Downsamples by powers of two until the next halving would take either side below 75 pixels,
     * then writes JPEG at quality 90 to targetPath. Example: a 3000x2000 source stops at scale 16,
     * since 3000/16/2 = 93 but 2000/16/2 = 62 < 75, giving about 187x125. Returns the target's
     * absolute path, or null on any exception.
     */
    public String saveBitmapToFile(String path, String targetPath) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // load; they report the full source size, ignoring this sample size.
            opts.inSampleSize = 6;
            InputStream inputStream = new FileInputStream(path);
            BitmapFactory.decodeStream(inputStream, null, opts);
            inputStream.close();

            final int REQUIRED_SIZE = 75;
            int scale = 1;
            // Both sides must stay at 75 or more after the next halving, so a source under 150
            // pixels on either side keeps scale 1.
            while (opts.outWidth / scale / 2 >= REQUIRED_SIZE
                    && opts.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = scale;
            inputStream = new FileInputStream(path);
            final Bitmap bm = BitmapFactory.decodeStream(inputStream, null, option);
            Matrix matrix = new Matrix();
            // The identity matrix makes this a same-size copy with unchanged orientation.
            Bitmap btp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            inputStream.close();

            File file = new File(targetPath);
            FileOutputStream outStream = new FileOutputStream(file);
            btp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();
            String filePath = file.getAbsolutePath();
            Log.e("getAbsolutePath", file.getAbsolutePath());
            return filePath;
        } catch (Exception e) {
            // Any I/O or decode error, including a null bitmap from an unreadable file failing at
            // getWidth, ends here, so no exception reaches the worker thread.
            return null;
        }
    }

    /**
     * Installs a VM policy built from a fresh builder, replacing the current one; initData calls
     * it before any camera intent is sent.
     */
    @RequiresApi(api = 18)
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * OCR callback. With ResultTag 1 it writes the company name, registration code, address and
     * legal person from the licence; with 2 it writes only the ID number; any other value fills
     * nothing. The fields stay editable.
     */
    @Override
    public void response(CorpCertResultBean corpCertResultBean) {
        if (1 == ResultTag) {
            edEnterpriseName.setText(corpCertResultBean.getRegName());
            edNumber.setText(corpCertResultBean.getRegCode());
            edResidence.setText(corpCertResultBean.getRegAddress());
            edLawName.setText(corpCertResultBean.getRegLegalPerson());
        } else if (2 == ResultTag) {
            edLawNum.setText(corpCertResultBean.getIdcardNum());
        }
    }

    /**
     * Formats the picked date with the app's date format into the date field, whose text is later
     * sent unchanged as the certificate date.
     */
    public void setDate(Date date) {
        String dateString = Utils.getTime(date.getTime(), Utils.DATE_FORMAT_DATE);
        edDate.setText(dateString);
    }

    /**
     * Called after a successful submission; opens the success screen and finishes this one.
     */
    @Override
    public void submitOcrResult() {
        openActivityThenKill(FinanceRegisterSuccessActivity.class);
    }

    /**
     * The three image views store their slot in pictureTag before opening the picker, the date
     * field opens a date picker, and register validates and then submits.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_register, R.id.iv_carId_positive, R.id.iv_carId_negative, R.id.iv_businesslicense, R.id.ed_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_register:
                // Checks run in a fixed order and stop at the first gap with a toast: first the
                // three uploaded URLs, then nine form fields from company name to bank phone.
                if (TextUtils.isEmpty(corpCertPicUrl)) {
                    ToastUtil.show2Txt("请先上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(cstIdUpUrl)) {
                    ToastUtil.show2Txt("请先上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(cstIdDownUrl)) {
                    ToastUtil.show2Txt("请先上传身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(edEnterpriseName.getText().toString())) {
                    ToastUtil.show2Txt("请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(edNumber.getText().toString())) {
                    ToastUtil.show2Txt("请输入营业执照编号");
                    return;
                }
                if (TextUtils.isEmpty(edDate.getText().toString())) {
                    ToastUtil.show2Txt("请输入营业执照日期");
                    return;
                }
                if (TextUtils.isEmpty(edResidence.getText().toString())) {
                    ToastUtil.show2Txt("请输入营业执照住所");
                    return;
                }
                if (TextUtils.isEmpty(edZipCode.getText().toString())) {
                    ToastUtil.show2Txt("请输入营业执照所在地邮编");
                    return;
                }
                if (TextUtils.isEmpty(edLawName.getText().toString())) {
                    ToastUtil.show2Txt("请输入法人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edLawNum.getText().toString())) {
                    ToastUtil.show2Txt("请输入法人身份证号");
                    return;
                }
                if (TextUtils.isEmpty(edBankNum.getText().toString())) {
                    ToastUtil.show2Txt("请输入开户行卡号");
                    return;
                }
                if (TextUtils.isEmpty(edBankPhone.getText().toString())) {
                    ToastUtil.show2Txt("请输入开户行预留电话");
                    return;
                }
                SubmitOcrCreditBean submitOcrCreditBean = new SubmitOcrCreditBean();
                // The channel number is a fixed literal sent with every submission.
                submitOcrCreditBean.setCreditChannelNumber("10007");
                submitOcrCreditBean.setCorpName(edEnterpriseName.getText().toString());
                submitOcrCreditBean.setCorpCertNo(edNumber.getText().toString());
                submitOcrCreditBean.setCorpCertDate(edDate.getText().toString());
                submitOcrCreditBean.setRegisAddress(edResidence.getText().toString());
                submitOcrCreditBean.setRegisAddPostalCode(edZipCode.getText().toString());
                submitOcrCreditBean.setCstName(edLawName.getText().toString());
                submitOcrCreditBean.setCstIdNumber(edLawNum.getText().toString());
                submitOcrCreditBean.setCstBankAccount(edBankNum.getText().toString());
                submitOcrCreditBean.setCstPhone(edBankPhone.getText().toString());
                submitOcrCreditBean.setCstIdNumberFacePicUrl(cstIdUpUrl);
                submitOcrCreditBean.setCstIdNumberNationPicUrl(cstIdDownUrl);
                submitOcrCreditBean.setCorpCertPicUrl(corpCertPicUrl);
                // Type 2 when the activity was opened with status "5", otherwise type 1.
                if ("5".equals(againType)) {
                    submitOcrCreditBean.setType(2);
                } else {
                    submitOcrCreditBean.setType(1);
                }
                // Source and number come from the stored business user info; a null source or an
                // empty number stops with a toast after the bean is built, so nothing is sent.
                submitOcrCreditBean.setBusiSource(MemberUtils.getUserInfoBusiness().getBusiSource());
                submitOcrCreditBean.setBusinessNo(MemberUtils.getUserInfoBusiness().getBusinessNo());
                if (MemberUtils.getUserInfoBusiness().getBusinessNo() == null || TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo()) || MemberUtils.getUserInfoBusiness().getBusiSource() == null) {
                    ToastUtil.show2Txt("用户数据有误");
                } else {
                    mPresenter.getSubmitOcrCredit(submitOcrCreditBean);
                }
                break;
            case R.id.ed_date:
                // 弹出时间选择器，选中后回调 setDate
                Utils.getTimePickerView(FinanceRegisterActivity.this, (date, v) -> {
                    //回调监听
                    setDate(date);
                }).show();
                break;
            case R.id.iv_businesslicense:
                pictureTag = 1;
                showdialog();
                break;
            case R.id.iv_carId_positive:
                pictureTag = 2;
                showdialog();
                break;
            case R.id.iv_carId_negative:
                pictureTag = 3;
                showdialog();
                break;
        }
    }
}
