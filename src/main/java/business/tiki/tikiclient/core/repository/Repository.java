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
        LoginResponse body = response.body();
        User user = new User();
        user.id = body.id;
        user.login = body.login;
        user.firstname = body.firstname;
        user.lastname = body.lastname;
        user.email = body.email;
        user.phone = body.phone;
        user.statusTitle = body.statusTitle;
        user.careerTitle = body.careerTitle;
        user.createTime = body.createTime;
        user.verification = body.verification;
        save(user);
    }

    public void saveRegisteredUser(Response<RegistrationResponse> response) {
        RegistrationResponse body = response.body();
        User user = new User();
        user.id = body.id.longValue();
        user.login = body.login;
        user.firstname = body.firstname;
        user.lastname = body.lastname;
        user.email = body.email;
        user.phone = body.phone;
        user.statusTitle = body.statusTitle;
        user.careerTitle = body.careerTitle;
        user.createTime = body.createTime;
        user.verification = body.verification;
        save(user);
    }

    private void save(User user) {
        PreferencesHelper.preferences().edit().putString(USER, gson.toJson(user)).apply();
    }

    public User loadUser() {
        String json = PreferencesHelper.preferences().getString(USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void clear() {
        PreferencesHelper.preferences().edit().remove(USER).apply();
    }
}
