package business.tiki.tikiclient.core.repository;

import business.tiki.tikiclient.rest.response.auth.Verification;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in member, as Repository keeps it.
 */
public class User extends RealmObject {

    @PrimaryKey
    public Long id;
    public String login;
    public String firstname;
    public String lastname;
    public String email;
    public String phone;
    public String statusTitle;
    public String careerTitle;
    public String createTime;
    public Verification verification;

    public String getLogin() {
        return login;
    }

    public Long realmGet$id() {
        return id;
    }

    public String realmGet$login() {
        return login;
    }

    public String realmGet$firstname() {
        return firstname;
    }

    public String realmGet$lastname() {
        return lastname;
    }

    public String realmGet$statusTitle() {
        return statusTitle;
    }

    public String realmGet$careerTitle() {
        return careerTitle;
    }

    public Verification realmGet$verification() {
        return verification;
    }
}
