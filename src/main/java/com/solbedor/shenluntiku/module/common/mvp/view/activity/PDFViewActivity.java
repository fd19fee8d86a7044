/*
 * Shows a PDF given by URL, downloading it into a local cache directory unless a copy is already
 * there. initData sets the title and retry button, then loadPdf either shows the cached file or
 * starts a download. The download listener moves the screen through its started, progress,
 * completed and error states. Each show method checks isFinishing before touching views. Once a
 * file is shown, a menu button lets the user send it to another app, and back cancels any running
 * download by its id.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.VoiceDownloader;
import com.solbedor.shenluntiku.util.CodeUtils;
import com.zalnevex.autobundle.AutoBundleField;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class PDFViewActivity extends MvpActivity {
    @BindView(R.id.pftNameTV)
    TextView pftNameTV;
    @AutoBundleField
    String pdfUrl;
    @AutoBundleField(required = false)
    String pdfName = "";

    ImageView menuImage;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.progressView)
    LinearLayout progressView;
    @BindView(R.id.errorView)
    LinearLayout errorView;
    @BindView(R.id.progressTV)
    TextView progressTV;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.errorMsgTV)
    TextView errorMsgTV;
    @BindView(R.id.againBtn)
    Button againBtn;
    @BindView(R.id.progressDownloadView)
    LinearLayout progressDownloadView;

    /**
     * Id of the running download, set when it starts. It stays -1 if no download ever started and
     * is passed to cancelDownload on back.
     */
    int downloadId = -1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title and retry button are set up before loading, because loadPdf may show a cached
        // file straight away.
        initViews();
        loadPdf();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_pdf_view;
    }

    private void initViews() {
        if (TextUtils.isEmpty(pdfName)) {
            pdfName = "文件预览";
        }
        pftNameTV.setText(pdfName);

        // Retry hides the error view and runs loadPdf again, which checks the cache again before
        // downloading.
        com.jakewharton.rxbinding2.view.RxView.clicks(againBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            errorView.setVisibility(View.GONE);
            loadPdf();
        });
    }

    private void loadPdf() {
        String directory = VoiceDownloader.getInstance().getDirectory("pdf");
        String filePath = pdfUrl;

        // When no cache directory is available, the cache check is skipped and a download always
        // starts.
        if (directory != null) {
            // The query string is cut off before naming the file, so "doc/a.pdf?t=1" and
            // "doc/a.pdf?t=2" both map to the cached name built from "doc/a.pdf".
            int index = pdfUrl.indexOf("?");
            if (index != -1) {
                filePath = pdfUrl.subSequence(0, index).toString();
            }
            String fileName = CodeUtils.toFileName(filePath);
            filePath = directory + File.separator + fileName + ".pdf";
            File file = new File(filePath);

            // a previously downloaded copy is shown without downloading again
            if (file.exists()) {
                showPdf(filePath);
                return;
            }

        }

        VoiceDownloader.getInstance().downloadPdf(pdfUrl, filePath, new FileDownloadSampleListener() {
            @Override
            protected void started(BaseDownloadTask task) {
                // Stored so that a back press can cancel this task.
                downloadId = task.getId();
                showDownloadStarted();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // A total of 0 bytes (not yet known) is skipped, so updateProgress never divides by it.
                if (totalBytes != 0) {
                    updateProgress(soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Shows the path the downloader actually reports as its target, not the locally
                // computed filePath.
                showPdf(task.getTargetFilePath());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                showLoadError();
            }
        });
    }

    private void showDownloadStarted() {
        if (!isFinishing()) {
            pdfView.setVisibility(View.GONE);
            progressDownloadView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            progressTV.setText("0%");
            progressBar.setProgress(0);
        }
    }


    private void updateProgress(int soFarBytes, int totalBytes) {
        if (!isFinishing()) {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // Counts are shown in thousands of bytes. For example, 250000 of 1000000 bytes shows
            // "250/1000" and gives p = 250000*100/1000000 = 25.
            progressTV.setText(String.format("%s/%s", soFarBytes / 1000, totalBytes / 1000));
            // The 100L factor makes the product a long, so soFarBytes*100 cannot overflow int for
            // files larger than about 21 MB (2147483647 / 100 bytes).
            int p = (int) (soFarBytes * 100L / totalBytes);
            // The bar only moves forward; a smaller value from a later callback is ignored.
            if (p > progressBar.getProgress()) {
                progressBar.setProgress(p);
            }
        }
    }

    private void showLoadError() {
        if (!isFinishing()) {
            // Only progressView and errorView change here; progressDownloadView keeps the
            // visibility that showDownloadStarted gave it.
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorMsgTV.setText("加载失败");
        }
    }

    private void showPdf(String filePath) {
        if (!isFinishing()) {
            pdfView.setVisibility(View.VISIBLE);
            progressDownloadView.setVisibility(View.GONE);
            initMenu(filePath);
            pdfView.fromFile(new File(filePath)).load();
        }
    }

    private void initMenu(final String filePath) {

        if (!TextUtils.isEmpty(filePath)) {
            // menuView is emptied first so repeated showPdf calls, for example after a retry, do
            // not stack menu icons.
            menuView.removeAllViews();
            menuView.setVisibility(View.VISIBLE);
            menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
            menuView.addView(menuImage);
            menuImage.setBackgroundResource(R.drawable.ico_right_more);
            // shares the PDF file with other apps
            menuView.setOnClickListener(v -> {
                File file = new File(filePath);
                Intent intent = new Intent();
                // ACTION_SEND carries the file Uri as EXTRA_STREAM with a PDF type, and the
                // chooser is titled with the file name. If the chooser cannot start, a toast is
                // shown instead of a crash.
                intent.setAction(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.fromFile(file));
                intent.setType("application/pdf");
                try {
                    activity.startActivity(Intent.createChooser(intent, file.getName()));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("转发失败，点击重试");
                }
            });
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The download is cancelled before the default back handling; if none started, downloadId
        // is still -1.
        VoiceDownloader.getInstance().cancelDownload(downloadId);
        super.onBackPressedSupport();
    }
}
