/*
 * Wraps the map from an Alipay payment, keeping only its resultStatus, result and memo entries;
 * other keys are ignored and a null map leaves all three null. Both checks read resultStatus
 * alone.
 */
package com.solbedor.shenluntiku.integration.h;

import android.text.TextUtils;

import java.util.Map;

import me.garrevex.man.util.ToastUtils;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }

    public boolean isCancelled() {

        // Only 6001 and 6002 count as cancelled, and each shows its own toast, so this check has a
        // visible side effect; an empty or any other status returns false.
        if (!TextUtils.isEmpty(resultStatus)) {
            if (resultStatus.equals("6001")) {
                ToastUtils.show("用户取消");
                return true;
            } else if (resultStatus.equals("6002")) {
                ToastUtils.show("网络超时");
                return true;
            }
        }

        return false;

    }

    public boolean isSuccess() {
        // True only for exactly "9000", so a status that is neither success nor cancelled is left
        // to the caller.
        return !TextUtils.isEmpty(resultStatus) && resultStatus.equals("9000");
    }
}
