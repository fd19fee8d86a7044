/*
 * Shows InterviewBank items in a quick-adapter list. Each empty post, area, year or type text is
 * shown as "--", and a completion icon appears for items whose status is 3 or higher. The adapter
 * also looks up a loaded item by its sId.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;

public class InterviewBankAdapter extends BaseQuickAdapter<InterviewBank, BaseViewHolder> {
    public InterviewBankAdapter() {
        super(R.layout.item_interview_bank, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewBank item) {
        fillBank(helper, item);
    }

    protected void fillBank(BaseViewHolder helper, InterviewBank item) {
        helper.setText(R.id.titleTV, item.getContent())
                .setText(R.id.postTV, TextUtils.isEmpty(item.getOccus()) ? "--" : item.getOccus())
                .setText(R.id.areaTV, TextUtils.isEmpty(item.getDistricts()) ? "--" : item.getDistricts())
                .setText(R.id.yearTV, TextUtils.isEmpty(item.getExamTime()) ? "--" : item.getExamTime())
                .setText(R.id.typeTV, TextUtils.isEmpty(item.getSubsTypes()) ? "--" : item.getSubsTypes());
        ImageView imageView = helper.getView(R.id.isComplete);
        int status = item.getStatus();
        // Status 3 and above counts as complete. INVISIBLE keeps the icon's space, so rows stay
        // aligned whether or not the icon shows.
        if (status >= 3) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scans the loaded data in order and returns the first item whose getsId equals id, or null
     * when none matches or the list is empty.
     */
    public InterviewBank findBankById(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getsId() == id) {
                return mData.get(i);
            }
        }
        return null;
    }
}
