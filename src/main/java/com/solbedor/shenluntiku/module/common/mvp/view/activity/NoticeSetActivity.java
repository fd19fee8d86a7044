/*
 * Daily reminder settings screen. On start it asks the presenter for the saved NoticeSet and shows
 * its on/off switch and time; user changes go back through the presenter. Results arrive in
 * showNotice, showSwitch, showError and showEmpty. Each of these re-binds the cached noticeSet, so
 * the widgets always show the last known setting. showSwitch also expands or collapses the time
 * row.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.NoticeSetComponent;
import com.solbedor.shenluntiku.module.common.provider.CourseModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.NoticePresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;
import com.solbedor.shenluntiku.util.ExpandAnimator;

import java.util.Calendar;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * 每日提醒量设置页面
 */
public class NoticeSetActivity extends MvpActivity<NoticePresenter> implements NoticeContract.View2 {
    @BindView(R.id.statusSC)
    SwitchCompat switchCompat;

    @BindView(R.id.timeTV)
    TextView timeTV;

    @BindView(R.id.timeView)
    View timeView;

    /**
     * Last known setting. It is null until showNotice runs, and later callbacks change it in
     * place.
     */
    NoticeSet noticeSet;

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadNotice();
    }


    private void loadNotice() {
        presenter.loadNotice();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_notice_set;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        NoticeSetComponent.builder().appComponent(appComponent).courseModule(new CourseModule(this)).build().inject(this);
    }

    @OnClick(R.id.timeView)
    public void onTimeViewClick() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current clock time in 24-hour mode, not at the saved time.
        TimePickerDialog dialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // Pads single digits: 9:05 gives "09:05", and 14:30 stays "14:30".
            String selectedTime = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (10 > minute ? "0" + minute : minute);
            presenter.markNotice(selectedTime);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.showContent();
    }

    @Override
    public void showNotice(NoticeSet noticeSet) {
        bindNoticeSet(noticeSet);
    }

    private void bindNoticeSet(NoticeSet noticeSet) {
        this.noticeSet = noticeSet;
        // The listener is removed before setChecked, so a programmatic update does not call
        // setNoticeRead and start a new request.
        switchCompat.setOnCheckedChangeListener(null);
        // A status of 1 means on; every other value shows the switch off.
        switchCompat.setChecked(noticeSet.getStatus() == 1);
        timeTV.setText(noticeSet.getTime());
        switchCompat.setOnCheckedChangeListener((button, isChecked) -> presenter.setNoticeRead(isChecked));
    }

    /**
     * Applies the given time to the cached setting and re-binds it. If nothing has loaded yet,
     * only the text is set.
     */
    @Override
    public void showError(String selectedTime) {
        if (noticeSet != null) {
            noticeSet.setTime(selectedTime);
            bindNoticeSet(noticeSet);
        } else {
            timeTV.setText(selectedTime);
        }
    }

    @Override
    public void showSwitch(boolean isChecked) {
        if (noticeSet != null) {
            // Stored as 1 or 0 to match the check in bindNoticeSet.
            noticeSet.setStatus(isChecked ? 1 : 0);
            bindNoticeSet(noticeSet);
        }

        // Runs even when noticeSet is null, so the time row follows the switch with a duration
        // argument of 500.
        ExpandAnimator.toggleWithAnimation(activity, timeView, isChecked, 500);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show("设置失败,请重试");
        // Re-binding from the unchanged cache puts the switch and time back to their last
        // confirmed values after a failed save.
        if (noticeSet != null) {
            bindNoticeSet(noticeSet);
        }
    }
}
