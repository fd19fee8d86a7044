/*
 * Shows short text tips one at a time in a banner placed at the top of a parent ViewGroup, queuing
 * any that arrive while one is on screen. showTipView appends to a queue and starts a background
 * loop if none is active. That loop hands the head tip to the main thread and then waits until the
 * banner has finished animating and is hidden again. The main thread shows the tip, removes it
 * from the queue and starts a five-second auto-hide timer. destory must be called last, since it
 * releases the timer, the loop and the banner view.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class TopTipViewManager {

	private TopTipView topTipView;
	/**
	 * Active show loop; a non-null, undisposed value means a loop is running and new tips only
	 * join the queue.
	 */
	private Disposable showDisposable;
	private Disposable hideDisposable;

	/**
	 * Pending tips, oldest first; the head stays here until the main thread has actually shown it.
	 */
	private LinkedList<String> tipQueue;

	public TopTipViewManager(ViewGroup parentView) {
		topTipView = new TopTipView(parentView);
		tipQueue = new LinkedList<>();
	}

	public void showTipView(String tip) {
		// The queue is read on the loop's background thread and changed on the caller's and main
		// threads, so every access locks on it.
		synchronized (tipQueue) {
			tipQueue.addLast(tip);
		}
		createShowObserable();
	}

	private String peekTip() {
		synchronized (tipQueue) {
			return tipQueue.peek();
		}
	}

	//每次显示TopTipView代码
	private synchronized void createShowObserable() {
		// Only one loop runs at a time; a loop that completed or was disposed lets a new one
		// start.
		if (showDisposable == null || showDisposable.isDisposed()) {
			showDisposable = Observable
					.create((ObservableEmitter<String> emitter) -> {
						String head;
						while (!emitter.isDisposed() && (head = peekTip()) != null) {
							emitter.onNext(head);
							// Polls once a second until the banner is neither animating nor
							// visible, so a shown tip blocks the next one for its five seconds
							// plus the hide animation.
							while ((topTipView != null) && (topTipView.isRunning() || topTipView.isVisible())) {
								try {
									Thread.sleep(1000L);
								} catch (InterruptedException e) {
									// An interrupt ends the loop without calling onComplete, so no
									// restart is attempted from here.
									return;
								}
							}
						}
						emitter.onComplete();
					}).subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(s -> {
						// The tip is popped only if it was actually shown; if the banner is still
						// up, it stays at the head for a later pass.
						if (topTipView != null && !topTipView.isVisible()) {
							topTipView.show(s);
							//开启延迟隐藏通知View的动画
							createHideObserable();
							synchronized (tipQueue) {
								tipQueue.pop();
							}
						}
					}, throwable -> {
					}, () -> {
						// A tip added just as the loop ran out may have found the old loop still
						// undisposed; this restarts the loop so that tip is not stranded.
						if (peekTip() != null) {
							createShowObserable();
						}
					});
		}
	}

	//创建延迟自动隐藏TopTipView代码
	private void createHideObserable() {
		// Drops any earlier timer so only the latest shown tip controls when the banner hides.
		disposeHideDisposable();
		hideDisposable = Observable
				.timer(5, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {
					if (topTipView != null && topTipView.isVisible()) {
						// Skipped if the banner was already closed by hand, so hide is not run on
						// a hidden view.
						topTipView.hide();
					}
				});
	}

	private void disposeHideDisposable() {
		if (hideDisposable != null && !hideDisposable.isDisposed()) {
			hideDisposable.dispose();
			hideDisposable = null;
		}
	}

	private void disposeShowDisposable() {
		if (showDisposable != null && !showDisposable.isDisposed()) {
			showDisposable.dispose();
			showDisposable = null;
		}
	}

	public void destory() {
		disposeHideDisposable();
		disposeShowDisposable();
		// The banner goes last, after both subscriptions are gone, so no pending callback can
		// reach its cleared fields.
		topTipView.destory();
	}


	/**
	 * The banner itself: an inflated layout whose height is animated between 0 and 70dp, with
	 * visibility set to match.
	 */
	class TopTipView {
		//父View
		private ViewGroup mParent;
		//上下文
		private Context mContext;
		//展示的View
		private View mView;
		//动画
		private ValueAnimator valueAnimator;

		//显示的TextView
		private TextView tipTV;

		private void destory() {
			this.mContext = null;
			if (valueAnimator != null) {
				valueAnimator.cancel();
			}
			// Removes every child of the parent, not only the banner, because the parent is
			// treated as the banner's own container.
			mParent.removeAllViews();
			mView = null;
			mParent = null;
			tipTV = null;
			valueAnimator = null;
		}

		TopTipView(ViewGroup viewGroup) {
			this.mParent = viewGroup;
			mContext = viewGroup.getContext();

			mView = LayoutInflater.from(mContext).inflate(R.layout.top_tip_view, null);
			// Inserted at index 0 so the banner sits before any other children of the parent.
			mParent.addView(mView, 0);

			tipTV = mView.findViewById(R.id.tipTV);

			mView.findViewById(R.id.removeView).setOnClickListener((View view) -> {
				// A manual close cancels the pending auto-hide first, so the timer cannot fire
				// hide again later.
				disposeHideDisposable();
				hide();
			});
		}

		//直接用高度变化显示动画来实现显示
		public void show(String tip) {
			tipTV.setText(tip);
			animHeightToView(mView, true, 500);
		}

		//直接用高度变化隐藏动画来实现隐藏
		void hide() {
			animHeightToView(mView, false, 500);
		}

		boolean isRunning() {
			return valueAnimator != null && valueAnimator.isRunning();
		}

		//显示View的动画过程
		void animHeightToView(View view, int startHeight, int endHeight, boolean isShowAnim, long duration) {
			// Stored in the field so isRunning can report this animation; each call replaces the
			// animator from the previous one.
			valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			valueAnimator.addUpdateListener((ValueAnimator animator) -> {
				// Each frame writes the animated value into the layout height, so the banner grows
				// or shrinks in place.
				lp.height = (Integer) animator.getAnimatedValue();
				view.setLayoutParams(lp);
				view.requestLayout();
			});
			valueAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					if (isShowAnim) {
						//显示视图
						view.setVisibility(View.VISIBLE);
					}
					super.onAnimationStart(animation);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					if (!isShowAnim) {
						//隐藏视图
						view.setVisibility(View.GONE);
					}
				}
			});
			//设置执行时间
			valueAnimator.setDuration(duration);
			valueAnimator.start();
		}

		public boolean isVisible() {
			return mView != null && mView.getVisibility() == View.VISIBLE;
		}

		public void animHeightToView(View view, boolean isShowAnim, long duration) {
			// Calls made while an animation runs are ignored, so a show and a hide never fight
			// over the height.
			if (!isRunning()) {
				if (isShowAnim) {
					//显示的动画开始高度为0，最终高度为70dp
					animHeightToView(view, 0, SizeUtils.dp2px(70f), isShowAnim, duration);
				} else {
					//隐藏动画开始高度为控件当前高度，最终高度为0
					animHeightToView(view, view.getLayoutParams().height, 0, isShowAnim, duration);
				}
			}
		}
	}
}
