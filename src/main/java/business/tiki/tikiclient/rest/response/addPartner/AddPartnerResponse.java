/*
 * Gson model of the server's reply to adding a partner. It maps snake_case JSON keys onto
 * camelCase fields and nests Update, Parent and Verification objects.
 */
package business.tiki.tikiclient.rest.response.addPartner;

import business.tiki.tikiclient.rest.response.auth.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPartnerResponse {
    /**
     * Expose only takes effect when Gson is built to exclude unannotated fields, and every field
     * in this class carries it.
     */
    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Boxed numbers stay null when their key is absent, so callers can tell a missing value from
     * zero.
     */
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("login")
    public String login;
    /**
     * Timestamps are kept as raw strings; no date parsing happens here.
     */
    @Expose
    @SerializedName("update_time")
    public String updateTime;
    @Expose
    @SerializedName("create_time")
    public String createTime;
    @Expose
    @SerializedName("token")
    public String token;
    /**
     * Nested objects are parsed into their own classes and stay null if their key is missing.
     */
    @Expose
    @SerializedName("update")
    public Update update;
    @Expose
    @SerializedName("parent")
    public Parent parent;
    @Expose
    @SerializedName("verification")
    public Verification verification;
    @Expose
    @SerializedName("hash")
    public String hash;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("status_id")
    public Integer statusId;
    @Expose
    @SerializedName("status_title")
    public String statusTitle;
    @Expose
    @SerializedName("firstname")
    public String firstname;
    @Expose
    @SerializedName("lastname")
    public String lastname;
    @Expose
    @SerializedName("patronymic")
    public String patronymic;
    @Expose
    @SerializedName("gender")
    public Integer gender;
    /**
     * The birthday is also kept as an unparsed string.
     */
    @Expose
    @SerializedName("birthday")
    public String birthday;
    @Expose
    @SerializedName("career_id")
    public Integer careerId;
    @Expose
    @SerializedName("career_title")
    public String careerTitle;
    /**
     * mobile and phone are separate keys, and each maps to its own field.
     */
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("photo")
    public String photo;
    @Expose
    @SerializedName("country_id")
    public Integer countryId;
    @Expose
    @SerializedName("country_title")
    public String countryTitle;
    @Expose
    @SerializedName("region_id")
    public Integer regionId;
    @Expose
    @SerializedName("region_title")
    public String regionTitle;
    @Expose
    @SerializedName("city_id")
    public Integer cityId;
    @Expose
    @SerializedName("city_title")
    public String cityTitle;
    /**
     * visitor_time, like the other times, stays a plain string.
     */
    @Expose
    @SerializedName("visitor_time")
    public String visitorTime;

}
