/*
 * Binds a list of collected items whose view type, 1 to 4, picks both the layout and the class
 * that getCollectDetail() is cast to. Types 1 and 2 show an Analysis card, type 3 a SubjectInfo
 * question with its options marked right or wrong, and type 4 a MediaInfo row. The library calls
 * convert for each row, and convert hands off to bindItem. Type 4 rows also read the shared
 * selectedMedia and playing fields, which setPlayingMedia updates before it redraws every row, so
 * the highlight and the play animation follow the media the caller reports.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectOption;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

public class CollectDetailAdapter extends BaseMultiItemQuickAdapter<CollectDetail, BaseViewHolder> {

    private boolean playing;
    private MediaInfo selectedMedia;

    public CollectDetailAdapter() {
        super(null);
        this.playing = false;
        // Each addItemType pairs a CollectDetail item type with its layout, and bindItem's switch
        // uses the same four numbers, so a new type needs an entry in both places.
        addItemType(1, R.layout.list_subjectanalysis_item);
        addItemType(2, R.layout.list_videoanalysis_item);
        addItemType(3, R.layout.swipe_item_subject);
        addItemType(4, R.layout.item_lecture);
    }

    protected void bindItem(BaseViewHolder holder, CollectDetail item) {
        switch (item.getItemType()) {
            // 文字解析
            case 1:
            case 2:
                // Types 1 and 2 both reach this branch, so the cast assumes the payload is an
                // Analysis for either type.
                Analysis analysis = (Analysis) item.getCollectDetail();
                if (analysis != null) {
                    holder.setText(R.id.titleTV, analysis.getTitle())
                            .setText(R.id.timeTV, analysis.getTime());
                    // A null image link is replaced with an empty string on the item itself, so
                    // loadImage never gets null and later binds of the same item skip this step.
                    if(analysis.getListImgLink() == null) {
                        analysis.setListImgLink("");
                    }
                    ImageLoadUtil.loadImage(mContext, analysis.getListImgLink(), holder.<ImageView>getView(R.id.imageIV));
                }
                break;

            case 3:
                SubjectInfo subjectInfo = (SubjectInfo) item.getCollectDetail();
                if (subjectInfo != null) {
                    holder.setText(R.id.questionTV, Html.fromHtml(subjectInfo.getSubCon()));
                    LinearLayout optionContainer = holder.getView(R.id.optionContainer);
                    // Rows are recycled, so the option views of a question bound earlier are
                    // removed before this question's options are inflated.
                    optionContainer.removeAllViews();
                    for (SubjectOption option : subjectInfo.getSubOptions()) {
                        View optionView = mLayoutInflater.inflate(R.layout.collect_subject_item_option, null);
                        TextView optionIndexTV = (TextView) optionView.findViewById(R.id.optionIndexTV);
                        TextView optionTV = (TextView) optionView.findViewById(R.id.optionTV);
                        optionIndexTV.setText(option.getOpName());
                        optionTV.setText(option.getOpCon());
                        optionContainer.addView(optionView);
                        // A correct option loses its letter and shows the right icon, a circle
                        // when getSubChoiceType() is 1 and a square otherwise. A wrong option the
                        // user picked, meaning its id is in getuChooseIds(), gets the matching
                        // error icon. Any other option keeps its letter on the normal selector.
                        // For example, with options A, B and C, where C is correct and the user
                        // chose B, A stays plain, B shows the error mark and C the right mark.
                        if(option.getOpIsCorrect() == 1) {
                            optionIndexTV.setText("");
                            optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.ico_circle_right : R.drawable.ico_square_right);
                        } else {
                            if(subjectInfo.getuChooseIds().contains(option.getOpId())) {
                                optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.ico_circle_error : R.drawable.ico_square_error);
                                optionIndexTV.setText("");
                                continue;
                            }
                            optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.question_option_selector : R.drawable.question_option_square_selector);
                        }
                    }
                }
                break;
            case 4:
                MediaInfo info = (MediaInfo) item.getCollectDetail();
                // Every branch below sets the title colour, the background and the animation
                // state, so a recycled row never keeps the highlight of the item it showed before.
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
                // The selected row overrides the read or unread title colour with red and gets a
                // tinted background; its animation runs only while playing is true.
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

                break;
        }
    }

    /**
     * Stores the media to highlight and its play state, then rebinds all rows, because the row
     * highlighted before may be anywhere in the list and must be reset too.
     */
    public void setPlayingMedia(MediaInfo mediaInfo, boolean playing) {
        this.selectedMedia = mediaInfo;
        this.playing = playing;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectDetail item) {
        bindItem(helper, item);
    }

}
