/*
 * Wraps a root view with a single current-view cursor. findView looks up a child by id and stores
 * it, and the chained setters then act on that stored view until the next findView. Every setter
 * skips a null view, so an id that is not found makes the whole chain do nothing; setImageRes and
 * setText also skip views of the wrong type.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewWrapper {
  private View view;
  private final View root;

  private ViewWrapper(View root) {
    this.root = root;
  }

  public static ViewWrapper wrap(View view) {
    return new ViewWrapper(view);
  }

  public ViewWrapper findView(int viewId) {
    // The result is null when no child has this id, and getView then returns null.
    view = root.findViewById(viewId);
    return this;
  }

  public View getView() {
    return view;
  }

  public ViewWrapper setImageRes(int resId) {
    if (view instanceof ImageView) {
      ((ImageView) view).setImageResource(resId);
    }
    return this;
  }

  public ViewWrapper show() {
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public ViewWrapper hide() {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
    return this;
  }

  public ViewWrapper setClickListener(View.OnClickListener clickListener) {
    if (view != null) {
      view.setOnClickListener(clickListener);
    }
    return this;
  }

  public ViewWrapper setText(CharSequence text) {
    if (view != null) {
      if (view instanceof TextView) {
        ((TextView) view).setText(text);
      }
    }
    return this;
  }

}
