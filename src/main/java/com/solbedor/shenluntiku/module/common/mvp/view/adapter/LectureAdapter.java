/*
 * Lists MediaInfo lectures and marks the one selected for playback. Read items get a lighter grey
 * title. The row equal to selectedMedia gets a red title, a tinted background and a visible play
 * icon whose frame animation runs only while playing is true. setPlayingMedia changes that state
 * and redraws the whole list.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;

import java.util.List;

public class LectureAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    private boolean playing;
    private MediaInfo selectedMedia;

    public LectureAdapter(@Nullable List<MediaInfo> data) {
        super(R.layout.item_lecture, data);
        this.playing = false;
    }

    protected void bindItem(BaseViewHolder holder, MediaInfo info) {
        LinearLayout contentView = (LinearLayout) holder.getView(R.id.contentView);
        ImageView iconPlay = (ImageView) holder.getView(R.id.iconPlay);
        TextView titleTV = (TextView) holder.getView(R.id.titleTV);
        TextView introTV = (TextView) holder.getView(R.id.introTV);
        titleTV.setText(info.getTitle());
        introTV.setText(info.getDesc());
        if(info.isRead()) {
            titleTV.setTextColor(mContext.getResources().getColor(R.color.text_grey_B5));
        } else {
            titleTV.setTextColor(mContext.getResources().getColor(R.color.text_grey_333));
        }

        AnimationDrawable animationDrawable = ((AnimationDrawable) iconPlay.getDrawable());
        // MediaInfo.equals decides the selection. The other branch resets visibility, background
        // and animation, so recycled rows drop any earlier highlight.
        if(info.equals(selectedMedia)) {
            iconPlay.setVisibility(View.VISIBLE);
            titleTV.setTextColor(mContext.getResources().getColor(R.color.text_red));
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_tint_red));

            if(playing) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }

        } else {
            iconPlay.setVisibility(View.INVISIBLE);
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            animationDrawable.stop();
        }
    }

    /**
     * Call this with the new media and its play state whenever playback starts, pauses or
     * switches; all rows are rebound, so the row highlighted before is cleared as well.
     */
    public void setPlayingMedia(MediaInfo mediaInfo, boolean playing) {
        this.selectedMedia = mediaInfo;
        this.playing = playing;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfo item) {
        bindItem(helper, item);
    }
}
