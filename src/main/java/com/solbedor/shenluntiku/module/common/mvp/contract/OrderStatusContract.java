/*
 * Offers two lookups by integer order id, one for an OrderStatus and one for an OrderDetail, each
 * wrapped in a BaseBean. The view shows the detail, an empty state, an error, or a result that
 * pairs an id with a message.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderStatus;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface OrderStatusContract {
    interface View2 extends IView {
        void showError(String error);

        void showOrderDetail(OrderDetail detail);

        void showEmpty();

        void showResult(String id, String message);
    }

    interface Model extends IModel {
        Observable<BaseBean<OrderStatus>> loadOrderStatus(int id);

        Observable<BaseBean<OrderDetail>> loadDetail(int id);
    }
}
