package app.network.api;

import com.code.splitters.alphacomm.data.model.api.request.RefreshTokenRequest;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import app.repository.session.SessionStorage;

import i.c_2;
import i.d0;
import i.g0;
import i.i0;

import java.io.IOException;

import l.c0;

/**
 * Called after a rejected response; returns a rebuilt request carrying a fresh token, or null so
 * that no retry is made.
 */
public class TokenRefreshAuthenticator implements c_2 {


    public SessionStorage tokenStore;
    public TokenRefreshApi refreshService;

    public TokenRefreshAuthenticator(TokenRefreshApi refreshService,SessionStorage authStore) {
        this.tokenStore = authStore;
        this.refreshService = refreshService;
    }

    @Override
    public d0 a(i0 route, g0 response) throws IOException {
        // Without a refresh service no refresh is attempted and no retry is made.
        if (refreshService == null) return null;

        // Sends the refresh token currently held in the store.
        c0 apiResponse = refreshService.refreshToken(new RefreshTokenRequest(tokenStore.getRefreshToken())).m();

        if (apiResponse != null) {
            TokenResponse tokenResponse = (TokenResponse) apiResponse.b;

            // All four token fields are stored before the header is built, because the header
            // reads the access token back from the store.
            tokenStore.setRefreshToken(tokenResponse.getRefreshToken());
            tokenStore.setAccessToken(tokenResponse.getAccessToken());
            tokenStore.setExpiresIn(tokenResponse.getExpiresIn());
            tokenStore.setTokenType(tokenResponse.getTokenType());

            // Retry the failed request with the new access token
            d0.a builder = response.c.c();
            // For example, access token abc gives the header value "Bearer abc".
            builder.b("Authorization", new StringBuilder("Bearer ")
                    .append(tokenStore.getAccessToken()).toString());
            return builder.a();
        }

        return null;
    }

}
