/*
 * Collects a province and two typed codes, looks up the matching position, and submits it as the
 * registration for a course. The user picks a province from a list that DistrictPresenter loads,
 * then fills both code fields and commits. BaoKaoPresenter answers through showSignUpInfo, which
 * opens a confirmation dialog, or through showPositionNotFound. Confirming the dialog submits the
 * record, and showSignUpSuccess then either opens CExamInfoActivity or posts event 2530, depending
 * on isNeedTest. courseId and isNeedTest arrive as launch extras through
 * CBaoKaoInfoActivityAutoBundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.CBaoKaoInfoComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.FourthModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BaoKaoPresenter;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.EditTextUtils;

public class CBaoKaoInfoActivity extends MvpActivity<BaoKaoPresenter> implements DistrictContract.View2, SignUpContract.View2 {
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.areaTV)
    TextView areaTV;
    @BindView(R.id.sectorET)
    EditText sectorET;
    @BindView(R.id.codeET)
    EditText codeET;
    @BindView(R.id.checkCodeTV)
    TextView checkCodeTV;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    /**
     * Set only by the province picker. Commit sends this province's id, not the text shown in
     * areaTV.
     */
    Province selectedProvince;

    @AutoBundleField
    int courseId;
    /**
     * Compared against 1 in showSignUpSuccess. Any other value, including 0, takes the
     * event-posting path.
     */
    @AutoBundleField
    int isNeedTest;

    /**
     * Holds the subscription that enables and disables the commit button. releaseResources clears
     * it and sets the field to null, so nothing may be added after release.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Must be non-null by the time areaTV is tapped, because the click handler calls loadDistricts
     * on it directly.
     */
    DistrictPresenter provincePresenter;

    @Override
    public void injectComponent(AppComponent appComponent) {
        CBaoKaoInfoComponentImpl.builder().setAppDependency(appComponent).setCBaoKaoInfoModule(new FourthModule(this)).setCommonModule(new NoteModule(this)).build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only wires listeners. No data is loaded until the user taps the area field.
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_c_bao_kao_info;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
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
    protected void releaseResources() {
        // The null check keeps a second release from failing, since the field is nulled right
        // after clearing.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        super.releaseResources();
    }

    @Override
    public void showProvinces(List<Province> provinces) {
        // A null or empty list shows no sheet at all, so tapping the area field then does nothing
        // visible.
        if (provinces == null || provinces.size() == 0) {
            return ;
        }
        BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String tag,int position) {
                // Ignores positions past the end of the list. For example, with 3 provinces,
                // position 3 or higher is dropped. The listener captures this call's provinces, so
                // each sheet indexes its own list.
                if (position > provinces.size() - 1) {
                    return;
                }
                selectedProvince = provinces.get(position);
                areaTV.setText(selectedProvince.getName());
            }
        });
        // Titles are built in list order, which lets the clicked position index straight back into
        // provinces.
        List<String> provinceNames = new ArrayList<>();
        for (Province v : provinces) {
            provinceNames.add(v.getName());
        }
        bottomSheetListView.setOtherButtonTitles(provinceNames.toArray(new String[0]));
        bottomSheetListView.show();
    }

    @Override
    public void showSignUpInfo(BaoKaoInfo info) {
        showBaoKaoInfoDialog(info);
    }

    @Override
    public void showPositionNotFound() {
        KeyboardUtils.hideSoftInput(activity);
        MaterialDialog materialDialog = new MaterialDialog(activity);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("未能查到对应的职位信息，请检查代码输入是否有误或联系客服");
        materialDialog.setNegativeButton("确定");
        materialDialog.show();
    }

    @Override
    public void showSignUpSuccess() {
        // A value of 1 opens CExamInfoActivity with isHasSubmit set to true; that screen posts
        // event 2515 if the user leaves it without choosing a type. Otherwise this screen posts
        // event 2530 with courseId, the same event CExamInfoActivity posts after its own submit.
        // Either way this screen finishes.
        if (isNeedTest == 1) {
            startActivity(CExamInfoActivityAutoBundle.builder(courseId).withHasSubmit(true).build(activity));
        } else {
            EventManager.getInstance().post(2530, courseId);
        }
        finish();
    }

    private void setupViews() {
        areaTV.setOnClickListener(v -> {
            provincePresenter.loadDistricts();
        });
        // Tapping empty space in the content area dismisses the soft keyboard.
        contentLayout.setOnClickListener(v -> KeyboardUtils.hideSoftInput(activity));
        checkCodeTV.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            MaterialDialog materialDialog = new MaterialDialog(activity);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("请您移步至《2019年国考职位表》进行查找");
            materialDialog.setNegativeButton("确定");
            materialDialog.show();
        });
        commitBtn.setOnClickListener(v -> {
            // Sends the province id, then the code field, then the sector field. In this class
            // areaTV's text is set only by the picker, which also sets selectedProvince, and the
            // button stays disabled while areaTV is empty.
            presenter.loadBaoKaoInfo(String.valueOf(selectedProvince.getId()), EditTextUtils.getText(codeET), EditTextUtils.getText(sectorET));
        });
        // the commit button is enabled only while all three inputs are filled
        disposables.add(Observable.combineLatest(RxTextView.textChanges(areaTV), RxTextView.textChanges(sectorET), RxTextView.textChanges(codeET),
                ((sequence, sequence2, sequence3) -> !TextUtils.isEmpty(sequence) && !TextUtils.isEmpty(sequence2) && !TextUtils.isEmpty(sequence3)))
                .subscribe(b -> {
                    // combineLatest emits only after all three sources have emitted, and
                    // textChanges emits the current text on subscribe, so the button state is set
                    // right away. For example, a chosen area, sector "A" and an empty code give
                    // false, and the button is disabled.
                    commitBtn.setEnabled(b);
                }));

    }

    private void showBaoKaoInfoDialog(BaoKaoInfo info){
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        View parent = LayoutInflater.from(activity).inflate(R.layout.view_dialog_bao_kao_check_new, null);
        TextView examNameTV = parent.findViewById(R.id.examNameTV);
        TextView areaNameTV = parent.findViewById(R.id.areaNameTV);
        TextView sectionNameTV = parent.findViewById(R.id.sectionNameTV);
        TextView codeNameTV = parent.findViewById(R.id.codeNameTV);
        TextView typeNameTV = parent.findViewById(R.id.typeNameTV);
        TextView unitNameTV = parent.findViewById(R.id.unitNameTV);
        TextView postNameTV = parent.findViewById(R.id.postNameTV);
        Button backBTN = parent.findViewById(R.id.backBTN);
        Button confirmBTN = parent.findViewById(R.id.confirmBTN);

        examNameTV.setText(info.getExam());
        areaNameTV.setText(info.getProvince());
        sectionNameTV.setText(info.getDepartmentCode());
        codeNameTV.setText(info.getOccupationCode());
        typeNameTV.setText(info.getType());
        unitNameTV.setText(info.getDepartment());
        postNameTV.setText(info.getOccupation());

        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(parent)
                .create();
        // Together with the next line, this makes the dialog close only through its two buttons,
        // never by back press or an outside touch.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Back only closes the dialog, so the user can still edit the inputs.
        RxView.clicks(backBTN).subscribe(e -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // throttleFirst drops further taps within 300 ms of the first, so a quick double tap
        // submits once. The isShowing check keeps dismiss from running on a dialog that is already
        // closed.
        RxView.clicks(confirmBTN).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(e -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            presenter.submitBaoKaoInfo(courseId, info);
        });
        dialog.show();
    }
}
