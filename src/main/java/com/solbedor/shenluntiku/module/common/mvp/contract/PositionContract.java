/*
 * Loads positions for a type id as a BaseBean of BaseData of a PositionInfo list. The view takes
 * the bare list, so both wrappers must be removed before display.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface PositionContract {
    interface View2 extends IView {
        void showPositions(List<PositionInfo> positions);
    }

    interface Model extends IModel {
        Observable<BaseBean<BaseData<List<PositionInfo>>>> loadPositions(int typeId);
    }
}
