/*
 * Fetches an order's detail and its status by order id and forwards each to the view. Both
 * requests go through BaseBeanTransformer.transformWithLoading. The detail request reports network
 * errors to the view as a message. The status request uses the empty error listener and picks the
 * view call from the returned status.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class OrderPresenter extends BasePresenter<OrderStatusContract.Model, OrderStatusContract.View2> {

    public OrderPresenter(OrderStatusContract.Model model, OrderStatusContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadOrderDetail(int orderId) {
        BaseBeanTransformer.transformWithLoading(model.loadDetail(orderId), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(ErrorInfo e) {
                // The ErrorInfo message text goes to the view as is, so changing how those
                // messages are built changes what the view displays.
                OrderPresenter.this.getView().showError(e.getMessage());
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                onDetailLoaded((OrderDetail) o);
            }

            public void onDetailLoaded(@NonNull OrderDetail detail) {
                OrderPresenter.this.getView().showOrderDetail(detail);
            }
        });
    }

    public void loadOrderStatus(int orderId) {
        BaseBeanTransformer.transformWithLoading(model.loadOrderStatus(orderId), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {

            @Override
            public void onNext(@NonNull Object o) {
                onStatusLoaded((OrderStatus) o);
            }

            public void onStatusLoaded(@NonNull OrderStatus orderStatus) {
                // Only a ret of zero passes the error code and message to showResult. Any other
                // value, for example 1 or -1, ends in showEmpty and nothing is passed along.
                if (orderStatus.getRet() == 0) {
                    OrderPresenter.this.getView().showResult(orderStatus.getErrorCode(), orderStatus.getMsg());
                } else {
                    OrderPresenter.this.getView().showEmpty();
                }
            }
        });
    }
}
