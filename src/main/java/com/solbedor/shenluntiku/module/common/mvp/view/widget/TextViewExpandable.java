package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text that shows its first lines folded; a tap unfolds or folds it again.
 */
public class TextViewExpandable extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private boolean folded = true;

    public TextViewExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> resetState(!folded));
    }

    /**
     * @param folded true shows the first lines only, false the whole text
     */
    public void resetState(boolean folded) {
        this.folded = folded;
        setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
    }
}
