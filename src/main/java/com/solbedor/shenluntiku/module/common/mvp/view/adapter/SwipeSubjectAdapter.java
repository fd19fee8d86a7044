/*
 * Shows a subject's HTML question text and one row per option, marking the correct option and the
 * user's wrong choices. Marks are circles when the choice type is 1 and squares otherwise.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectOption;

public class SwipeSubjectAdapter extends BaseQuickAdapter {

  public SwipeSubjectAdapter() {
    super(R.layout.swipe_item_subject);
  }

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindSubject(helper, (SubjectInfo) item);
  }

  protected void bindSubject(BaseViewHolder helper, SubjectInfo item) {
    helper.setText(R.id.questionTV, Html.fromHtml(item.getSubCon()));
    LinearLayout optionContainer = (LinearLayout) helper.getView(R.id.optionContainer);
    // Rows are rebuilt on each bind; without clearing, a recycled holder would keep the previous
    // subject's options.
    optionContainer.removeAllViews();
    for (SubjectOption option : item.getSubOptions()) {
      View optionView = mLayoutInflater.inflate(R.layout.collect_subject_item_option, null);
      TextView optionIndexTV = (TextView) optionView.findViewById(R.id.optionIndexTV);
      TextView optionTV = (TextView) optionView.findViewById(R.id.optionTV);
      optionIndexTV.setText(option.getOpName());
      optionTV.setText(option.getOpCon());
      optionContainer.addView(optionView);
      // The correct case is checked first, so an option that is both correct and chosen shows as
      // correct; the marked cases clear the letter so only the icon shows.
      if (option.getOpIsCorrect() == 1) {
        optionIndexTV.setText("");
        optionIndexTV.setBackgroundResource(
            item.getSubChoiceType() == 1 ? R.drawable.ico_circle_right
                : R.drawable.ico_square_right);
      } else if (item.getuChooseIds().contains(option.getOpId())) {
        // Reached for an option that is not correct but is in the user's chosen ids; getuChooseIds
        // must not be null.
        optionIndexTV.setBackgroundResource(
            item.getSubChoiceType() == 1 ? R.drawable.ico_circle_error
                : R.drawable.ico_square_error);
        optionIndexTV.setText("");
      } else {
        // Unmarked options keep their letter over the normal selector background.
        optionIndexTV.setBackgroundResource(
            item.getSubChoiceType() == 1 ? R.drawable.question_option_selector
                : R.drawable.question_option_square_selector);
      }
    }
  }
}
