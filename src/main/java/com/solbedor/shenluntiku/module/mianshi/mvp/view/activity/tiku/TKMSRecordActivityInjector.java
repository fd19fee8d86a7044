/*
 * Hands a supplied OssUploadPresenter to a TKMSRecordActivity by assigning it to that activity's
 * uploader field.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;

public final class TKMSRecordActivityInjector {

    public static void injectPresenter(TKMSRecordActivity activity, OssUploadPresenter uploadPresenter){
        activity.uploader = uploadPresenter;
    }
}
