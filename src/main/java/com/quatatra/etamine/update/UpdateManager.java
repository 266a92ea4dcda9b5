/*
 * Checks for a newer app version, asks the user through a dialog fragment, then downloads the APK
 * and starts the system installer. isUpdate compares the static version record against the
 * installed versionCode, so that record must be filled before isUpdate or showNoticeDialog is
 * called. Confirming the dialog opens a non-cancelable progress dialog and starts a worker thread.
 * The thread streams the file into the external download folder and posts message codes to
 * mHandler. mHandler updates the progress bar and, when the download is complete, runs installApk.
 * The thread and the handler share mSavePath, progress and mLength.
 */
package com.quatatra.etamine.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.Utils;
import com.quatatra.etamine.R;
import com.quatatra.frame.base.LibBaseActivity;
import com.quatatra.etamine.mvp.ui.fragment.CheckUpdateDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {// 版本升级管理类

  /**
   * Message codes sent to mHandler; the handler's switch picks its action by msg.what.
   */
  private static final int DOWNLOAD = 1;
  private static final int DOWNLOAD_FINISH = 2;
  private static final int APK_ALREADY_EXIST = 3;
  private static final int APK_LENGTH = 4;
  private static final int DOWNLOAD_FAILED = 5;


  private static String TAG = "UpdateManager";

  /* 保存版本信息 */
  public static Version version = new Version();

  /**
   * Set by the download thread before any file work, and read later by installApk and
   * isInsideSavePath, so those depend on a download having started.
   */
  private String mSavePath;
  /**
   * Checked after each chunk is written; when true the loop stops without sending DOWNLOAD_FINISH,
   * so no install follows.
   */
  private boolean cancelUpdate = false;

  private LibBaseActivity mContext;
  private FragmentManager mFragmentManager;
  private CheckUpdateDialogFragment dialogFragment;
  private ProgressBar mProgress;
  private AlertDialog mDownloadDialog;

  /**
   * Percentage from 0 to 100, written by the worker thread and read by the handler on DOWNLOAD.
   */
  private int progress;
  private int mLength;// 版本，下载总长度
  private String mActivityFlag;

  /**
   * 为 true 时以 startActivityForResult 启动安装界面，否则用 startActivity
   */
  private boolean isActivityForResult = true;

  public static final int INSTALL_APK_CODE = 11;// 用于辨别属于安装的 requestCode

  /**
   * The context must be a LibBaseActivity, or the cast throws ClassCastException; its fragment
   * manager hosts the notice dialog.
   */
  public UpdateManager(Context context) {
    this.mContext = (LibBaseActivity) context;
    this.mFragmentManager = mContext.getSupportFragmentManager();
  }

  /**
   * 版本Entity实体类，用来保存版本信息
   */
  public static class Version {
    /**
     * Stored as a double but compared against the installed int versionCode; it stays 0 until
     * filled, so isUpdate returns false before then.
     */
    public double code = 0; //        版本代号
    public String name; //        版本
    public String domain; //        域名
    public String apk; //        apk名
    public String url; //        下载地址
    public String content; //        内容
    public int isForce; //        是否强制更新

  }

  /**
   * 是否弹出版本更新框
   *
   * @return
   */
  public static boolean isUpdate() {
    // Example: version.code 12.0 and installed versionCode 11 gives true; equal or lower values
    // give false.
    int versionCode = getVersionCode(Utils.getApp().getApplicationContext());
    Log.d(TAG, "版本" + " version.code=" + version.code + " versionCode=" + versionCode);
    if (version.code > versionCode) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 获取APP的版本号
   *
   * @param context
   * @return
   */
  public static int getVersionCode(Context context) {
    // Falls back to 0 if the package lookup fails, so any positive version.code then counts as
    // newer.
    int versionCode = 0;
    try {
      versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }


  /**
   * 获取APP的版本名
   *
   * @param context
   * @return
   */
  public static String getVersionName(Context context) {
    // Falls back to an empty string if the package lookup fails.
    String versionName = "";
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * Reads the version fields at call time; the confirm callback then moves on to the download
   * dialog.
   */
  public void showNoticeDialog() {

    //下载版本
    dialogFragment = CheckUpdateDialogFragment.newInstance(mContext.getResources()
      .getString(R.string.app_name), version.name, version.content, version.isForce);
    dialogFragment.setOnConfirmClickListener(() -> {
      showDownloadDialog();
    });
    dialogFragment.show(mFragmentManager, getClass().getName());
  }

  /**
   * 版本，外部接口
   */


  public interface IEventListener {
    public void confirm();

    public void cancel();
  }

  /**
   * 版本，显示下载对话框
   */
  private void showDownloadDialog() {
    // The dialog and mProgress are built before the thread starts, because the handler's DOWNLOAD
    // and APK_LENGTH cases use both of them. setCancelable(false) keeps the user from closing the
    // dialog during the download.
    Log.d(TAG, "版本，下载对话框开始");
    // 构造软件下载对话框
    mDownloadDialog = new AlertDialog.Builder(mContext).create();
    mDownloadDialog.setTitle(R.string.soft_updating);
    // 给下载对话框增加进度条
    mDownloadDialog.setCancelable(false);
    final LayoutInflater inflater = LayoutInflater.from(mContext);
    View v = inflater.inflate(R.layout.softupdate_progress, null);
    mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
    mDownloadDialog.setView(v);
    mDownloadDialog.show();

    Log.d(TAG, "版本， apk开始下载");
    // 下载文件
    downloadApk();
  }

  /**
   * 颜色+标题
   */
  public static final void dialogTitleColor(Dialog d, int titleColor) {
    // Looks up the platform's alert title view by resource name; if that view is not found, the
    // null check leaves the dialog unchanged.
    int dividerId = d.getContext()
      .getResources()
      .getIdentifier("android:id/alertTitle", null, null);
    TextView title = (TextView) d.findViewById(dividerId);

    if (title != null) {
      title.setTextColor(titleColor);
    }
  }


  /**
   * 分割线颜色
   */
  public static final void dialogTitleLineColor(Dialog d, int lineColor) {
    // Same lookup for the title divider view; nothing happens when the current platform theme has
    // no such view.
    int dividerId = d.getContext()
      .getResources()
      .getIdentifier("android:id/titleDivider", null, null);
    View divider = d.findViewById(dividerId);
    if (divider != null) {
      divider.setBackgroundColor(lineColor);
    }

  }

  /**
   * 版本，下载apk
   */
  private void downloadApk() {
    // 启动新线程下载软件
    new downloadApkThread().start();
    Log.d(TAG, "版本， 下载线程开启");
  }

  /**
   * 版本，下载apk的线程类
   */
  private class downloadApkThread extends Thread {
    public void run() {
      HttpURLConnection conn = null;
      InputStream is = null;
      FileOutputStream fos = null;
      try {
        // 判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState()
          .equals(Environment.MEDIA_MOUNTED)) {

          // 获得存储卡的路径
          String sdpath = Environment.getExternalStorageDirectory() + "/";
          mSavePath = sdpath + "download";
          File apkFile = new File(mSavePath, version.apk);
          // Canonical paths resolve segments such as "..", so an apk name pointing outside the
          // download folder is rejected here. The thrown IOException ends up as DOWNLOAD_FAILED.
          if (!isInsideSavePath(apkFile)) {
            throw new IOException("Invalid apk file name: " + version.apk);
          }
          URL url = new URL(version.url);

          // 创建连接
          conn = (HttpURLConnection) url.openConnection();
          conn.connect();
          Log.d(TAG, "版本，开始链接");
          // 获取文件大小
          mLength = conn.getContentLength();
          mHandler.sendEmptyMessage(APK_LENGTH);

          // 创建输入流
          is = conn.getInputStream();
          File file = new File(mSavePath);
          // 判断文件目录是否存在
          if (!file.exists()) {
            file.mkdir();
          }

          // A leftover file from an earlier download is deleted, so the new stream starts from an
          // empty file.
          if (apkFile.exists()) {
            SecurityManager sm = new SecurityManager();
            sm.checkDelete(mSavePath);
            if (apkFile.isFile()) {
              apkFile.delete();
            }
          }
          fos = new FileOutputStream(apkFile);


          Log.d(TAG, "版本，开始缓存下载");
          int count = 0;
          byte buf[] = new byte[1024];

          do {
            int numread = is.read(buf);

            // Example: 512000 bytes read of a 1024000-byte length gives progress (512000 /
            // 1024000) * 100 = 50.
            count += numread;

            // 计算进度条位置
            progress = (int) (((float) count / mLength) * 100);
            // 更新进度
            mHandler.sendEmptyMessage(DOWNLOAD);
            // A read that returns no bytes is treated as the end of the stream; that sends
            // DOWNLOAD_FINISH and leaves the loop.
            if (numread > 0) {
              // 写入文件
              fos.write(buf, 0, numread);

              if (cancelUpdate) {
                break;
              }

            } else {
              // 下载完成
              mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
              Log.d(TAG, "版本， pak下载完成");
              break;
            }

          } while (true);

          // The streams are closed here on success; the finally block closes them again quietly
          // and disconnects, which also covers the failure paths.
          fos.close();
          is.close();

        }

      } catch (MalformedURLException e) {
        e.printStackTrace();
        mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
      } catch (IOException e) {
        e.printStackTrace();
        mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
      } finally {
        CloseUtils.closeIOQuietly(fos, is);
        if (conn != null) {
          conn.disconnect();
        }
      }

      // 取消下载对话框显示
      mDownloadDialog.dismiss();

    }
  }


  /**
   * The Handler binds to the looper of the thread that creates this UpdateManager, so progress and
   * install steps run on that thread rather than on the worker.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case DOWNLOAD:
          // 设置进度条位置
          mProgress.setProgress(progress);
          Log.d(TAG, "版本，下载进度跟新" + progress);
          // The title shows the same percentage as the bar, for example 正在更新50%.
          mDownloadDialog.setTitle("正在更新" + progress + "%");
          break;
        case DOWNLOAD_FINISH:
          // 安装文件
          installApk();
          break;
        case APK_LENGTH:
          mProgress.setMax(100);
          Log.d(TAG, "版本，下载总长度" + mLength);
          break;
        // Installs and then closes the dialog itself, since this path does not go through the
        // worker's dismissal.
        case APK_ALREADY_EXIST:
          installApk();
          mDownloadDialog.dismiss();
          break;
        case DOWNLOAD_FAILED:
          Toast.makeText(mContext, R.string.lib_down_load_error, Toast.LENGTH_SHORT).show();
          break;
        default:
          break;
      }
    }
  };


  /**
   * 版本，安装apk
   */
  private void installApk() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File apkfile = new File(mSavePath, version.apk);
    if (!isInsideSavePath(apkfile)) {
      return;
    }
    Uri data;
    // From API 24, file URIs shared with other apps are refused, so a FileProvider content URI
    // with a read grant is used instead. The authority string must match the provider declared for
    // this package.
    if (Build.VERSION.SDK_INT >= 24) {
      String authority = com.quatatra.etamine.utils.Utils.getPackageName(mContext) + ".fileprovider";
      data = FileProvider.getUriForFile(mContext, authority, apkfile);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      data = Uri.fromFile(apkfile);
    }
    intent.setDataAndType(data, "application/vnd.android.package-archive");

    // A missing file makes the method return silently, even after the intent has been built.
    if (!apkfile.exists()) {
      return;
    }
    Log.d(TAG, "版本， 去安装apk");
    // INSTALL_APK_CODE lets the activity's onActivityResult recognise the return from the
    // installer.
    if (isActivityForResult) {
      mContext.startActivityForResult(intent, INSTALL_APK_CODE);
    } else {
      mContext.startActivity(intent);
    }
  }

  /**
   * Adding the separator to the base stops a sibling folder from matching:
   * "/sdcard/download2/a.apk" does not start with "/sdcard/download/". Any IOException from path
   * resolution returns false.
   */
  private boolean isInsideSavePath(File file) {
    try {
      String base = new File(mSavePath).getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  public boolean isActivityForResult() {
    return isActivityForResult;
  }

  public void setActivityForResult(boolean activityForResult) {
    isActivityForResult = activityForResult;
  }

}
