/*
 * Requests an object-storage STS write token from the host named by @BaseUrl, sending the secret
 * as a query parameter. The result is a Call, so the caller must run it.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.api;

import com.solbedor.shenluntiku.integration.aliyunoss.StsToken;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import me.garrevex.man.integration.http.BaseUrl;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(value = "https://sts.example/")
public interface StsTokenService {

    ///获取STS写入权限
    @GET("index.php/Oss/Exam/getSTSWrite")
    Call<BaseBean<StsToken>> getStsToken(@Query("secret") String secret);


}
