/*
 * Keeps the member's token in the private preferences file that Repository also uses for its
 * member JSON, so one file holds both. A lazily made singleton serves the token calls. Having any
 * token counts as registered, and clearAllData wipes every key in that file, the member JSON
 * included.
 */
package business.tiki.tikiclient.core.repository;

import android.content.Context;
import android.content.SharedPreferences;

import business.tiki.tikiclient.App;

/**
 * The member's token, kept in the app's preferences.
 */
public class PreferencesHelper {

    static final String PREFERENCES = "tiki_client";
    private static final String TOKEN = "token";

    private static PreferencesHelper instance;

    public static synchronized PreferencesHelper getInstance() {
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }

    /**
     * Package-visible so Repository writes to the same file. It works only after App.onCreate has
     * set the App instance.
     */
    static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        preferences().edit().putString(TOKEN, token).apply();
    }

    public String loadToken() {
        return preferences().getString(TOKEN, null);
    }

    public boolean isRegisteredUser() {
        return loadToken() != null;
    }

    public void clearAllData() {
        preferences().edit().clear().apply();
    }
}
