/*
 * Lets the Flutter user-info page change the avatar through native picking, cropping and upload.
 * An uploadAvatar call shows a dialog that opens PictureSelector's camera (request 909) or gallery
 * (request 188). onActivityResult sends the picked image to UCrop for a square crop. UCrop's
 * result (request 69) is re-encoded into a file on external storage and uploaded through
 * OSSViewModel. The observer registered in onCreate on mPutTokenUrlResult hides the loading
 * indicator and sends the returned body to Flutter as setUserAvatar.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jess.arms.utils.DeviceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.ui.popwindow.SelectPictureDialog;
import com.quatatra.etamine.mvvm.viewmodel.OSSViewModel;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FileUtils;
import com.quatatra.etamine.utils.GlideEngine;
import com.yalantis.ucrop.UCrop;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 用户信息
 **/
public class UserInfoFlutterActivity extends FlutterAttachActivity {

    /**
     * Root of external storage with a trailing slash; the re-encoded upload copies are written
     * here.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";

    private OSSViewModel ossViewModel;
    private SelectPictureDialog mSelectPictureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this activity, so the observer below is tied to the
        // activity's lifecycle.
        ossViewModel = new ViewModelProvider(this).get(OSSViewModel.class);
        // 监听头像上传结果
        ossViewModel.mPutTokenUrlResult.observe(this, new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> response) {
                // Every result ends the loading; only successful responses are handled, and the
                // body is passed to Flutter unchanged as the avatar value.
                hideLoading();
                if (response.isSuccess()) {
                    // 刷新头像信息
                    String avatarEtag = response.getBody();
                    nativeMethodChannel.invokeMethod("setUserAvatar", avatarEtag, new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            Log.e("yousha", "success");
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object details) {
                            Log.e("yousha", "error, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
                        }

                        @Override
                        public void notImplemented() {
                            Log.e("yousha", "notImplemented");
                        }
                    });

                }
            }
        });

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // 解析通过渠道传过来的指令，根据不同的key执行不同的原生代码，参数和返回值通过call和result传递过去即可
                commonMethodCall(call, result);

                if (call.method.equals("uploadAvatar")) {
                    // Dismisses any earlier dialog first, so repeated uploadAvatar calls never
                    // stack two pickers.
                    if (mSelectPictureDialog != null) {
                        mSelectPictureDialog.dismiss();
                        mSelectPictureDialog = null;
                    }
                    mSelectPictureDialog = SelectPictureDialog.newInstance();
                    mSelectPictureDialog.setDialogWindowCallback(new SelectPictureDialog.DialogWindowCallback() {
                        @Override
                        public void selectCamera() {
                            // Both pickers use single selection and a 1:1 circular crop of 274dp
                            // per side; the request code only marks the source, since
                            // onActivityResult handles both alike.
                            PictureSelector.create(UserInfoFlutterActivity.this)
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
                                    .cropImageWideHigh((int) DeviceUtils.dpToPixel(UserInfoFlutterActivity.this, 274), (int) DeviceUtils.dpToPixel(UserInfoFlutterActivity.this, 274))
                                    .forResult(909);

                        }

                        @Override
                        public void selectPhoto() {
                            PictureSelector.create(UserInfoFlutterActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(false)
                                    .isZoomAnim(true)
                                    .showCropGrid(false)
                                    .withAspectRatio(1, 1)
                                    .circleDimmedLayer(true)
                                    .setCircleDimmedBorderColor(getResources().getColor(R.color.color_white))
                                    .showCropFrame(false)
                                    .cropImageWideHigh((int) DeviceUtils.dpToPixel(UserInfoFlutterActivity.this, 274), (int) DeviceUtils.dpToPixel(UserInfoFlutterActivity.this, 274))
                                    .forResult(188);
                        }
                    });
                    // The class name serves as the fragment tag.
                    mSelectPictureDialog.show(getSupportFragmentManager(), getClass().getName());
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://从相册选取完成
                // Camera (909) and gallery (188) results share the crop step below.
                case 909:
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        UCrop.Options options = new UCrop.Options();
                        options.setCircleDimmedLayer(true);//设置圆形裁剪框模式
                        options.setShowCropFrame(false);//是否显示裁剪边框(false没有边框裁剪框无法自由移动和放大缩小)
                        options.setShowCropGrid(false);//是否显示裁剪矩形网格(false不然网格的灰色影响效果)
                        options.setHideBottomControls(true);//裁剪页面是否显示底部控制条(false隐藏底部操作栏)
                        options.setDimmedLayerColor(Color.parseColor("#333333"));//设置裁剪外颜色
                        options.setStatusBarColor(Color.parseColor("#333333"));//设置状态栏颜色

                        // getRealPath is preferred, and getPath is used when it is null.
                        String cutPath = mSelectList.get(0).getRealPath();
                        if (cutPath == null) {
                            cutPath = mSelectList.get(0).getPath();
                        }

                        Uri sourceUri = Uri.fromFile(new File(cutPath));
                        // Crop output always goes to the same cache file, so each crop overwrites
                        // the previous one.
                        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "cropImage"));
                        // A square crop with the circular overlay options above, and the output
                        // limited to 270dp per side.
                        UCrop.of(sourceUri, destinationUri)
                                .withAspectRatio(1, 1)  //正方形
                                .withOptions(options)
                                .withMaxResultSize((int) DeviceUtils.dpToPixel(this, 270), (int) DeviceUtils.dpToPixel(this, 270))
                                .start(this);
                    }
                    break;
                // 69 is UCrop.REQUEST_CROP, the request code that UCrop.start uses by default.
                case 69: // 图片裁剪返回
                    // Converts UCrop's output Uri back into a file path for saveBitmapToFile.
                    String head = FileUtils.getPhotoPathFromContentUri(this, UCrop.getOutput(data));

                    // Creates the directory if it is missing, before the file is written into it.
                    File fatherFile = new File(IMAGE_DIR);
                    if (!fatherFile.exists()) {
                        fatherFile.mkdir();
                    }
                    // The name combines the current time in milliseconds with a random number from
                    // 0 to 99, for example <millis>_42.png, so that repeated uploads get distinct
                    // names.
                    File file = new File(fatherFile + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");
                    saveBitmapToFile(head, file.getAbsolutePath());
                    // The loading indicator shown here is hidden by the mPutTokenUrlResult
                    // observer set up in onCreate.
                    showLoading();
                    // Uploads the file under its own name with the arguments "public-read" and
                    // "avatar", and reports the result to mPutTokenUrlResult.
                    ossViewModel.putTokenUrl(file.getName(), "public-read", "avatar", file, ossViewModel.mPutTokenUrlResult);
                    break;
            }
        }
    }


    /**
     * @param fileName  文件的路径
     * @param savePath  要保存文件的路径
     * @return 返回还原成Bitmap并且保存完成的文件路径
     */
    public String saveBitmapToFile (String fileName,String savePath){//fileName是要转换成Bitmap的文件路径，savePath是将Bitmap压缩保存到的文件路径
        try {
            BitmapFactory.Options opts=new BitmapFactory.Options();
            // The first pass reads only the reported width and height into opts; no pixels are
            // decoded.
            opts.inJustDecodeBounds = true; //只读边，不去读内容
            //为了节省系统内存，我们需要将图片很大的相片进行适当的压缩，
            //获取这张图片的宽高
            opts.inSampleSize=6;
            FileInputStream inputStream1= null;
            inputStream1 = new FileInputStream(fileName);
            BitmapFactory.decodeStream(inputStream1,null,opts);
            inputStream1.close();

            //获得比例
            int scale = 1;
            // 宽高的一半都不小于75时，压缩比例翻倍
            while (opts.outWidth / scale / 2 >= 75 && opts.outHeight / scale / 2 >= 75) {
                scale = scale * 2;
            }


            // The second pass really decodes the image, sampled down by the power of two found
            // above.
            BitmapFactory.Options opts1=new BitmapFactory.Options();
            //当前的inSampleSize为压缩的比例值
            opts1.inSampleSize=scale;
            FileInputStream inputStream2= new FileInputStream(fileName);
            //得到经过计算后的原图
            Bitmap bitmap=BitmapFactory.decodeStream(inputStream2,null,opts1);

            // 创建新的图片
            //参数（原图，X坐标，Y坐标，获取宽度，截取高度，可旋转的图像矩阵，是否过滤）
            Matrix matrix =new Matrix();
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            inputStream2.close();

            File outputFile = new File(savePath); //新建一个文件，用来保存转换后的Bitmap文件
            FileOutputStream outputStream = null;
            outputStream = new FileOutputStream(outputFile);
            // Writes JPEG data at quality 90 to the output file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            Log.e("getAbsolutePath", outputFile.getAbsolutePath());
            return outputFile.getAbsolutePath();//转换文件保存到本地之后的路径

        } catch (Exception e) {
            return null;
        }

    }


}
