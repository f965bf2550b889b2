/*
 * Recovers from an authentication challenge in OkHttp by trading the stored refresh token for a
 * new token set and retrying the rejected request with it. OkHttp calls authenticate with the
 * challenged response. The method calls the refresh endpoint synchronously, writes every returned
 * field into the shared SessionStorage, then reads the access token back from that store to build
 * the Bearer header. Returning null tells OkHttp to give up and hand the challenged response to
 * the caller.
 */
package app.network.api;

import com.code.splitters.alphacomm.data.model.api.request.RefreshTokenRequest;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import app.repository.session.SessionStorage;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

public class TokenRefreshAuthenticator implements Authenticator {


    /**
     * Source of the refresh token sent to the endpoint and destination of the four values it
     * returns; the retry header is read back from here.
     */
    public SessionStorage tokenStore;
    public TokenRefreshApi refreshService;

    public TokenRefreshAuthenticator(TokenRefreshApi refreshService,SessionStorage authStore) {
        this.tokenStore = authStore;
        this.refreshService = refreshService;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // With no refresh service there is nothing to try, so OkHttp gets null and the challenged
        // response goes back to the caller unchanged.
        if (refreshService == null) return null;

        // Blocks the calling OkHttp thread until the refresh call ends; an IOException from it
        // propagates out of authenticate.
        retrofit2.Response<TokenResponse> apiResponse = refreshService.refreshToken(new RefreshTokenRequest(tokenStore.getRefreshToken())).execute();

        // A non-2xx refresh reply falls through to null, leaving the stored tokens untouched.
        if (apiResponse.isSuccessful()) {
            TokenResponse tokenResponse = apiResponse.body();

            // All four fields are stored before the header is built, because the header reads the
            // access token back from the store rather than from tokenResponse.
            tokenStore.setRefreshToken(tokenResponse.getRefreshToken());
            tokenStore.setAccessToken(tokenResponse.getAccessToken());
            tokenStore.setExpiresIn(tokenResponse.getExpiresIn());
            tokenStore.setTokenType(tokenResponse.getTokenType());

            // Retry the failed request with the new access token
            Request.Builder builder = response.request().newBuilder();
            // header() replaces any Authorization header the failed request carried, so the retry
            // sends only "Bearer " followed by the newly stored token.
            builder.header("Authorization", new StringBuilder("Bearer ")
                    .append(tokenStore.getAccessToken()).toString());
            return builder.build();
        }

        return null;
    }

}
