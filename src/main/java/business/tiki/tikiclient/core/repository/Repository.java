package business.tiki.tikiclient.core.repository;

import business.tiki.tikiclient.rest.response.auth.LoginResponse;
import business.tiki.tikiclient.rest.response.registration.RegistrationResponse;

import com.google.gson.Gson;

import retrofit2.Response;

/**
 * The signed-in member. It is kept as JSON in the app's preferences, so it outlives a restart as
 * the kept token does.
 */
public class Repository {

    private static final String USER = "user";

    private static Repository instance;

    private final Gson gson = new Gson();

    public static synchronized Repository getInstance() {
        if (instance == null) {
            instance = new Repository();
        }
        return instance;
    }

    public void saveUser(Response<LoginResponse> response) {
        save(response.body());
    }

    public void saveRegisteredUser(Response<RegistrationResponse> response) {
        save(response.body());
    }

    /**
     * Keeps the answer's JSON; User reads the member's fields from it.
     */
    private void save(Object body) {
        PreferencesHelper.preferences().edit().putString(USER, gson.toJson(body)).apply();
    }

    public User loadUser() {
        String json = PreferencesHelper.preferences().getString(USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void clear() {
        PreferencesHelper.preferences().edit().remove(USER).apply();
    }
}
