package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface OrderAddressContract {
    interface View2 extends e {
        void showAddress(OrderAddress address);
    }

    interface Model extends c {
        /**
         * The id, district and contact fields are passed one by one, and the saved address comes
         * back in a BaseBean.
         */
        Observable<BaseBean<OrderAddress>> saveAddress(int id, int districtId, String real,
                                                       String mobile, String detail, String zip);
    }
}
