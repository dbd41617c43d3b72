/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Observable that
 * runs the request when subscribed. Fixed-path methods resolve against the base URL of the
 * Retrofit instance that builds this interface. The @Url methods take an address from the caller,
 * so the generic get, post and download methods can reach any endpoint. Most calls wrap the parsed
 * bean in retrofit2.Response so callers can also read status codes and headers.
 */
package com.pelterio.ksgj.net;

import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.bean.AppDateSelectBean;
import com.pelterio.ksgj.bean.ResponseStringBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ServiceManager {
    @POST("weather/openPic")
    Observable<Response<BaseBean>> getSplash();

    @POST("appVersion/queryAndroidVersion")
    Observable<Response<BaseBean>> checkUpdate();

    @POST("appLogin/userlogout")
    Observable<Response<BaseBean>> logout();

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Sends a RANGE header so the server can return only part of the file, for example
     * "bytes=1024-" to resume after the first 1024 bytes.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url, @Header("RANGE") String range);

    /**
     * Each map entry becomes one field of an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    @Streaming
    Observable<Response<BaseBean>> post(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The sequence part gets its name here, while headimg carries its own name and filename in its
     * MultipartBody.Part headers.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadPic(@Url String url,@Part("sequence") RequestBody sequence,@Part MultipartBody.Part headimg);

    /**
     * Map values are converted to strings before form encoding, since form fields are text.
     */
    @FormUrlEncoded
    @POST
    @Streaming
    Observable<Response<BaseBean>> postObj(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    @Streaming
    Observable<Response<BaseBean>> post(@Url String url);

    @GET
    @Streaming
    Observable<Response<BaseBean>> get(@Url String url);

    @GET
    @Streaming
    Observable<Response<BaseBean>> get(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<BaseBean>> postjson(@Url String url, @Body RequestBody params);

    @POST("sale/homeSales")
    Observable<Response<BaseBean>> postwithparams(@Body HashMap<String, String> params);


    @GET("versionupdate/checkUpdate")
    Observable<Response<BaseBean>> updateApp(@Query("client") String client);


    @POST("date/dateSelect")
    Observable<Response<AppDateSelectBean>> getAppSelectTimes(@Body RequestBody params);

    @POST("oa/getOAToken")
    Observable<Response<ResponseStringBean>> getOaToken(@Body RequestBody params);
}
