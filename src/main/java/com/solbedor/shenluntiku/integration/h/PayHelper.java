/*
 * Runs the Alipay PayTask on a new thread and posts its result map, wrapped in a PayResult, as
 * event 8200 on EventManager; callers learn the outcome only through that event.
 */
package com.solbedor.shenluntiku.integration.h;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import me.garrevex.man.integration.EventManager;

public class PayHelper {

    public static void pay(Activity activity, String orderInfo) {
        new Thread(() -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            EventManager.getInstance().post(8200, new PayResult(result));
        }).start();


    }
}
