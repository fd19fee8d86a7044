/*
 * Lists interview exercises, choosing each row's button background from its pay status and
 * progress status. A row tap records the item's index and opens the exercise detail screen by
 * uepId. When the item's subsNum is not 1 and its status is 1, a confirmation dialog comes first,
 * and only its positive button starts the exam.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivityAutoBundle;

public class InterviewExercisesAdapter extends BaseQuickAdapter<InterviewExercises, BaseViewHolder> {
    /**
     * -1 means no row has been tapped yet; a tap sets it to the item's index in mData.
     */
    private int selectedPosition = -1;

    public InterviewExercisesAdapter() {
        super(R.layout.item_interview_exercises, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewExercises item) {
        fillExercises(helper, item);
    }

    protected void fillExercises(BaseViewHolder helper, final InterviewExercises item) {
        helper.setText(R.id.titleTV, item.getName())
                .setText(R.id.tagTV, "面试");
        Button functionBtn = helper.getView(R.id.functionBtn);
        // With payStatus 1, status 1 shows start, 5 or 8 shows continue, 10 shows comment and
        // anything else shows check comment. With payStatus 5, status 8 shows the grey reject
        // background instead. For any other payStatus the background is not set here.
        if (item.getPayStatus() == 1) {
            if (item.getStatus() == 1) {
                functionBtn.setBackgroundResource(R.drawable.btn_red_start_exam_bg);
            } else {
                if (item.getStatus() == 5 || item.getStatus() == 8) {
                    functionBtn.setBackgroundResource(R.drawable.btn_red_keep_exam_bg);
                } else {
                    if (item.getStatus() == 10) {
                        functionBtn.setBackgroundResource(R.drawable.btn_yellow_comment_bg);
                    } else {
                        functionBtn.setBackgroundResource(R.drawable.btn_yellow_check_comment_bg);
                    }
                }
            }
        } else if (item.getPayStatus() == 5) {
            if (item.getStatus() == 1) {
                functionBtn.setBackgroundResource(R.drawable.btn_red_start_exam_bg);
            } else if (item.getStatus() == 5) {
                functionBtn.setBackgroundResource(R.drawable.btn_red_keep_exam_bg);

            } else if (item.getStatus() == 8) {
                functionBtn.setBackgroundResource(R.drawable.btn_grey_rejcet_bg);
            } else {
                functionBtn.setBackgroundResource(R.drawable.btn_yellow_check_comment_bg);
            }

        }
        helper.itemView.setOnClickListener(v -> {
            // indexOf uses equals and gives -1 when the item is no longer in the data, which makes
            // startExercise return without launching.
            selectedPosition = mData.indexOf(item);
            // A dialog asks for about twenty uninterrupted minutes before a fresh start (status
            // 1). Other statuses, and items with subsNum 1, start directly.
            if (item.getSubsNum() != 1 && item.getStatus() == 1) {

                MaterialDialog materialDialog = new MaterialDialog(mContext);
                materialDialog.setTitle("提示");
                materialDialog.setMessage("请确保大约有20分钟时间进行考试，不被打扰。作答完成后，可查看解析和进行付费批改。");
                materialDialog.setNegativeButton("取消");
                materialDialog.setPositiveButton("开始考试", v1 -> startExercise(item.getUepId()));
                materialDialog.show();
            } else {
                startExercise(item.getUepId());
            }
        });
    }

    /**
     * The uepId is passed in, but launching still depends on a valid selectedPosition. comeFromById 1 is
     * always sent with it.
     */
    private void startExercise(int uepId) {
        if (selectedPosition == -1 || selectedPosition >= mData.size()) {
            return;
        }
        mContext.startActivity(ExercisesDetailActivityAutoBundle.builder(uepId).setComeFromById(1).createIntent(mContext));
    }
}
