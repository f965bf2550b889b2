/*
 * Builds the app's Dagger component anew for each test and calls ApiRepository directly, with
 * blockingFirst turning each observable call into a plain result. signIn creates a subscriber on
 * the shared server and stores its tokens through the repository, so the calls that follow carry
 * them. Each test uses its own number, so the subscribers it creates are separate. The token test
 * reads and changes SessionStorage to steer what the refresh sends.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util.AppUtils;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.data.model.api.request.VoucherRequest;
import com.code.splitters.alphacomm.data.model.api.response.MainBalanceResponse;
import com.code.splitters.alphacomm.data.model.api.response.ResponseBody;
import com.code.splitters.alphacomm.data.model.api.response.TokenResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.data.ApiRepository;
import app.di.component.DaggerAppComponent;
import app.di.module.AppModule;
import app.di.module.NetworkModule;
import app.repository.session.SessionStorage;
import retrofit2.Response;
import server.BackendServer;

/**
 * The app's network classes as its component joins them (the two OkHttp clients, Retrofit,
 * TokenRefreshAuthenticator, BillingApiImpl, ApiRepository) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static BackendServer server;

    private ApiRepository repository;
    private SessionStorage session;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    @Before
    public void buildComponent() {
        Application app = RuntimeEnvironment.getApplication();
        // Built before each test, so each test gets repository and session objects from its own
        // component.
        DaggerAppComponent component = new DaggerAppComponent(new AppModule(), new NetworkModule(), app, null);
        repository = (ApiRepository) component.repositoryProvider.get();
        session = component.sessionStorageProvider.get();
    }

    private BackendServer.Tokens signIn(String msisdn, double balance) {
        BackendServer.Tokens tokens = server.createSubscriber(msisdn, Harness.PIN, balance);
        // The tokens go in through saveSession, the same call used after verification, so later
        // requests carry them.
        repository.saveSession(tokens.accessToken, tokens.refreshToken, tokens.tokenType, tokens.expiresIn, msisdn);
        return tokens;
    }

    private double balance() {
        Response<ResponseBody<MainBalanceResponse>> response = repository.getMainBalance().blockingFirst();
        // Fails the test on any status other than 200 before the amount is read.
        assertEquals(200, response.code());
        return response.body().getData().getAmount();
    }

    @Test
    public void signUpCallsGiveASessionThatAuthorisesTheNextCalls() {
        String msisdn = "31611110001";
        Response<String> registered = repository.requestRegistration(msisdn).blockingFirst();
        assertTrue(registered.isSuccessful());

        Response<TokenResponse> verified =
                repository.verifyRegistration(msisdn, server.smsCode(msisdn)).blockingFirst();
        assertTrue(verified.isSuccessful());
        TokenResponse tokens = verified.body();
        repository.saveSession(tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getTokenType(),
                tokens.getExpiresIn(), msisdn);

        // A newly registered subscriber has no PIN and no credit yet.
        assertFalse(repository.getHasPin().blockingFirst().body().getData().isHasPin());
        assertEquals(0.0, balance(), 0.001);
    }

    @Test
    public void theBalanceReadGivesTheSubscribersCredit() {
        signIn("31611110002", 12.5);
        Response<ResponseBody<MainBalanceResponse>> response = repository.getMainBalance().blockingFirst();
        MainBalanceResponse balance = response.body().getData();
        assertEquals(12.5, balance.getAmount(), 0.001);
        assertEquals("EUR", balance.getCurrency());
        // The first detail entry is the main credit, and it carries a validity date.
        assertEquals("main", balance.getMainBalanceDetailResponse().get(0).getType());
        assertTrue(balance.getMainBalanceDetailResponse().get(0).getValidUntil() != null);
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheNewTokensSaved() {
        String msisdn = "31611110003";
        BackendServer.Tokens old = signIn(msisdn, 7);
        // The server stops accepting the current access token, so the next call gets 401 and a
        // refresh is needed.
        server.expireAccessToken(msisdn);

        // The call still succeeds, and both saved tokens have been replaced.
        assertEquals(7.0, balance(), 0.001);
        assertNotEquals(old.accessToken, session.getAccessToken());
        assertNotEquals(old.refreshToken, session.getRefreshToken());
        String refreshed = session.getAccessToken();
        // A second call must reuse the refreshed token without refreshing again.
        assertEquals(7.0, balance(), 0.001);
        assertEquals("the new token is used as it is", refreshed, session.getAccessToken());

        // A refresh token that is spent gets no new tokens: the call ends with its 401.
        session.setRefreshToken(old.refreshToken);
        server.expireAccessToken(msisdn);
        assertEquals(401, repository.getMainBalance().blockingFirst().code());
        // The failed refresh leaves the saved access token as it was.
        assertEquals(refreshed, session.getAccessToken());
    }

    @Test
    public void anErrorBodyIsTurnedIntoItsMessage() {
        signIn("31611110004", 1);
        // Redeeming raises the credit from 1 to 16, so this voucher is worth 15.
        assertTrue(repository.redeemVoucher(new VoucherRequest("567856785678")).blockingFirst().isSuccessful());
        assertEquals(16.0, balance(), 0.001);

        Response<Void> again = repository.redeemVoucher(new VoucherRequest("567856785678")).blockingFirst();
        // The repeated code is refused with 422, and getErrorMessage reads the message out of the
        // error body.
        assertEquals(422, again.code());
        assertEquals("Deze voucher is al gebruikt", AppUtils.getErrorMessage(again.errorBody()));
        // A refused voucher leaves the credit unchanged.
        assertEquals(16.0, balance(), 0.001);
    }
}
