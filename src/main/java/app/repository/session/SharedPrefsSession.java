/*
 * Persists the session values in a SecurePreferences store, one string per fixed key. Each setter
 * makes its own edit and applies it, and each getter reads its key with an empty-string default,
 * so a missing value and a cleared one look the same.
 */
package app.repository.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class SharedPrefsSession implements SessionStorage {

    /**
     * Stored key names. Renaming one leaves earlier saved values unreachable, because the getter
     * then finds nothing under the new key and returns the default.
     */
    private static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    private static final String PREF_KEY_MOBILE_NUMBER = "PREF_KEY_MOBILE_NUMBER";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_TOKEN_TYPE = "PREF_KEY_TOKEN_TYPE";
    private static final String PREF_KEY_EXPIRES_IN = "PREF_KEY_EXPIRES_IN";

    public SharedPreferences prefs;

    @SuppressWarnings("WeakerAccess")
    public SharedPrefsSession(Context context, String prefsName) {
        // prefsName is passed to SecurePreferences as the name of the store.
        this.prefs = new SecurePreferences(context, "", prefsName);
    }

    @Override
    public String getRefreshToken() {
        return prefs.getString(PREF_KEY_REFRESH_TOKEN, "");
    }

    @Override
    public String getMobileNumber() {
        return prefs.getString(PREF_KEY_MOBILE_NUMBER, "");
    }

    @Override
    public String getAccessToken() {
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, "");
    }

    @Override
    public void setRefreshToken(String token) {
        // Under the SharedPreferences contract, apply() updates the in-memory values at once and
        // writes to disk in the background, so a get right after sees the new value.
        prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, token).apply();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        prefs.edit().putString(PREF_KEY_MOBILE_NUMBER, mobileNumber).apply();
    }

    @Override
    public void setAccessToken(String token) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, token).apply();
    }

    @Override
    public void setTokenType(String tokenType) {
        prefs.edit().putString(PREF_KEY_TOKEN_TYPE, tokenType).apply();
    }

    @Override
    public void setExpiresIn(String expiresIn) {
        prefs.edit().putString(PREF_KEY_EXPIRES_IN, expiresIn).apply();
    }
}
