/*
 * Assigns a given OssUploadPresenter to the record activity's uploader field, so the presenter can
 * be supplied from outside the activity.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;

public final class MSTaskRecordActivityInjector {
    public static void setPresenter(MSTaskRecordActivity target, OssUploadPresenter presenter){
        target.uploader = presenter;
    }
}
