/*
 * Verification strings shared by the login and visitor info responses and stored by Realm under
 * the passport key.
 */
package business.tiki.tikiclient.rest.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Verification extends RealmObject {
    /**
     * Realm primary keys must be unique, so passport decides which stored row this object matches.
     */
    @SerializedName("passport")
    @Expose
    @PrimaryKey
    public String passport;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile")
    @Expose
    public String mobile;
}
