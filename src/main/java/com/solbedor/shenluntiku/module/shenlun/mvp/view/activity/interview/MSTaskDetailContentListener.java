/*
 * Adapts the content fragment's ContentListener callback onto the detail activity, so a request
 * for the period time tip opens the navigator's interview exercise tip labelled 模拟面试.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;
import com.solbedor.shenluntiku.util.AppNavigator;

/**
 * 申论面试模拟详情页里面Contentfragment的接口实现类
 */

final class MSTaskDetailContentListener implements MSTaskContentFragment.ContentListener {
    private final MSTaskDetailActivity activity;

    MSTaskDetailContentListener(MSTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPeriodTimeTip() {
        AppNavigator.showInterviewExcisePeriodTimeTip(activity, "模拟面试");
    }

}
