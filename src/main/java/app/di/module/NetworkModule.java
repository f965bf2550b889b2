package app.di.module;

import android.text.TextUtils;

import app.repository.session.SessionStorage;
import app.network.api.BillingRetrofitApi;
import app.network.api.TokenRefreshApi;
import app.network.api.TokenRefreshAuthenticator;

import com.code.splitters.alphacomm.AlphaCommApp;
import com.google.gson.Gson;

import i.b0;
import i.y;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.j0.a.a;

/**
 * Provides the HTTP clients, Retrofit instances and API services.
 */
public class NetworkModule {

    /**
     * Client without the header interceptor, disk cache or authenticator. It registers the same
     * two sha256 entries for the backend host and sets three fields to 15 seconds.
     */
    public b0 provideBaseOkHttpClient() {
        i.h_2.a pinnerBuilder = new i.h_2.a();
        pinnerBuilder.a("api.backend.example", "sha256/VWjHjSpeah6E311uGHlBiivRONnV1qc4tZz0ykZfkJg=");
        pinnerBuilder.a("api.backend.example", "sha256/LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U=");
        i.h_2 httpCache = pinnerBuilder.a();

        b0.a config = new b0.a();
        // 15 second timeouts
        config.y = i.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
        config.z = i.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
        config.A = i.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
        config.a(httpCache);
        return new b0(config);
    }

    /**
     * Client for calls that need headers and tokens: a disk cache, a per-request header
     * interceptor and the given authenticator.
     */
    public b0 provideOkHttpClient(final SessionStorage storage,
                                  final TokenRefreshAuthenticator authenticator) {

        i.h_2.a pinnerBuilder = new i.h_2.a();
        pinnerBuilder.a("api.backend.example", "sha256/VWjHjSpeah6E311uGHlBiivRONnV1qc4tZz0ykZfkJg=");
        pinnerBuilder.a("api.backend.example", "sha256/LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U=");
        i.h_2 httpCache = pinnerBuilder.a();
        b0.a config = new b0.a();
        // 15 second timeouts
        config.z = i.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
        config.A = i.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
        // 10 MB cache in the app's cache directory
        config.k = new i.d_2(AlphaCommApp.instance.getCacheDir(), 10 * 1024 * 1024);
        config.f = true;
        config.a(httpCache);
        // Adds common headers and, outside the register/refresh/verify calls, the bearer token
        y headerInterceptor = chain -> {
            i.d0 request = ((i.l0.h.g_2) chain).f;
            i.d0.a builder = request.c();
            // Read when each request is sent, so a locale change applies to the next request
            // without rebuilding the client.
            builder.a("lang", AlphaCommApp.instance.getLocale().getLanguage());
            builder.a("Accept", "application/json");
            builder.a("source", "mobile_android");
            // contains matches anywhere, so any value holding "register" or "refresh" goes without
            // a token. The verify value must match the whole string exactly.
            if (!request.b.b().contains("register")
                    && !request.b.b().contains("refresh")
                    && !request.b.b().equals("/api/v1/verify")) {
                // With no stored token, the request goes out with no Authorization header instead
                // of an empty Bearer value.
                if (!TextUtils.isEmpty(storage.getAccessToken())) {
                    builder.a("Authorization", new StringBuilder("Bearer ").append(storage.getAccessToken()).toString());
                }
            }
            i.d0 finalRequest = builder.a();
            return ((i.l0.h.g_2) chain).a(finalRequest);
        };
        config.c.add(headerInterceptor);
        config.g = authenticator;

        return new b0(config);
    }

    /**
     * Dates are read and written with a four-digit year and two-digit month and day, with no time
     * part.
     */
    public d0 provideBaseRetrofit(b0 okHttpClient) {
        d0.b builder = new d0.b();
        builder.a("https://api.backend.example/api/v1/");
        l.i0.a.h_2 cadapter = new l.i0.a.h_2(null, false);
        builder.e.add(Objects.requireNonNull(cadapter, "factory == null"));
        builder.b = Objects.requireNonNull(Objects.requireNonNull(okHttpClient, "client == null"), "factory == null");
        d.d.b.e_2 gsonBuilder = new d.d.b.e_2();
        gsonBuilder.h = "yyyy-MM-dd";
        gsonBuilder.a = gsonBuilder.a.a();
        Gson gson = gsonBuilder.a();
        a adapter = new a(gson);
        builder.d.add(Objects.requireNonNull(adapter, "factory == null"));
        return builder.a();
    }

    /**
     * Same setup as provideBaseRetrofit; the two differ only in the client passed in.
     */
    public d0 provideAuthRetrofit(b0 okHttpClient) {
        d0.b builder = new d0.b();
        builder.a("https://api.backend.example/api/v1/");
        l.i0.a.h_2 cadapter = new l.i0.a.h_2(null, false);
        builder.e.add(Objects.requireNonNull(cadapter, "factory == null"));
        builder.b = Objects.requireNonNull(Objects.requireNonNull(okHttpClient, "client == null"), "factory == null");
        d.d.b.e_2 gsonBuilder = new d.d.b.e_2();
        gsonBuilder.h = "yyyy-MM-dd";
        gsonBuilder.a = gsonBuilder.a.a();
        Gson gson = gsonBuilder.a();
        a adapter = new a(gson);
        builder.d.add(Objects.requireNonNull(adapter, "factory == null"));
        return builder.a();
    }

    /**
     * Builds a new authenticator per call around the given API and session storage.
     */
    public TokenRefreshAuthenticator provideAuthenticator(TokenRefreshApi api, SessionStorage session) {
        return new TokenRefreshAuthenticator(api, session);
    }

    /**
     * The service follows whichever Retrofit instance is injected; this method does not choose
     * between base and auth.
     */
    public BillingRetrofitApi provideAuthApi(d0 retrofit) {
        return retrofit.a(BillingRetrofitApi.class);
    }

    public TokenRefreshApi provideTokenApi(d0 retrofit) {
        return retrofit.a(TokenRefreshApi.class);
    }
}
