package com.solbedor.shenluntiku.module.common.mvp.model.data;

import com.logger.core.Logger;
import com.solbedor.shenluntiku.integration.aliyunoss.StsToken;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamAndPostModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamTypeModel;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.StsTokenService;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PositionPresenter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import me.garrevex.man.base.App;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import retrofit2.Response;

/**
 * Server calls made outside any screen: refreshing the cached base data, reporting progress, and
 * the blocking calls of background jobs (upload credentials, feedback).
 */
public class RemoteCalls {

    /** The secret the upload-credential service asks for. */
    private static final String STS_SECRET = "YOUR_STS_SECRET";

    private static IntegrationManager manager() {
        return App.getInstance().getAppComponent().provideRepository();
    }

    private static ShenlunService service() {
        return manager().obtainService(ShenlunService.class);
    }

    /** Regions: fetched when the server has a newer version than the cache, then cached. */
    public static void syncDistricts() {
        new DistrictPresenter(new DistrictModel(manager()), null).loadDistricts();
    }

    public static void syncExamTypes() {
        new ExamTypePresenter(new ExamTypeModel(manager()), null).loadExamTypes();
    }

    public static void syncPositions() {
        new PositionPresenter(new PositionModel(manager()), null).loadPositions();
    }

    /** Interview exam types with their positions. */
    public static void syncInterviewData() {
        new ExamPresenter(new ExamAndPostModel(manager()), null).loadExamAndPost();
    }

    /** Orders are always read from the server when shown; the app keeps no local copy of them. */
    public static void syncOrders() {
    }

    /** Marks a course item as viewed. */
    public static void recordAnswer(int userCourseDetailId, int type) {
        fireAndForget(service().updateDatumStatus(userCourseDetailId, type));
    }

    /** Reports how far a recorded lesson has been watched (percent). */
    public static void reportProgress(int userCourseDetailId, int type, float progress) {
        fireAndForget(service().updateVideoProgress(userCourseDetailId, type, progress));
    }

    /**
     * Sends feedback with its uploaded images (a JSON array of object keys, or ""). Blocks; throws
     * when the server does not accept it, so the job runs again.
     */
    public static void uploadFile(String content, String contact, String images) throws IOException {
        Response<CommonResult> response = service().submitFeedbackWithImage(content, contact, images).execute();
        if (!response.isSuccessful()) {
            throw new IOException("feedback not accepted: " + response.code());
        }
    }

    /** Fresh upload credentials for OSS, or null when they can't be had. Blocks. */
    public static StsToken fetchStsToken() {
        try {
            Response<BaseBean<StsToken>> response = manager().obtainService(StsTokenService.class)
                    .getStsToken(STS_SECRET).execute();
            BaseBean<StsToken> body = response.body();
            return response.isSuccessful() && body != null && body.getStatusCode() == BaseBean.SUCCESS ? body.getData() : null;
        } catch (IOException e) {
            Logger.logObject("STS token: " + e);
            return null;
        }
    }

    private static void fireAndForget(Observable<CommonResult> call) {
        call.subscribeOn(Schedulers.io()).subscribe(result -> {
        }, error -> Logger.logObject("后台请求失败: " + error));
    }
}
