/*
 * Loads an order's OrderDetail by string id, yet the view takes only an integer status. That
 * status has to be read out of the detail before display.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface OrderDetailContract {
    interface View2 extends IView {
        void showOrderStatus(int status);
    }

    interface Model extends IModel {
        Observable<BaseBean<OrderDetail>> loadOrderDetail(String id);
    }
}
