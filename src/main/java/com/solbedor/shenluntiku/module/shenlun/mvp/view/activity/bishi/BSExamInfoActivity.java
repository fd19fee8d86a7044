/*
 * Loads the exam types for courseId, shows the first one with a remarks text, and lets the user
 * switch types and submit one after a confirmation dialog. initData wires the views and listeners
 * and then calls presenter.loadExamTypes. showKcTypes fills the screen, while showError swaps it
 * for errorView, whose retry calls the loader again. Tapping examTypeTV opens onRetry's bottom
 * sheet, which sets the label and selectedTypeIds together, and the confirm button is enabled only
 * while the label has text. The dialog's positive button calls presenter.submitExam, and
 * showSubmitSuccess marks submitDone, posts event 2530 with courseId and finishes.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.BSExamInfoComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.ThirdModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.KCExamType;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ExamTypePresenter;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

@Deprecated
public class BSExamInfoActivity extends MvpActivity<ExamTypePresenter> implements KcExamTypeContract.View2 {
    @BindView(R.id.backLayout)
    FrameLayout backLayout;
    @BindView(R.id.confirmBTN)
    Button confirmBTN;

    @BindView(R.id.examContentTV)
    TextView examContentTV;
    @AutoBundleField
    int courseId;
    @BindView(R.id.examTypeTV)
    TextView examTypeTV;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    /**
     * An optional extra that stays false when absent; BSBaoKaoInfoActivity passes true after its
     * own submission.
     */
    @AutoBundleField(required = false)
    boolean isHasSubmit = false;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.foldIV)
    ImageView foldIV;
    @BindView(R.id.foldTV)
    TextView foldTV;
    @BindView(R.id.foldLayout)
    LinearLayout foldLayout;
    /**
     * Set only in showSubmitSuccess, and it keeps onDestroy from posting 2515 after a successful
     * submit here.
     */
    boolean submitDone = false;
    /**
     * examTypes stays null until showKcTypes runs. selectedTypeIds holds the ids of the type shown
     * in examTypeTV and is what submitExam receives.
     */
    private List<KCExamType.KCType> examTypes = null;
    private String selectedTypeIds = "";

    @Override
    public void injectComponent(AppComponent appComponent) {
        BSExamInfoComponentImpl.builder().setAppDependency(appComponent).setBsExamInfoModule(
                new ThirdModule(this)
        ).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        setupClickListeners();
        presenter.loadExamTypes(courseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_bs_exam_info;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        helper.toggleLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.toggleLoading();
    }

    @Override
    protected void onDestroy() {
        // Leaving after an earlier submission posts event 2515
        if (isHasSubmit && !submitDone) {
            EventManager.getInstance().post(2515);
        }
        super.onDestroy();
    }

    /**
     * A non-empty list preselects entry 0 for both the label and selectedTypeIds. A null or empty
     * list still shows the content but leaves both unchanged. examTypes is replaced even when
     * null, and after that onRetry shows no sheet.
     */
    @Override
    public void showKcTypes(List<KCExamType.KCType> types, String remarks) {
        errorView.hideAllView();
        errorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        examTypes = types;
        if (null != examTypes && examTypes.size() != 0) {
            examTypeTV.setText(examTypes.get(0).getName());
            selectedTypeIds = examTypes.get(0).getIds();
        }
        RichTextHelper.loadRichText(this, remarks, examContentTV);
    }

    /**
     * Hides the content and shows errorView's API error state; its retry listener, set in
     * setupClickListeners, reloads the types.
     */
    @Override
    public void showError(String message) {
        contentLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.showApiErrorView("");
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.show("提交成功");
        submitDone = true;
        EventManager.getInstance().post(2530, courseId);
        finish();
    }

    /**
     * With both bars hidden, the statusBar view is sized to the system status bar height so the
     * content sits below it. The fold label and arrow start in the collapsed state, but the toggle
     * below checks examContentTV's actual visibility, not the label.
     */
    private void initViews() {
        setToolbarVisibility(View.GONE);
        setStatusBarVisibility(View.GONE);
        int height = BarUtils.getStatusBarHeight();
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        foldTV.setText("展开");
        foldIV.setImageResource(R.drawable.ico_arrow_down);

    }

    private void setupClickListeners() {
        RxView.clicks(backLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            onBackPressed();
        });
        // Keeps confirmBTN enabled only while the type label is non-empty. textChanges emits on
        // subscribe, so the button matches the label from the start.
        RxTextView.textChanges(examTypeTV).map(charSequence -> !TextUtils.isEmpty(charSequence.toString())).subscribe(enabled -> {
            confirmBTN.setEnabled(enabled);
        });
        RxView.clicks(examTypeTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            onRetry();
        });
        RxView.clicks(confirmBTN).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            showConfirmDialog(examTypeTV.getText().toString());
        });

        RxView.clicks(foldLayout).throttleFirst(150, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (examContentTV.getVisibility() == View.GONE) {
                examContentTV.setVisibility(View.VISIBLE);
                foldTV.setText("收起");
                foldIV.setImageResource(R.drawable.ico_arrow_up);
            } else {
                examContentTV.setVisibility(View.GONE);
                foldTV.setText("展开");
                foldIV.setImageResource(R.drawable.ico_arrow_down);
            }
        });

        // Hides the error states and reloads; the next result shows either the content or the
        // error again.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadExamTypes(courseId);
        });

    }

    /**
     * The title is the current label, and the positive button sends selectedTypeIds as read at the
     * moment of the tap.
     */
    private void showConfirmDialog(String examType) {
        MaterialDialog materialDialog = new MaterialDialog(activity);
        materialDialog.setTitle(examType);
        materialDialog.setMessage("不同的考试类型会对应不同难度的试卷，一旦确定将不能修改。");

        materialDialog.setNegativeButton("返回");
        materialDialog.setPositiveButton("确定", v -> {

            presenter.submitExam(courseId, selectedTypeIds);

        });
        materialDialog.show();
        materialDialog.setTitleLocation(Gravity.CENTER);

    }

    /**
     * The sheet and its listener are created before the null check, but nothing is shown while
     * examTypes is null. Names follow examTypes order, so a sheet index maps directly to an entry,
     * and an index past the end is ignored. Picking the type already shown simply rewrites the
     * same label and ids.
     */
    public void onRetry() {

        final BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                if (index <= examTypes.size() - 1) {
                    examTypeTV.setText(title);
                    selectedTypeIds = examTypes.get(index).getIds();
                }
            }
        });
        List<String> names = new ArrayList<>();
        if (examTypes == null) {
            return;
        }
        for (KCExamType.KCType kcType : examTypes) {
            names.add(kcType.getName());
        }
        bottomSheetListView.setOtherButtonTitles(names.toArray(new String[0]));
        bottomSheetListView.show();
    }

}
