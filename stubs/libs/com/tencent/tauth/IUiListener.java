// Stand-in for the QQ open SDK (com.tencent.tauth, qqopensdk): not served by the registry; only what this project calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
