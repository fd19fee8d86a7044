/*
 * Saves a delivery address for an order and then shows the saved address. saveAddress splits the
 * OrderAddress into separate fields for the model call and wraps the request with
 * BaseBeanTransformer.transformWithLoading. It registers the subscription through the inherited
 * addDisposable, and the emitted value is cast back to OrderAddress for the view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class AddressPresenter extends BasePresenter<OrderAddressContract.Model, OrderAddressContract.View2> {

    public AddressPresenter(OrderAddressContract.Model model, OrderAddressContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * address must be non-null, because its getters run while the request is built and before
     * anything is subscribed.
     */
    public void saveAddress(int orderId, OrderAddress address) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.saveAddress(orderId, address.getAddressId(), address.getName(), address.getPhone(), address.getAreaPre(), address.getAreaDetail()), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                // The model's stream must emit an OrderAddress here, or this cast fails.
                onAddressSaved((OrderAddress) o);
            }

            public void onAddressSaved(@NonNull OrderAddress orderAddress) {
                AddressPresenter.this.getView().showAddress(orderAddress);
            }
        }));
    }
}
