package app.network.api;

import com.code.splitters.alphacomm.data.model.api.request.RefreshTokenRequest;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Same "refresh" path and body as BillingRetrofitApi.refreshToken, but returns a Call.
 */
public interface TokenRefreshApi {

    @POST("refresh")
    Call<TokenResponse> refreshToken(@Body RefreshTokenRequest body);

}
