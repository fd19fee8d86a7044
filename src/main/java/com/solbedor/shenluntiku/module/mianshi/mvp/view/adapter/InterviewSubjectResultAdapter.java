/*
 * Lists interview subject results: each row is titled with its position as a Chinese numeral and
 * shows read, think and answer times as minutes and seconds.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;

public class InterviewSubjectResultAdapter extends BaseQuickAdapter<InterviewSubject, BaseViewHolder> {
    public InterviewSubjectResultAdapter() {
        super(R.layout.item_interview_subject_result, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewSubject item) {
        fillSubject(helper, item);
    }

    protected void fillSubject(BaseViewHolder helper, InterviewSubject item) {
        // Layout position is zero-based, so the first row is numbered 1.
        helper.setText(R.id.subjectTitleTV, "第" + ChineseNumeralUtil.toChineseNumeral(helper.getLayoutPosition() + 1) + "题")
                .setText(R.id.readTimeTV, formatDuration(item.getReadTime()))
                .setText(R.id.thinkTimeTV, formatDuration(item.getThinkTime()))
                .setText(R.id.respondTimeTV, formatDuration(item.getAnswerTime()));

    }

    /**
     * Seconds are split into minutes and remainder, and zero parts are left out: 125 gives 2分5秒,
     * 60 gives 1分, and 0 gives 0秒 through the empty-string fallback.
     */
    private String formatDuration(int duration) {
        int min = duration / 60;
        int sec = duration % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (min != 0){
            stringBuilder.append(min).append("分");
        }
        if (sec != 0){
            stringBuilder.append(sec).append("秒");
        }
        return TextUtils.isEmpty(stringBuilder.toString()) ? "0秒" : stringBuilder.toString() ;
    }
}
