/*
 * Member record that Gson fills from the kept sign-in or registration JSON. Fields match keys by
 * name, except the two titles, which map from their snake_case keys. The id is marked as the
 * primary key.
 */
package business.tiki.tikiclient.core.repository;

import business.tiki.tikiclient.rest.response.auth.Verification;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in member, read from the sign-in or registration answer that Repository keeps.
 */
public class User extends RealmObject {

    @PrimaryKey
    public Long id;
    public String login;
    public String firstname;
    public String lastname;
    public String email;
    public String phone;
    @SerializedName("status_title")
    public String statusTitle;
    @SerializedName("career_title")
    public String careerTitle;
    public Verification verification;

    public String getLogin() {
        return login;
    }
}
