/*
 * Builds the networking stack as plain factory methods: two certificate-pinned OkHttpClients, two
 * identically configured Retrofit instances and the API services created from them. The base
 * client has timeouts and pinning only; the full client adds a response cache, connection retry, a
 * header interceptor reading the access token from SessionStorage per request, and a
 * TokenRefreshAuthenticator. That authenticator needs a TokenRefreshApi, which needs a Retrofit,
 * which needs a client, so the refresh API must come from a client other than the one carrying the
 * authenticator.
 */
package app.di.module;

import android.text.TextUtils;

import app.repository.session.SessionStorage;
import app.network.api.BillingRetrofitApi;
import app.network.api.TokenRefreshApi;
import app.network.api.TokenRefreshAuthenticator;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.google.gson.Gson;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Interceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;

/**
 * Provides the HTTP clients, Retrofit instances and API services.
 */
public class NetworkModule {

    /**
     * Base URL of the backend, read when the module is created. The system property
     * "alphacomm.base.url" overrides it, e.g. to point the app at a local server.
     */
    private final String baseUrl = System.getProperty("alphacomm.base.url", "https://api.backend.example/api/v1/");

    /**
     * Returns a client with 15-second connect, read and write timeouts and pinning for the backend
     * host; no headers, cache or authenticator are attached.
     */
    public OkHttpClient provideBaseOkHttpClient() {
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // OkHttp accepts the connection if any certificate in the chain matches one of the pins
        // listed for the host, so either of the two keys may be served.
        pinnerBuilder.add("api.backend.example", "sha256/VWjHjSpeah6E311uGHlBiivRONnV1qc4tZz0ykZfkJg=");
        pinnerBuilder.add("api.backend.example", "sha256/LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U=");
        CertificatePinner certificatePinner = pinnerBuilder.build();

        OkHttpClient.Builder config = new OkHttpClient.Builder();
        // 15 second timeouts
        config.connectTimeout(15L, TimeUnit.SECONDS);
        config.readTimeout(15L, TimeUnit.SECONDS);
        config.writeTimeout(15L, TimeUnit.SECONDS);
        config.certificatePinner(certificatePinner);
        return config.build();
    }

    /**
     * Builds the authenticated client; storage is read inside the interceptor, so a token saved
     * after this client is built is still sent.
     */
    public OkHttpClient provideOkHttpClient(final SessionStorage storage,
                                  final TokenRefreshAuthenticator authenticator) {

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        pinnerBuilder.add("api.backend.example", "sha256/VWjHjSpeah6E311uGHlBiivRONnV1qc4tZz0ykZfkJg=");
        pinnerBuilder.add("api.backend.example", "sha256/LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U=");
        CertificatePinner certificatePinner = pinnerBuilder.build();
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        // 15 second timeouts
        config.readTimeout(15L, TimeUnit.SECONDS);
        config.writeTimeout(15L, TimeUnit.SECONDS);
        // 10 MB cache in the app's cache directory
        config.cache(new Cache(AlphaCommApp.instance.getCacheDir(), 10 * 1024 * 1024));
        // Lets OkHttp silently retry a request after a connectivity failure.
        config.retryOnConnectionFailure(true);
        config.certificatePinner(certificatePinner);
        // Adds common headers and, outside the register/refresh/verify calls, the bearer token
        Interceptor headerInterceptor = chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // The language header follows the app's current locale at request time, not when the
            // client was built.
            builder.addHeader("lang", AlphaCommApp.instance.getLocale().getLanguage());
            builder.addHeader("Accept", "application/json");
            builder.addHeader("source", "mobile_android");
            // register and refresh match anywhere in the path, while verify must match the whole
            // path: /api/v1/verify gets no token, but /api/v1/verify/code would get one.
            if (!request.url().encodedPath().contains("register")
                    && !request.url().encodedPath().contains("refresh")
                    && !request.url().encodedPath().equals("/api/v1/verify")) {
                // TextUtils.isEmpty covers both null and empty tokens, so requests made before a
                // token is stored go out without an Authorization header.
                if (!TextUtils.isEmpty(storage.getAccessToken())) {
                    builder.addHeader("Authorization", new StringBuilder("Bearer ").append(storage.getAccessToken()).toString());
                }
            }
            Request finalRequest = builder.build();
            return chain.proceed(finalRequest);
        };
        config.addInterceptor(headerInterceptor);
        // OkHttp calls the authenticator when a response comes back 401, letting it supply a
        // retried request.
        config.authenticator(authenticator);

        return config.build();
    }

    public Retrofit provideBaseRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL that does not end in a slash, so an override through the
        // system property must keep the trailing slash.
        builder.baseUrl(baseUrl);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        builder.client(okHttpClient);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written as year-month-day with no time part.
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        // Only fields annotated with @Expose are serialized or deserialized; a model field without
        // it is ignored silently.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        return builder.build();
    }

    public Retrofit provideAuthRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        builder.client(okHttpClient);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        return builder.build();
    }

    public TokenRefreshAuthenticator provideAuthenticator(TokenRefreshApi api, SessionStorage session) {
        return new TokenRefreshAuthenticator(api, session);
    }

    /**
     * retrofit.create returns a proxy whose methods issue HTTP calls through that Retrofit's
     * client and converters.
     */
    public BillingRetrofitApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(BillingRetrofitApi.class);
    }

    public TokenRefreshApi provideTokenApi(Retrofit retrofit) {
        return retrofit.create(TokenRefreshApi.class);
    }
}
