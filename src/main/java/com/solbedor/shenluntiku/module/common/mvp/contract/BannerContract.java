package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface BannerContract {
    interface View2 extends e {
        /**
         * Takes a plain List, so the BaseBean wrapper must be removed first.
         */
        void showBanners(List<Banner> banners);
    }

    interface Model extends c {
        Observable<BaseBean<List<Banner>>> loadBanners(int typeId);
    }
}
