/*
 * Shows Course entries as cover cards with a title and a status overlay that appears once cStatus
 * reaches 1. The card size is computed once per adapter and applied on every bind.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;

public class PlanItemAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    /**
     * Both values are fixed at construction, and the height is derived from the width with ratio
     * argument 1, so a screen size change after creation is not picked up.
     */
    private int cardWidth = LayoutSizeUtils.calcItemWidth(42, 2);
    private int cardHeight = LayoutSizeUtils.calcHeightByRatio(1,cardWidth);

    public PlanItemAdapter() {
        super(R.layout.shenlun_zxtfjh_fragment_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder holder, Course course) {
        CardView cardView = holder.getView(R.id.cardView);
        // Fresh layout params on each bind override whatever size the item layout declares.
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        RoundedImageView coverView = holder.getView(R.id.imageView);
        ImageLoadUtil.loadImage(mContext, course.getCover(), coverView);
        RelativeLayout statusLayout = holder.getView(R.id.statusLayout);
        // cStatus 1 or above shows the overlay; 0 or below hides it.
        if (course.getcStatus() >= 1) {
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        holder.setText(R.id.titleTV, course.getTitle());
    }
}
