/*
 * Retrofit interface declaring five form-encoded POST endpoints. Each takes the params-plus-sign
 * field map built by U1693ApiManager and returns a SimpleResponse envelope. Because every path
 * starts with a slash, it resolves against the host root of the base URL.
 */
package com.pelnerix.sdk.http;

import com.pelnerix.sdk.bean.SimpleResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CoreService {
    @FormUrlEncoded
    @POST("/user/jh_init")
    Call<SimpleResponse> init(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/user/jh_login_handler")
    Call<SimpleResponse> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/data/jh_pay_handler")
    Call<SimpleResponse> pay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/user/jh_upload_role")
    Call<SimpleResponse> uploadRoleData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/pay/jh_test_pay")
    Call<SimpleResponse> payNotice(@FieldMap Map<String, Object> params);
}
