/*
 * Shows the interview module's entry items, each with a title, a description, an icon picked by
 * slug and an optional slogan tag. A tap only acts when the item's status is 1; otherwise a
 * not-yet-available toast is shown. The slug picks the target screen. For "elaborate", a user
 * without a complete exam type, occupation and district is first sent to BaoKaoInfoActivity with
 * from = 1, which opens the exercise list itself after a successful submit.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.OpenClassActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live.CourseListActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivityAutoBundle;

import me.garrevex.man.util.ToastUtils;

public class InterviewPortAdapter extends BaseQuickAdapter<InterviewModel, BaseViewHolder> {
    public InterviewPortAdapter() {
        super(R.layout.item_interview_port, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewModel item) {
        fillModel(helper, item);
    }

    protected void fillModel(BaseViewHolder helper, final InterviewModel item) {
        helper.setText(R.id.titleTV, item.getTitle())
                .setText(R.id.describeTV, item.getDesc())
                .setBackgroundRes(R.id.iconIV, iconForSlug(item.getSlug()));
        final TextView tagTV = helper.getView(R.id.tagTV);
        // An empty slogan hides the tag with GONE, so it takes no room in the row.
        if (!TextUtils.isEmpty(item.getSlogan())) {
            tagTV.setText(item.getSlogan());
            tagTV.setVisibility(View.VISIBLE);
        } else {
            tagTV.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(v -> {
            if (item.getStatus() != 1) {
                ToastUtils.show("该功能暂未开发，敬请等待！");
                return;
            }
            switch (item.getSlug()) {
                case "elaborate":
                    // Goes straight to the exercise list only when the saved profile is complete.
                    if (isProfileComplete()) {
                        mContext.startActivity(ExercisesListActivityAutoBundle.builder().titleName(item.getTitle()).createIntent(mContext));
                    } else {
                        // from = 1 tells BaoKaoInfoActivity to continue to ExercisesListActivity
                        // after a successful submit.
                        mContext.startActivity(BaoKaoInfoActivityAutoBundle.builder(1).build(mContext));
                    }
                    break;
                case "public":
                    mContext.startActivity(new Intent(mContext, OpenClassActivity.class));
                    break;
                case "actual":
                    mContext.startActivity(CourseListActivityAutoBundle.builder().titleName(item.getTitle()).createIntent(mContext));
                    break;
                case "questions":
                    mContext.startActivity(new Intent(mContext, ExercisesBankActivity.class));
                    break;
                // Any unknown slug does nothing on tap.
                default:
                    break;
            }

        });
    }

    /**
     * Complete means exam type, occupation and district are each non-null and report isNotNull.
     */
    private boolean isProfileComplete() {
        UserInfo userInfo = DataHolder.UserInfoManager.getInstance().getUserInfo();
        return userInfo.getExamType() != null && userInfo.getExamType().isNotNull()
                && userInfo.getOccupation() != null && userInfo.getOccupation().isNotNull()
                && userInfo.getDistrict() != null && userInfo.getDistrict().isNotNull();
    }

    private int iconForSlug(String slug) {
        // The comment icon is the default, so "elaborate" and any unknown slug get it.
        int iconRes = R.drawable.ico_interview_comment;
        switch (slug) {
            case "public":
                iconRes = R.drawable.ico_interview_open_class;
                break;
            case "actual":
                iconRes = R.drawable.ico_interview_drill;
                break;
            case "questions":
                iconRes = R.drawable.ico_interview_question_bank;
                break;
        }
        return iconRes;
    }
}
