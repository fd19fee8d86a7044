/*
 * Saves an order address through one model call and gets the saved OrderAddress back in a
 * BaseBean, which the view then displays.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface OrderAddressContract {
    interface View2 extends IView {
        void showAddress(OrderAddress address);
    }

    interface Model extends IModel {
        /**
         * Arguments are the address id and a district id, then the real, mobile, detail and zip
         * strings in that order.
         */
        Observable<BaseBean<OrderAddress>> saveAddress(int id, int districtId, String real,
                                                       String mobile, String detail, String zip);
    }
}
