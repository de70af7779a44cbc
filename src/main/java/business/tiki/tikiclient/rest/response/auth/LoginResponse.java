/*
 * Holds the body returned for a login request, filled by Gson, which matches each JSON key named
 * in @SerializedName to the public field below it. The nested "verification" and "parent" objects
 * become the Realm-backed auth Verification and Parent types, so they can be stored as they
 * arrive. Any key absent from the JSON leaves its field null, since every field is a boxed or
 * reference type.
 */
package business.tiki.tikiclient.rest.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    /**
     * hash, code and message form the status envelope that every response class here repeats; code
     * is a Long here but an Integer in the clientInfo responses.
     */
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Long code;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * token has no counterpart in GetClientVisitorInfoResponse, which otherwise repeats most of
     * these keys.
     */
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("visitor_time")
    @Expose
    public String visitorTime;
    @SerializedName("create_time")
    @Expose
    public String createTime;
    @SerializedName("update_time")
    @Expose
    public String updateTime;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("patronymic")
    @Expose
    public String patronymic;
    @SerializedName("gender")
    @Expose
    public Long gender;
    @SerializedName("birthday")
    @Expose
    public String birthday;
    @SerializedName("country_id")
    @Expose
    public Long countryId;
    @SerializedName("country_title")
    @Expose
    public String countryTitle;
    @SerializedName("region_id")
    @Expose
    public Long regionId;
    @SerializedName("region_title")
    @Expose
    public String regionTitle;
    @SerializedName("city_id")
    @Expose
    public Long cityId;
    @SerializedName("city_title")
    @Expose
    public String cityTitle;
    @SerializedName("career_id")
    @Expose
    public Long careerId;
    @SerializedName("career_title")
    @Expose
    public String careerTitle;
    @SerializedName("status_id")
    @Expose
    public Long statusId;
    @SerializedName("status_title")
    @Expose
    public String statusTitle;
    /**
     * Uses auth.Verification, a RealmObject keyed by passport.
     */
    @SerializedName("verification")
    @Expose
    public Verification verification;
    @SerializedName("parent")
    @Expose
    public Parent parent;

}
