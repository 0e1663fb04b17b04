/*
 * Singleton HTTP layer that turns each SDK API call into an asynchronous Retrofit request through
 * CoreService and reports exactly one outcome through U1693RequestCallback. One holder-created
 * instance builds a single OkHttp client with debug body logging and a Gson converter, and every
 * endpoint shares it. Each public method only creates its Call and passes it to callEnqueue.
 * callEnqueue turns the HTTP status, a missing body or the response err_code into onSuccess or
 * onFailure.
 */
package com.pelnerix.sdk.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalnenex.BuildConfig;
import com.pelnerix.sdk.bean.SimpleResponse;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.utils.U1693Log;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CoreHttpHelper {

    private final CoreService mService;

    /**
     * Uses the holder idiom: the instance is built when SingletonHolder is first loaded, and JVM
     * class initialization ensures only one instance is created even if several threads call at
     * once.
     */
    public static CoreHttpHelper getInstance() {
        return SingletonHolder.sInstance;
    }

    private CoreHttpHelper() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // In debug builds only, BODY level logs the headers and full bodies of every request and
        // response, including the params JSON and sign fields.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.addInterceptor(interceptor);
        OkHttpClient client = httpBuilder.build();

        Gson gson = new GsonBuilder().create();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("u1693.baseUrl", "https://api.sdk-service.example"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mService = retrofit.create(CoreService.class);
    }

    /**
     * 初始化接口
     */
    public void init(Map<String, Object> params, U1693RequestCallback callback) {
        Call<SimpleResponse> call = mService.init(params);
        callEnqueue(call, callback);
    }

    /**
     * 登录接口
     */
    public void login(Map<String, Object> params, U1693RequestCallback callback) {
        Call<SimpleResponse> call = mService.login(params);
        callEnqueue(call, callback);
    }

    public void uploadRoleInfo(Map<String, Object> params, U1693RequestCallback callback) {
        Call<SimpleResponse> call = mService.uploadRoleData(params);
        callEnqueue(call, callback);
    }

    public void pay(Map<String, Object> params, U1693RequestCallback callback) {
        Call<SimpleResponse> call = mService.pay(params);
        callEnqueue(call, callback);
    }

    public void payNotice(Map<String, Object> params, U1693RequestCallback callback) {
        Call<SimpleResponse> call = mService.payNotice(params);
        callEnqueue(call, callback);
    }

    /**
     * Outcomes, with examples: HTTP 200 with a body and err_code 0 calls onSuccess(data). HTTP 200
     * with a body and err_code 5 calls onFailure(5, err_msg). HTTP 200 without a body calls
     * onFailure(200, "body is null!"). Any other status, such as 500, calls onFailure(500, ...).
     * The callback is dereferenced without a null check.
     */
    private void callEnqueue(Call<SimpleResponse> call, U1693RequestCallback callback) {
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                // On Android, Retrofit's default callback executor delivers both onResponse and
                // onFailure on the main thread, so the callback's code runs there.
                U1693Log.d("response = " + response.toString());
                if (response.code() == 200) {
                    if (response.body() != null) {
                        U1693Log.d("response body = " + response.body());
                        if (response.body().getErr_code() == 0) {
                            callback.onSuccess(response.body().getData());
                        } else {
                            callback.onFailure(response.body().getErr_code(), response.body().getErr_msg());
                        }
                    } else {
                        callback.onFailure(response.code(), "body is null!");
                    }
                } else {
                    callback.onFailure(response.code(), "request data fail!");
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                // -1 marks a failure with no usable response, such as a network or conversion
                // error. U1693ApiManager also uses -1 for a missing uid, so callers cannot tell
                // the two apart by the code alone.
                callback.onFailure(-1, "request data fail!");
                U1693Log.d("throwable = " + t.getMessage());
            }
        });
    }

    private static class SingletonHolder {
        private static final CoreHttpHelper sInstance = new CoreHttpHelper();
    }
}
