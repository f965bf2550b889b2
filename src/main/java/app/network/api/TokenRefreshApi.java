package app.network.api;

import com.code.splitters.alphacomm.data.model.api.request.RefreshTokenRequest;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import l.k0.l_2;

/**
 * Same "refresh" path and body as BillingRetrofitApi.refreshToken, but returns l.d_2.
 */
public interface TokenRefreshApi {

    @l_2("refresh")
    l.d_2<TokenResponse> refreshToken(@l.k0.a RefreshTokenRequest body);

}
