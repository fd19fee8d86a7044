package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface OrderDetailContract {
    interface View2 extends e {
        /**
         * Only the int status reaches the view, not the whole OrderDetail.
         */
        void showOrderStatus(int status);
    }

    interface Model extends c {
        /**
         * The id is a String here, while OrderStatusContract loads details by an int id.
         */
        Observable<BaseBean<OrderDetail>> loadOrderDetail(String id);
    }
}
