/*
 * Loads one list of MediaInfo with no arguments. The view has two sinks, one for all media and one
 * for recent media, so a single response may feed both of them.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface MediaContract {
    interface View2 extends IView {
        void showMedia(List<MediaInfo> infos);

        void showRecentMedia(List<MediaInfo> infos);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<MediaInfo>>> loadMedia();
    }
}
