/*
 * Drives three user-profile operations for the view: renaming, loading the current user's info,
 * and uploading an avatar before requesting a token for it. Each wraps a model call in a
 * BaseBeanTransformer helper and subscribes with an ErrorObserver, registering the subscription
 * through addDisposable. Loaded user info is both shown and handed to the UserInfoManager
 * singleton.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;

public class UserPresenter extends BasePresenter<UserContract.UserModel, UserContract.UserView> {

    public UserPresenter(UserContract.UserModel model, UserContract.UserView view) {
        super(model, view);
    }

    public void updateNickname(String nickname) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.updateUserInfo(nickname), getView())
                .subscribeWith(new me.garrevex.man.net.error.ErrorObserver(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        showResult((me.garrevex.man.integration.result.CommonResult) o);
                    }

                    public void showResult(@NonNull me.garrevex.man.integration.result.CommonResult result) {
                        // The success result is not read; the view is shown the nickname that was
                        // sent.
                        UserPresenter.this.getView().displayMessage(nickname);
                    }
                })
        );
    }

    public void loadUserInfo() {

        // Read once before the request and captured by the error listener. A login that happens
        // while the request runs does not change the listener's decision.
        UserInfo localInfo = DataHolder.UserInfoManager.getInstance().getUserInfo();

        addDisposable(BaseBeanTransformer.transform(model.loadUserInfo(), getView())
                .subscribeWith(new me.garrevex.man.net.error.ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(me.garrevex.man.net.error.ErrorInfo errorInfo) {
                        // False only when a view is attached and there was no local user at call
                        // time; true in every other case.
                        if (UserPresenter.this.getView() != null && localInfo == null) {
                            return false;
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleUserInfo((UserInfo) o);
                    }

                    public void handleUserInfo(@NonNull UserInfo userInfo) {

                        // The view may be gone when the reply arrives, so it is checked, but login
                        // still runs either way.
                        if (UserPresenter.this.getView() != null) {
                            UserPresenter.this.getView().displayUserInfo(userInfo);
                        }
                        DataHolder.UserInfoManager.getInstance().login(userInfo);

                    }
                }));
    }

    public void uploadAvatar(String avatarLocalPath) {
        try {
            // The key is computed once and shared by the upload and by displayCredentials, so the
            // view gets the same key the file was stored under.
            final String objectKey = OssPathBuilder.buildImagePathWithExtension(avatarLocalPath);

            // Observable.fromCallable defers the upload until subscription, so it runs on the
            // scheduler applied by the transformer.
            addDisposable(BaseBeanTransformer.transform(Observable.fromCallable(() -> OssUploader.upload(objectKey, avatarLocalPath))
                    .flatMap(uploadResult -> model.fetchUserToken(uploadResult)), getView())
                    .subscribeWith(new me.garrevex.man.net.error.ErrorObserver(SimpleApiErrorListener.EMPTY) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            showCredentials((String) o);
                        }

                        public void showCredentials(@NonNull String result) {
                            // The view receives that key together with the String the token
                            // request produced.
                            UserPresenter.this.getView().displayCredentials(objectKey, result);
                        }

                    })
            );
        } catch (Exception e) {
            // Only errors from building the key reach this block. Errors from uploading and the
            // token request go to the error listener.
            e.printStackTrace();
            getView().hideLoading();
            getView().showMessage("上传头像失败,请重试");

        }
    }
}
