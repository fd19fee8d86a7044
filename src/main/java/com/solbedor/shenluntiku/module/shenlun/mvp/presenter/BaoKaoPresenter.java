/*
 * Drives the sign-up screen: it fetches the sign-up record for a name, ID card number and phone,
 * and it submits a filled-in BaoKaoInfo for an exam type. Each method takes an observable from
 * SignUpContract.Model and passes it, with the view, through BaseBeanTransformer. It then
 * subscribes an ErrorObserver and hands the returned Disposable to addDisposable. Results reach
 * SignUpContract.View2 through getView(), and the two calls share nothing beyond the model and
 * view held by the base presenter.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

/**
 * 报考的Presenter
 */
public class BaoKaoPresenter extends BasePresenter<SignUpContract.Model, SignUpContract.View2> {

    public BaoKaoPresenter(SignUpContract.Model model, SignUpContract.View2 view) {
        super(model, view);
    }

    /**
     * 获取报考信息
     */
    public void loadBaoKaoInfo(String name, String idCardNo, String cellPhone) {
        // The three arguments go to the model unchanged. A null body is not forwarded to the view
        // and shows a fixed retry toast instead, so showSignUpInfo only ever receives a non-null
        // BaoKaoInfo.
        addDisposable(BaseBeanTransformer.<BaoKaoInfo>transformWithLoading(model.getSignUpInfo(name, idCardNo, cellPhone), getView()).
                subscribeWith(new ErrorObserver<BaoKaoInfo>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Error code 3013 calls showPositionNotFound on the view instead of showing a
                        // toast; every other code toasts the server message.
                        if (errorInfo.getCode() == 3013) {
                            BaoKaoPresenter.this.getView().showPositionNotFound();
                        } else {
                            ToastUtils.show(errorInfo.getMessage());
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(BaoKaoInfo info) {
                        if (info == null) {
                            ToastUtils.show("请求失败，请重试");
                        } else {
                            BaoKaoPresenter.this.getView().showSignUpInfo(info);
                        }
                    }
                }));
    }

    /**
     * 提交报考信息
     */
    public void submitBaoKaoInfo(int examType, BaoKaoInfo info) {
        // A plain SimpleApiErrorListener with no override is used, so failures go to that class's
        // own handling. The success path calls showSignUpSuccess without reading the CommonResult.
        addDisposable(BaseBeanTransformer.transformIntegration(model.signUp(examType, info), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener()) {

                    @Override
                    public void onNext(CommonResult result) {
                        BaoKaoPresenter.this.getView().showSignUpSuccess();
                    }
                }));
    }
}
