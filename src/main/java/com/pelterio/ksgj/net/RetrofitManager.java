/*
 * Keeps one process-wide Retrofit service and sends every request through it. Each post, get or
 * postwithjson call gets its Observable from ServiceManager and runs it on an io thread, with
 * results on the main thread. The reply goes to a CallBackObserver, which converts the envelope to
 * the callback's declared type, or reports a conversion error as PARSE_ERROR. reset swaps
 * apiService for one built against the current base address.
 */
package com.pelterio.ksgj.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.base.DLBaseViewModel;
import com.pelterio.ksgj.net.Interceptor.TokenInterceptor;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends requests to Api.BASE_URL with the token of the time the client was built (reset() after
 * signing in) and hands each reply's data to the callback as its type, on the main thread.
 */
public class RetrofitManager {
    /**
     * One Gson serves the converter, postwithjson and convert, so request bodies and reply data
     * use the same settings.
     */
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static RetrofitManager retrofitManager;
    /**
     * Replaced on each reset; a ServiceManager taken from getApiService earlier keeps the old
     * client and base address.
     */
    private ServiceManager apiService;

    public static synchronized RetrofitManager getRetrofitManager() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    private RetrofitManager() {
        reset();
    }

    /**
     * Rebuilds the client against the current Api.BASE_URL; requests carry the current AppConstant.Token.
     */
    public void reset() {
        // The first interceptor reads AppConstant.Token each time a request is sent. null leaves
        // the request unchanged; otherwise a "token" header is set, replacing any existing one.
        // Because it is added first, it runs before TokenInterceptor, which sees the header. The
        // connect timeout is 15 s and the read timeout 30 s.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> AppConstant.Token == null ? chain.proceed(chain.request())
                        : chain.proceed(chain.request().newBuilder().header("token", AppConstant.Token).build()))
                .addInterceptor(new TokenInterceptor())
                .build();
        // Api.BASE_URL is read only here, so a changed address takes effect only after the next
        // reset.
        apiService = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServiceManager.class);
    }

    public ServiceManager getApiService() {
        return apiService;
    }

    public <T> void post(BaseView view, BasePresenter presenter, String url, HttpCallBack<T> callBack) {
        request(apiService.post(url), new CallBackObserver<>(presenter, callBack));
    }

    /**
     * Form post of params.
     */
    public <T> void post(BaseView view, BasePresenter presenter, String url, Map<String, String> params, HttpCallBack<T> callBack) {
        request(apiService.post(url, params), new CallBackObserver<>(presenter, callBack));
    }

    /**
     * Form post for view models.
     */
    public static <T> void post(BaseView view, DLBaseViewModel viewModel, String url, Map<String, String> params, HttpCallBack<T> callBack) {
        // This static form reaches the instance through getRetrofitManager and ties the observer
        // to the view model instead of a presenter.
        request(getRetrofitManager().apiService.post(url, params), new CallBackObserver<>(viewModel, callBack));
    }

    /**
     * Posts body (a map, list or bean) as JSON.
     */
    public <T> void postwithjson(BaseView view, BasePresenter presenter, String url, Object body, HttpCallBack<T> callBack) {
        // The body is serialized with the shared Gson, so a map of "a" to 1 is sent as {"a":1}
        // with the JSON media type.
        request(apiService.postjson(url, RequestBody.create(JSON, GSON.toJson(body))), new CallBackObserver<>(presenter, callBack));
    }

    public <T> void postobj(BaseView view, BasePresenter presenter, String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        request(apiService.postObj(url, params), new CallBackObserver<>(presenter, callBack));
    }

    public <T> void get(BaseView view, BasePresenter presenter, String url, HttpCallBack<T> callBack) {
        request(apiService.get(url), new CallBackObserver<>(presenter, callBack));
    }

    private static void request(Observable<Response<BaseBean>> call, CallBackObserver<?> observer) {
        call.compose(RxScheduler.Obs_io_main()).subscribe(observer);
    }

    /**
     * The callback's type made from the reply: the envelope itself for BaseBean (or no type),
     * the data's JSON text for String, else Gson's bean of the data.
     */
    private static Object convert(BaseBean bean, Type type) {
        if (type == null || type == BaseBean.class) {
            return bean;
        }
        JsonElement data = bean.getData();
        // For String the data's JSON text is passed on: data {"n":1} arrives as the text {"n":1},
        // and missing data as null.
        if (type == String.class) {
            return data == null ? null : data.toString();
        }
        // Any other type, such as a bean class or a parameterized List type, is built by Gson from
        // the data element.
        return GSON.fromJson(data, type);
    }

    private static class CallBackObserver<T> extends PersonalObserver<Response<BaseBean>> {
        private final HttpCallBack<T> callBack;

        CallBackObserver(BasePresenter presenter, HttpCallBack<T> callBack) {
            super(presenter);
            this.callBack = callBack;
        }

        CallBackObserver(DLBaseViewModel viewModel, HttpCallBack<T> callBack) {
            super(viewModel);
            this.callBack = callBack;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onSuccess(Response<BaseBean> response) {
            T result;
            try {
                // The cast is unchecked because T is erased, so the callback receives whatever
                // convert built for mType.
                result = (T) convert(response.body(), callBack.mType);
            } catch (JsonParseException e) {
                // Gson's type-mismatch errors are JsonParseExceptions, so bad data reaches onFail
                // as PARSE_ERROR and onSuccess is skipped.
                onFail(NetExceptionHandle.handleException(e));
                return;
            }
            callBack.onSuccess(result);
        }

        @Override
        protected void onFail(NetExceptionHandle.ERROR error) {
            callBack.onFail(error);
        }
    }
}
