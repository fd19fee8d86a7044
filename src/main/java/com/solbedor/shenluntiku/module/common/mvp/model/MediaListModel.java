/*
 * Supplies the media list by forwarding loadMedia to the service's getLectures endpoint and
 * returning its Observable of MediaInfo items wrapped in BaseBean.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class MediaListModel extends BaseModel implements MediaContract.Model {

    public MediaListModel(IntegrationManager manager) {
        super(manager);
    }


    @Override
    public Observable<BaseBean<List<MediaInfo>>> loadMedia() {
        return integrationManager.obtainService(ShenlunService.class).getLectures();
    }
}
