/*
 * Renders each exam paper as a swipeable row. The content area shows the title and type tag, and
 * the right-hand menu holds a resubmit button. A user answer status of 1 gives the main button a
 * check-grade style that opens the stored answer HTML; any other status gives it a submit style
 * that submits the paper. Clicks are forwarded to the AnswerSheetListener, which must be set with
 * setListener before any button is pressed.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter {

  private AnswerSheetListener listener;

  public AnswerSheetAdapter(@Nullable List data) {
    super(R.layout.item_answer_sheet, data);
  }

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindPaper(helper, (AATExamPaper) item);
  }

  protected void bindPaper(BaseViewHolder helper, AATExamPaper item) {
    SwipeHorizontalMenuLayout sml = (SwipeHorizontalMenuLayout) helper.getView(R.id.sml);
    View smContentView = helper.getView(R.id.smContentView);
    TextView titleTV = (TextView) smContentView.findViewById(R.id.titleTV);
    TextView tagTV = (TextView) smContentView.findViewById(R.id.tagTV);
    Button functionBtn = (Button) smContentView.findViewById(R.id.functionBtn);

    titleTV.setText(item.getTitle());
    tagTV.setText(item.getTypeDesc());
    if (item.getUserAnswerStatus() == 1) {
      functionBtn.setBackgroundResource(R.drawable.btn_yellow_check_grade_bg);
    } else {
      functionBtn.setBackgroundResource(R.drawable.btn_red_submit_answer_bg);
    }

    View smMenuViewRight = helper.getView(R.id.smMenuViewRight);
    Button btnResubmit = (Button) smMenuViewRight.findViewById(R.id.btnResubmit);
    // Resubmit stays disabled unless the status is 1 and the paper allows resubmitting; the flag
    // is set both ways because rows are recycled.
    if (item.getUserAnswerStatus() == 1 && item.isShowResubmit()) {
      btnResubmit.setEnabled(true);
    } else {
      btnResubmit.setEnabled(false);
    }

    functionBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The status is read again at click time from the bound item.
        if (item.getUserAnswerStatus() == 1) {
          listener.showAnswerHtml(item.getUserAnswerHtml());
        } else {
          listener.submitPaper(item);
        }
      }
    });

    btnResubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The swipe menu closes before the callback runs, so the row returns to its resting state.
        sml.smoothCloseMenu();
        listener.resubmitPaper(item);
      }
    });
  }

  public void setListener(AnswerSheetListener listener) {
    this.listener = listener;
  }

  public interface AnswerSheetListener {
    void resubmitPaper(AATExamPaper item);

    void submitPaper(AATExamPaper item);

    void showAnswerHtml(String userAnswerHtml);
  }
}
