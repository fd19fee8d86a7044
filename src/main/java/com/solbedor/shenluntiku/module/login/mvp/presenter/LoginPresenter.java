/*
 * Runs the login screen's two requests and stores a successful login before the view learns of it.
 * On success, login attaches the phone to the returned token, saves the token in TokenManager,
 * saves the user in UserInfoManager when one is present, and then calls showLogin. checkPhone goes
 * through transformIntegration instead of transformWithLoading and only signals onPhoneChecked.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorObserver;

public class LoginPresenter extends BasePresenter<LoginContract.Model,LoginContract.View2> {

    public LoginPresenter(LoginContract.Model model, LoginContract.View2 view) {
        super(model, view);
    }

    public void login(String phone, String code, String clientId, String pushPlatform) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.login(phone, code, clientId, pushPlatform)
                ,getView())
                .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY){
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleLogin((LoginInfo) o);
                    }

                    public void handleLogin(@NonNull LoginInfo loginInfo) {
                        // The token must be non-null here; the phone that was typed in is attached
                        // to it, so the stored token carries it.
                        loginInfo.getToken().setPhone(phone);
                        TokenManager.getInstance().setToken(loginInfo.getToken());
                        // When the reply has no user, UserInfoManager is not touched, so any user
                        // info already stored stays as it was.
                        if (loginInfo.getUser() != null) {
                            UserInfoManager.getInstance().setUserInfo(loginInfo.getUser());
                        }

                        // Called after both saves, so the view can already read the new token from
                        // TokenManager.
                        getView().showLogin(loginInfo);

                    }
                }));
    }

    public void checkPhone(String phone) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.checkPhone(phone), getView()).subscribeWith(
                new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleCheckPhone((CommonResult) o);
                    }

                    public void handleCheckPhone(@NonNull CommonResult commonResult) {
                        getView().onPhoneChecked();
                    }
                }));

    }
}
