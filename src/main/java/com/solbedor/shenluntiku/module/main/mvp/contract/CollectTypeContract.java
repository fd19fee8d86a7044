/*
 * Pairs a model that loads the list of collect types, wrapped in a BaseBean, with a view that
 * shows the unwrapped list or a message.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;

import io.reactivex.Observable;

import java.util.List;

public interface CollectTypeContract {

    interface CollectTypeModel extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<List<CollectType>>> loadCollectTypes();

    }

    interface CollectTypeView extends me.garrevex.man.mvp.IView {

        void displayCollectTypes(List<CollectType> types);

        void displayMessage(String msg);

    }

}
