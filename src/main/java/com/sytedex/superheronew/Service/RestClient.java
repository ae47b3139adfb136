/*
 * Builds one Retrofit ApiService on an OkHttp client when the class loads, and returns it through
 * getApiService. The base URL comes from the native getBaseAPIJNI, so native-lib is loaded first
 * in the static block. Every request passes through an interceptor that sets JSON Content-Type and
 * Accept headers, and response bodies are parsed by Gson.
 */
package com.sytedex.superheronew.Service;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static ApiService apiService;
    private static Context appContext;

    private static OkHttpClient httpClient;


    private String errorMessage = "Something went wrong.. Please try again later"; // default errorMessage;

    private final static RestClient instance = new RestClient(appContext);

    // Loads the native library and builds the shared HTTP client and API service once.
    static {
        // Must run before the getBaseAPIJNI call below, because calling that native method before
        // its library is loaded throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {

                        Request original = chain.request();
                        // header() replaces any existing value with the same name. The method and
                        // body are copied unchanged, so each request passes through as it was sent
                        // apart from these two headers.
                        Request.Builder newBuilder = original.newBuilder()
                                .header("Content-Type", "application/json")
                                .header("Accept", "application/json")
                                .method(original.method(), original.body());

                        Request newRequest = newBuilder.build();
                        return chain.proceed(newRequest);
                    }
                });

        // Allows up to one minute to connect and one minute between reads, and lets OkHttp retry
        // after a connection failure.
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        okHttpClientBuilder.retryOnConnectionFailure(true);
        httpClient = okHttpClientBuilder.build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();


        Gson gson = new Gson();

        // Retrofit requires the base URL to end in a slash, so the native string must end in one
        // for api.php to resolve beneath it.
        retrofitBuilder.baseUrl(getBaseAPIJNI()).client(httpClient).addConverterFactory(GsonConverterFactory.create(gson));

        Retrofit retrofit = retrofitBuilder.build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Stores the given context in the shared static field, overwriting whatever an earlier
     * construction stored.
     */
    public RestClient(Context app_context) {
        appContext = app_context;
    }

    /**
     * Returns the single service built in the static block, the same object on every call.
     */
    public static ApiService getApiService() {
        return apiService;
    }


    public native static String getBaseAPIJNI();
}
