/*
 * Renders the study page as a multi-type list: each StudyType's item type picks a layout and
 * decides how its study object is cast and shown. Types 1 to 5 each show one entry (a media item,
 * an analysis or an exercise), and entries already read are drawn in a lighter grey. Tapping an
 * entry either opens a screen or marks the entry read through the presenter. Tapping a section
 * header opens a listing screen for that type. A lecture plays in the music player when it is
 * found in a cached media list; otherwise it opens the lecture screen.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Exercise;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CompositionActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.MusicPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectAnalysisListActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.VideoAnalysisListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentInfoActivity;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

import java.util.List;

public class StudyAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Receives markRead for entries that are opened while still unread.
     */
    private ReadablePresenter presenter;

    public StudyAdapter(List<StudyType> data, ReadablePresenter presenter) {
        super(data);
        this.presenter = presenter;
        // Maps item types to layouts: types 2 and 3 share the image row, types 4 and 5 share the
        // button row, and -1 uses the default row with no type-specific content.
        addItemType(-1, R.layout.study_item_default);
        addItemType(1, R.layout.study_item_base);
        addItemType(2, R.layout.study_item_image);
        addItemType(3, R.layout.study_item_image);
        addItemType(4, R.layout.study_item_button);
        addItemType(5, R.layout.study_item_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (StudyType) item);
    }

    /**
     * Header click handler that opens the listing screen for one item type; any type other than 1
     * to 5, such as -1, does nothing.
     */
    private class StudyItemClickListener implements View.OnClickListener {
        public int itemType;

        public StudyItemClickListener(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public void onClick(View v) {
            switch (itemType) {
                case 1:
                    mContext.startActivity(LectureActivityAutoBundle.builder().createIntent(mContext));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, CompositionActivity.class));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, SubjectAnalysisListActivity.class));
                    break;
                case 4:
                    mContext.startActivity(new Intent(mContext, AssessmentInfoActivity.class));
                    break;
                case 5:
                    mContext.startActivity(new Intent(mContext, VideoAnalysisListActivity.class));
                    break;
            }
        }
    }

    protected void bindItem(BaseViewHolder viewHolder, StudyType item) {
        // getView returns null for ids that the row's layout lacks, which is why the title and
        // more texts are checked before use.
        LinearLayout titleView = viewHolder.getView(R.id.titleView);
        ImageView iconIV = viewHolder.getView(R.id.iconIV);
        TextView titleTV = viewHolder.getView(R.id.titleTV);
        TextView moreTV = viewHolder.getView(R.id.moreTV);
        ImageView moreIco = viewHolder.getView(R.id.moreIco);
        TextView subheadTV = viewHolder.getView(R.id.subheadTV);
        TextView otherInfoTV = viewHolder.getView(R.id.otherInfoTV);
        RelativeLayout contentView = viewHolder.getView(R.id.contentView);

        if (titleTV != null) {
            titleTV.setText(item.getRecommendTypeName());
        }
        if (moreTV != null) {
            // Every row with a more label starts from this fixed text, and type 4 replaces it
            // below.
            moreTV.setText("进入专题");
            moreTV.setVisibility(View.VISIBLE);
            moreIco.setVisibility(View.VISIBLE);
        }

        // Each case casts getStudyObj to the type that matches the item type, so a mismatched
        // object throws ClassCastException. A null object leaves the entry text and the body click
        // handler unset by this bind.
        switch (viewHolder.getItemViewType()) {
            case 1:
                iconIV.setImageResource(R.drawable.ico_study_lecture);
                MediaInfo mediaInfo = (MediaInfo) item.getStudyObj();
                if (mediaInfo != null) {
                    subheadTV.setText(mediaInfo.getTitle());
                    otherInfoTV.setText(mediaInfo.getDesc());
                    setReadColor(mediaInfo.isRead(), subheadTV);

                    // The lambda captures this mediaInfo and is replaced on each bind, so a
                    // recycled row opens the item it currently shows.
                    contentView.setOnClickListener((view) -> {
                        openLecture(mediaInfo);
                    });
                }
                break;
            case 2:
                iconIV.setImageResource(R.drawable.ico_study_composition);
                Analysis analysis = (Analysis) item.getStudyObj();
                if (analysis != null) {
                    subheadTV.setText(analysis.getTitle());
                    otherInfoTV.setText(analysis.getTime());
                    setReadColor(analysis.isRead(), subheadTV);

                    // A null or empty link is stored back on the item as an empty string, so
                    // loadImage always receives a non-null link.
                    if (TextUtils.isEmpty(analysis.getListImgLink())) {
                        analysis.setListImgLink("");
                    }

                    ImageLoadUtil.loadImage(mContext, analysis.getListImgLink(), (ImageView) viewHolder.getView(R.id.coverIV));

                    contentView.setOnClickListener((view) -> {
                        openAnalysis(analysis);
                    });
                }

                break;
            case 3:
                iconIV.setImageResource(R.drawable.ico_study_subject);
                Analysis subjectAnalysis = (Analysis) item.getStudyObj();
                if (subjectAnalysis != null) {
                    subheadTV.setText(subjectAnalysis.getTitle());
                    otherInfoTV.setText(subjectAnalysis.getTime());
                    setReadColor(subjectAnalysis.isRead(), subheadTV);

                    if (TextUtils.isEmpty(subjectAnalysis.getListImgLink())) {
                        subjectAnalysis.setListImgLink("");
                    }

                    ImageLoadUtil.loadImage(mContext, subjectAnalysis.getListImgLink(), (ImageView) viewHolder.getView(R.id.coverIV));

                    contentView.setOnClickListener((view) -> {
                        openAnalysis(subjectAnalysis);
                    });
                }
                break;
            // Type 5 also carries an Analysis, but it loads no cover; it labels the button and
            // marks the entry read on tap.
            case 5:
                iconIV.setImageResource(R.drawable.ico_study_video);
                Analysis videoAnalysis = (Analysis) item.getStudyObj();
                if (videoAnalysis != null) {
                    subheadTV.setText(videoAnalysis.getTitle());
                    otherInfoTV.setText(videoAnalysis.getTime());
                    setReadColor(videoAnalysis.isRead(), subheadTV);
                    viewHolder.setText(R.id.optionBtn, "播放");

                    contentView.setOnClickListener((view) -> {
                        openVideo(videoAnalysis);
                    });
                }
                break;
            case 4:
                iconIV.setImageResource(R.drawable.ico_study_exercise);
                // Exercises show their own header label and are always drawn in the unread color.
                if (moreTV != null) {
                    moreTV.setText("练习统计");
                }

                Exercise exercise = (Exercise) item.getStudyObj();
                if (exercise != null) {
                    subheadTV.setText(exercise.getTitle());
                    otherInfoTV.setText(exercise.getDesc());
                    setReadColor(false, subheadTV);

                    viewHolder.setText(R.id.optionBtn, "练习");

                    contentView.setOnClickListener((view) -> {
                        // Starts the assessment with the section's name and rcId; the exercise
                        // object itself is not passed on.
                        mContext.startActivity(AssessmentActivityAutoBundle.builder(item.getRecommendTypeName(), item.getRcId(), 2).createIntent(mContext));
                    });
                }
                break;
            default:
                break;
        }

        if (titleView != null) {
            // The listener is built from the row's item type, so a header on a type -1 row gets a
            // listener with no matching case.
            titleView.setOnClickListener(new StudyItemClickListener(viewHolder.getItemViewType()));
        }

    }

    /**
     * Read entries use text_grey_B5 and unread entries use text_grey_333.
     */
    private void setReadColor(boolean isRead, TextView view) {
        if (isRead) {
            view.setTextColor(mContext.getResources().getColor(R.color.text_grey_B5));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.text_grey_333));
        }
    }

    private void openLecture(MediaInfo mediaInfo) {
        // Only unread lectures are passed to markRead; the lecture opens either way.
        if (!mediaInfo.isRead()) {
            presenter.markRead(mediaInfo);
        }

        // Cached media list, if present, lets the lecture play in the music player
        String listJson = DataHolder.ObjectBoxCache.getInstance().getNetworkData(1600);
        // A missing or empty cache falls through to the lecture screen.
        if (!TextUtils.isEmpty(listJson)) {
            List<MediaInfo> mediaList = GsonUtils.fromJsonList(listJson, MediaInfo.class);
            // contains and indexOf rely on MediaInfo's equals, because the list holds objects
            // parsed from JSON rather than the bound one. If the lecture matches the third cached
            // entry, playback starts at index 2.
            if (mediaList.contains(mediaInfo)) {
                VoicePlayer.getInstance().setPlaylist(mediaList);
                VoicePlayer.getInstance().playAt(mediaList.indexOf(mediaInfo));
                mContext.startActivity(new Intent(mContext, MusicPlayerActivity.class));
                return;
            }
        }

        // Reached when there is no cached list or the lecture is not in it; the lecture screen
        // receives the media info directly.
        mContext.startActivity(LectureActivityAutoBundle.builder().setMediaInfo(mediaInfo).createIntent(mContext));
    }

    /**
     * Marks an unread analysis read through the presenter and starts no screen.
     */
    private void openAnalysis(Analysis analysis) {
        if (!analysis.isRead()) {
            presenter.markRead(analysis);
        }
    }

    /**
     * Like openAnalysis, for video entries: only an unread entry is marked read, and no player is
     * started.
     */
    private void openVideo(Analysis analysis) {
        if (!analysis.isRead()) {
            presenter.markRead(analysis);
        }
    }


}
