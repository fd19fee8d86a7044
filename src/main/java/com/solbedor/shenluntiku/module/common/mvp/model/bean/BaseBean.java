package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import me.garrevex.man.integration.result.CommonResult;

/**
 * The server's answer envelope: {"status_code": int, "message": String, "data": T}. A status_code of
 * SUCCESS carries data; BaseBeanTransformer unwraps it or turns any other code into a BusinessError.
 */
public class BaseBean<T> extends CommonResult {
    public static final int SUCCESS = 200;

    private T data;

    public T getData() {
        return data;
    }
}
