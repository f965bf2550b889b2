/*
 * Contract for the saved login session. tokenType and expiresIn have setters only, so nothing in
 * this interface reads them back.
 */
package app.repository.session;

public interface SessionStorage {

    String getRefreshToken();
    String getMobileNumber();
    String getAccessToken();

    void setRefreshToken(String token);
    void setMobileNumber(String mobileNumber);
    void setAccessToken(String token);
    void setTokenType(String tokenType);
    void setExpiresIn(String expiresIn);
}
