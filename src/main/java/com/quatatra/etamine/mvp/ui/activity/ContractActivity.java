/*
 * Shows a contract PDF downloaded from the "web_url" intent extra. initData shows a loading
 * indicator, wires the toolbar back button and starts the download through HttpOkhUtils. When the
 * response arrives, its body is streamed in 2048-byte chunks to outFilePath and then handed to
 * PDFView by pdfViewManager, which reads the same path. outFilePath is fixed when the activity
 * instance is created, so the writer and the reader use the same file.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.HttpOkhUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 合同详情
 */
public class ContractActivity extends CustomBaseActivity {
    ToolBarView toolbar;
    private PDFView pdfView;
    private String webUrl;
    /**
     * Built from the external storage root and the creation time in milliseconds, so each activity
     * instance writes to its own timestamp-named file.
     */
    String outFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".pdf";

    @Override
    public int initView(Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_contract;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        toolbar = findViewById(R.id.toolbar);
        pdfView = findViewById(R.id.pdfView);
        DisplayUtils.setStatusBarColor(this, toolbar);
        toolbar.setOnBackClickListener(() -> {
            this.finish();
        });
        webUrl = getIntent().getStringExtra("web_url");

        HttpOkhUtils.getInstance().download(webUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("PDF打开失败：", e.toString());
                runOnUiThread(() -> hideLoading());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls back on its own thread; the views are used on the main thread.
                runOnUiThread(() -> hideLoading());
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    File file = new File(outFilePath);
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream. Each pass writes only len bytes because
                    // the last chunk may fill buf only partly; a 5000-byte body is written as
                    // 2048, 2048 and 904.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    // Runs only after the copy and flush complete. An IOException during copying
                    // skips it and is logged instead.
                    runOnUiThread(() -> pdfViewManager(pdfView));
                } catch (IOException e) {
                    LogUtils.e(e.toString());
                } finally {
                    // fos stays null if the stream could not be opened, so the close is guarded.
                    if (fos != null)
                        fos.close();
                }

            }
        });
    }

    /**
     * 通过File获取资源文件
     */
    private void pdfViewManager(PDFView pdfView) {
        // Opens at page 0 with annotations rendered and no scroll handle, then resets the zoom to
        // its default.
        pdfView.fromFile(new File(outFilePath))
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(null)
                .load();
        pdfView.resetZoom();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
