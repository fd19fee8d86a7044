/*
 * Lets the user pick an exam type for a course and submit it once. initData asks
 * NewExamTypePresenter for the types, and showCTypes reveals the content and stores the list. The
 * picker then sets selectedTypeId, and the confirm dialog submits courseId with that id.
 * showSubmitSuccess marks the submission and posts event 2530. onDestroy posts event 2515 if the
 * screen was opened with isHasSubmit true and is left without a submit.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.CExamInfoComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.FifthModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CNewExamType;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.NewExamTypePresenter;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class CExamInfoActivity extends MvpActivity<NewExamTypePresenter> implements CNewExamTypeContract.View2 {
    @AutoBundleField
    int courseId;
    /**
     * CBaoKaoInfoActivity sets this to true after a successful registration. It stays false when
     * the screen is launched without withHasSubmit.
     */
    @AutoBundleField(required = false)
    boolean isHasSubmit = false;
    //选择之后的Id
    int selectedTypeId;
    /**
     * Stays null until showCTypes runs, and the picker reads it on every tap.
     */
    List<CNewExamType.CType> examTypes = null;
    /**
     * Set only in showSubmitSuccess, and read in onDestroy.
     */
    boolean submitted = false;

    @BindView(R.id.hintLL)
    LinearLayout hintLL;
    @BindView(R.id.hintTV)
    TextView hintTV;
    @BindView(R.id.examTypeLL)
    LinearLayout examTypeLL;
    @BindView(R.id.examTypeTV)
    TextView examTypeTV;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @Override
    public void injectComponent(AppComponent appComponent) {
        CExamInfoComponentImpl.builder()
                .setAppDependency(appComponent)
                .setCExamInfoModule(new FifthModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupListeners();
        // Results arrive through showCTypes on success or showError on failure.
        presenter.loadNewExamTypes(courseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_c_exam_info;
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
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    /**
     * Runs on every destroy, including the finish after a successful submit. That is why
     * showSubmitSuccess sets submitted before calling finish.
     */
    @Override
    protected void onDestroy() {
        // leaving after a submit without choosing an exam type
        if (isHasSubmit && !submitted) {
            EventManager.getInstance().post(2515);
        }
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        // The incoming message is not displayed. The retry listener set in setupListeners hides
        // this view and reloads the types.
        errorView.showApiErrorView("");
    }

    @Override
    public void showCTypes(List<CNewExamType.CType> examTypes, String hint) {
        // The content becomes visible only once types arrive. An empty or null hint hides the
        // whole hint row.
        contentLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(hint)) {
            hintLL.setVisibility(View.GONE);
        } else {
            hintLL.setVisibility(View.VISIBLE);
            hintTV.setText(hint);
        }
        // Stored as given, and the picker builds its titles from it each time it opens.
        this.examTypes = examTypes;
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.show("提交成功");
        // Must be set before finish, so that onDestroy skips posting event 2515.
        submitted = true;
        EventManager.getInstance().post(2530, courseId);
        finish();
    }

    private void setupListeners() {
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            //重新载入
            presenter.loadNewExamTypes(courseId);
        });
        examTypeLL.setOnClickListener(v -> showExamTypePicker());
        confirmBtn.setOnClickListener(v -> {
            // selectedTypeId stays 0 until a type is picked, so tapping before choosing shows a
            // toast instead of the dialog.
            if (selectedTypeId == 0) {
                ToastUtils.show("请选择你的考试类型");
            } else {
                // The name shown is examTypeTV's text, which the picker sets from the chosen
                // title.
                showConfirmDialog(examTypeTV.getText().toString());
            }
        });
    }

    private void showConfirmDialog(String typeName) {
        MaterialDialog materialDialog = new MaterialDialog(activity);
        materialDialog.setTitle("提示");
        materialDialog.setMessage(String.format("你选择的考试类型是：%s，确认后将无法修改。", typeName));
        materialDialog.setNegativeButton("取消");
        // Only the positive button submits. The presenter answers through showSubmitSuccess.
        materialDialog.setPositiveButton("确定", v -> {
            //Submit data
            presenter.submitNewExam(courseId, selectedTypeId);
        });
        materialDialog.show();
        materialDialog.setTitleLocation(Gravity.CENTER);
    }

    public void showExamTypePicker() {
        BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String tag, int position) {
                // Ignores positions past the end of the list. For example, with 2 types, position
                // 2 is dropped. tag is the chosen title, so the label and the id come from the
                // same row.
                if (position > examTypes.size() - 1) {
                    return;
                }
                examTypeTV.setText(tag);
                selectedTypeId = examTypes.get(position).getTypeId();
            }
        });
        // Titles are built in list order, so a clicked position maps directly to an index in
        // examTypes.
        List<String> typeNames = new ArrayList<>();
        for (CNewExamType.CType v : examTypes) {
            typeNames.add(v.getName());
        }
        bottomSheetListView.setOtherButtonTitles(typeNames.toArray(new String[0]));
        bottomSheetListView.show();
    }
}
