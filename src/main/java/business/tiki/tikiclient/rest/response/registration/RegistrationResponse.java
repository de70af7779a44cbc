/*
 * Gson target for the registration reply, mapping snake_case JSON keys onto camelCase fields
 * through each SerializedName value. It carries status fields, profile data, place ids with
 * titles, and three nested objects: Parent and Update from this package and Verification from the
 * auth package. Every number is boxed, so any key missing from the reply leaves its field null
 * rather than zero.
 */
package business.tiki.tikiclient.rest.response.registration;

import business.tiki.tikiclient.rest.response.auth.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("hash")
    @Expose
    public String hash;
    /**
     * Nested Parent from this package; null when the reply has no parent key.
     */
    @SerializedName("parent")
    @Expose
    public Parent parent;
    /**
     * The JSON key is visitor_time; renaming the Java field keeps parsing intact, but changing the
     * SerializedName string breaks the mapping.
     */
    @SerializedName("visitor_time")
    @Expose
    public String visitorTime;
    @SerializedName("career_id")
    @Expose
    public Integer careerId;
    @SerializedName("career_title")
    @Expose
    public String careerTitle;
    @SerializedName("status_id")
    @Expose
    public Integer statusId;
    @SerializedName("status_title")
    @Expose
    public String statusTitle;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("patronymic")
    @Expose
    public String patronymic;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    /**
     * Kept as the raw Integer from the reply; no mapping to labels happens in this class.
     */
    @SerializedName("gender")
    @Expose
    public Integer gender;
    /**
     * Birthday and every time field here stay as raw strings; nothing in this class parses them
     * into date types.
     */
    @SerializedName("birthday")
    @Expose
    public String birthday;
    @SerializedName("country_id")
    @Expose
    public Integer countryId;
    @SerializedName("country_title")
    @Expose
    public String countryTitle;
    @SerializedName("region_id")
    @Expose
    public Integer regionId;
    @SerializedName("region_title")
    @Expose
    public String regionTitle;
    @SerializedName("city_id")
    @Expose
    public Integer cityId;
    @SerializedName("city_title")
    @Expose
    public String cityTitle;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    /**
     * Its type comes from the auth response package, so edits there also change how this reply is
     * parsed.
     */
    @SerializedName("verification")
    @Expose
    public Verification verification;
    /**
     * Holds city, lastname and parent under their own types, apart from the top-level fields of
     * similar names.
     */
    @SerializedName("update")
    @Expose
    public Update update;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("create_time")
    @Expose
    public String createTime;
    @SerializedName("update_time")
    @Expose
    public String updateTime;
}
