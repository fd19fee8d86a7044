/*
 * Fetches the banner list for a numeric type id as a BaseBean-wrapped RxJava stream. The view
 * either displays the banners or shows a toast message.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface BannerContract {
    interface View2 extends IView {
        void showBanners(List<Banner> banners);

        void showToast(String message);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<Banner>>> loadBanners(int typeId);
    }
}
