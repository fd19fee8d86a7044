/*
 * Loads district data for a type id, nested as BaseBean around BaseData around DistrictWrap. The
 * view takes a flat Province list, so the response has to be unwrapped into provinces before
 * display.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface DistrictContract {
    interface View2 extends IView {
        void showProvinces(List<Province> provinces);
    }

    interface Model extends IModel {
        Observable<BaseBean<BaseData<DistrictWrap>>> loadDistricts(int typeId);
    }
}
