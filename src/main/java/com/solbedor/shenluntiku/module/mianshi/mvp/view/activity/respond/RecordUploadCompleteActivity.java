/*
 * Confirms that an upload finished. initData makes the button close the screen and drops clicks
 * within 200 ms of one already handled.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class RecordUploadCompleteActivity extends MvpActivity {

  @BindView(R.id.uploadCompleteBtn) Button uploadCompleteBtn;

  @Override protected int getLayoutId() {
    return R.layout.a_record_upload_complete;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    RxView.clicks(uploadCompleteBtn)
        .throttleFirst(200L, TimeUnit.MILLISECONDS)
        .subscribe(o -> finish());
  }

  /**
   * Left empty because this screen builds no component and injects nothing.
   */
  @Override protected void injectComponent(AppComponent appComponent) {

  }
}
