/*
 * Shows the rating form for the corrected answer identified by ueId: read-only when it was already
 * rated, editable when not. initData asks the presenter to load the evaluation, and the presenter
 * answers through showCorrectEvaluate, showError or onSubmitSuccess. Submitting packs the star
 * rating, typed text, chosen labels and, for ratings of 3 or less, the items picked in the
 * poor-rating dialog into one JSON string sent with ueId. correctList and ueId come from the
 * intent extras, while labelAdapter and poorDialog are created on first use.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.HorizontalDivider;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCorrectEvaluateComponent;
import com.solbedor.shenluntiku.module.shenlun.di.SixthModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectEvaluatePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.EvaluateLabelAdapter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.PoorRatingAdapter;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class CorrectEvaluateActivity extends MvpActivity<CorrectEvaluatePresenter>
    implements CorrectEvaluateContract.View2 {

  @BindView(R.id.contentLayout)
  LinearLayout contentLayout;
  @BindView(R.id.ratingBar)
  BaseRatingBar ratingBar;
  @BindView(R.id.labelList)
  RecyclerView labelList;
  @BindView(R.id.evaluateET)
  EditText evaluateET;
  @BindView(R.id.evaluateBtn)
  Button evaluateBtn;
  @BindView(R.id.errorView)
  ErrorView errorView;

  /**
   * Identifies the corrected answer for both loading and submitting; read from the bundle key of
   * the same name.
   */
  @AutoBundleField
  int ueId;
  /**
   * Items offered in the poor-rating dialog; a required extra.
   */
  @AutoBundleField
  ArrayList<CorrectDetail> correctList;

  /**
   * Null until a tag list with at least one entry is shown, because only initLabelList assigns it.
   */
  EvaluateLabelAdapter labelAdapter;
  /**
   * Built on the first low-rated submit and then reused, so choices made in its list persist
   * between openings.
   */
  Dialog poorDialog = null;

  @Override
  public void injectComponent(AppComponent appComponent) {
    DaggerCorrectEvaluateComponent.builder().setAppComponent(appComponent)
        .setModule(new SixthModule(this)).build().inject(this);
  }

  @Override
  protected boolean isAutoBundleEnabled() {
    return true;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    presenter.loadCorrectEvaluate(ueId);
    // Retry hides the error view and repeats the same load with the same ueId.
    errorView.setApiErrorOnClickListener(v -> {
      errorView.hideAllView();
      presenter.loadCorrectEvaluate(ueId);
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_correct_evaluate;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showLoading() {
    helper.showLoading();
  }

  @Override
  public void hideLoading() {
    helper.hideLoading();
  }

  @Override
  public void showCorrectEvaluate(CorrectEvaluate correctEvaluate) {
    errorView.hideAllView();
    if (correctEvaluate.isEvaluated()) {
      showEvaluated(correctEvaluate);
    } else {
      showEvaluateTags(correctEvaluate.getAllTags());
    }
  }

  @Override
  public void showError(String message) {
    // The API error view is shown with an empty message, and the form stays hidden until a later
    // load succeeds.
    errorView.showApiErrorView("");
    contentLayout.setVisibility(View.GONE);
  }

  @Override
  public void onSubmitSuccess() {
    ToastUtils.show("评论成功");
    // Posts the value 2521 through EventManager before closing, for any subscriber listening for
    // it.
    EventManager.getInstance().post(2521);
    finish();
  }

  private void showEvaluateTags(List<CorrectEvaluate.EvaluateTag> tags) {
    contentLayout.setVisibility(View.VISIBLE);
    ratingBar.setTouchable(true);
    ratingBar.setRating(0.0f);
    if (tags == null || tags.size() == 0) {
      labelList.setVisibility(View.GONE);
    } else {
      labelList.setVisibility(View.VISIBLE);
      initLabelList();
      labelAdapter.setNewData(tags);
      labelAdapter.setEditable(true);
    }
    evaluateET.setEnabled(true);
    evaluateET.setText("");
    evaluateBtn.setText("提交评价");

    // Any nonzero rating enables the button, and a rating back at zero disables it.
    ratingBar.setOnRatingChangeListener((bar, rating) -> {
      evaluateBtn.setEnabled(rating != 0);
    });

    // Low ratings ask which parts were poor before submitting
    RxView.clicks(evaluateBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          // For example, 3.0 opens the dialog, while 4.0 submits at once with no bad item ids.
          if (ratingBar.getRating() <= 3) {
            showPoorDialog();
          } else {
            submitEvaluate(null);
          }
        });
  }

  private void showEvaluated(CorrectEvaluate correctEvaluate) {
    contentLayout.setVisibility(View.VISIBLE);
    ratingBar.setTouchable(false);
    // The score arrives as a string. "4.0" becomes 4.0f, and a non-numeric value throws
    // NumberFormatException.
    ratingBar.setRating(Float.parseFloat(correctEvaluate.getScore()));
    if (correctEvaluate.getAllTags() == null || correctEvaluate.getAllTags().size() == 0) {
      labelList.setVisibility(View.GONE);
    } else {
      labelList.setVisibility(View.VISIBLE);
      initLabelList();
      // initLabelList has just created a new adapter, so the selection comes only from the loaded
      // evaluation; editing is then turned off.
      labelAdapter.setSelectedIds(correctEvaluate.getSelectedTagIds());
      labelAdapter.setNewData(correctEvaluate.getAllTags());
      labelAdapter.setEditable(false);
    }
    evaluateET.setEnabled(false);
    evaluateET.setText(correctEvaluate.getEvaluateText());
    evaluateBtn.setText("评价完成");
    evaluateBtn.setEnabled(false);
  }

  private void initLabelList() {
    FlexboxLayoutManager fm_layoutManager = new FlexboxLayoutManager(this);
    fm_layoutManager.setFlexDirection(0);
    fm_layoutManager.setJustifyContent(0);

    labelList.setLayoutManager(fm_layoutManager);

    // Each call makes a fresh adapter, which drops any earlier label selection.
    labelAdapter = new EvaluateLabelAdapter();
    labelList.setAdapter(labelAdapter);
    labelList.setHasFixedSize(true);
  }

  private void showPoorDialog() {
    // The dialog, its list and its listeners are built once, and later calls only show it again.
    if (poorDialog == null) {
      View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_poor_list, null);
      ImageView closeIcon = (ImageView) view.findViewById(R.id.closeIV);
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listView);
      Button confirmBtn = (Button) view.findViewById(R.id.confirmBTN);
      poorDialog = new AlertDialog.Builder(activity).setTitle("").setView(view).create();
      // The dialog cannot be cancelled, so only the close icon or a confirmed submit dismisses it.
      poorDialog.setCancelable(false);
      poorDialog.setCanceledOnTouchOutside(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      recyclerView.addItemDecoration(new HorizontalDivider(10, 0, 10, true));
      PoorRatingAdapter adapter = new PoorRatingAdapter();
      adapter.bindToRecyclerView(recyclerView);
      adapter.setNewData(correctList);

      RxView.clicks(closeIcon).subscribe(o -> {
        if (poorDialog.isShowing()) {
          poorDialog.dismiss();
        }
      });
      RxView.clicks(confirmBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
          .subscribe(o -> {
            // Confirming needs at least one selected item; otherwise a toast asks for one and the
            // dialog stays open.
            if (!adapter.hasSelection()) {
              ToastUtils.show("请至少选中一项，再提交");
            } else {
              // The selected ids go in as bad item ids together with the rating, text and labels.
              submitEvaluate(adapter.getSelectedEsIds());
              poorDialog.dismiss();
            }
          });
    }
    poorDialog.show();
  }

  private void submitEvaluate(List<Integer> selectedEsIds) {
    CorrectEvaluate correctEvaluate = new CorrectEvaluate();
    // For example, a 4-star rating is sent as "4.0".
    correctEvaluate.setScore(String.valueOf(ratingBar.getRating()));
    correctEvaluate.setEvaluateText(evaluateET.getText().toString());
    // labelAdapter stays null when no tags were shown, and the selected tag ids are then left
    // unset.
    if (labelAdapter != null) {
      correctEvaluate.setSelectedTagIds(labelAdapter.getSelectedIds());
    }
    if (selectedEsIds != null) {
      correctEvaluate.setBadEsIds(selectedEsIds);
    }
    // The whole evaluation travels to the presenter as one JSON string next to ueId.
    String msg = GsonUtils.toJson(correctEvaluate);
    presenter.submitCorrectEvaluate(ueId, msg);
  }
}
