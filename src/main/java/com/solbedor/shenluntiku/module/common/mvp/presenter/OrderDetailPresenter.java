/*
 * Fetches one order's details by id and reports its order id to the view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View2> {

    public OrderDetailPresenter(OrderDetailContract.Model baseModel, OrderDetailContract.View2 baseView) {
        super(baseModel, baseView);
    }


    /**
     * Errors go to SimpleApiErrorListener.EMPTY, so nothing in this method reacts to them. On
     * success, only getOrderId() of the result reaches showOrderStatus, and the other fields are
     * not used.
     */
    public void loadOrderDetail(String orderId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadOrderDetail(orderId), getView())
                .subscribeWith(new ErrorObserver<OrderDetail>(SimpleApiErrorListener.EMPTY) {

                    @Override
                    public void onNext(@NonNull OrderDetail orderDetail) {
                        OrderDetailPresenter.this.getView().showOrderStatus(orderDetail.getOrderId());
                    }
                }));

    }
}
