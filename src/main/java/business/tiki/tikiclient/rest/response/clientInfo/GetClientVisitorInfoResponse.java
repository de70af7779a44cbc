/*
 * Body of the client visitor info request, mapped by Gson key by key. Its fields mostly mirror
 * LoginResponse but use Integer instead of Long, add photo and have no token. The two nested types
 * come from different packages: verification reuses the Realm-backed auth Verification through the
 * import, while parent resolves to clientInfo.Parent, a plain class in this package.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import business.tiki.tikiclient.rest.response.auth.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetClientVisitorInfoResponse {


    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * An id outside the int range makes Gson fail to parse the body, where the Long id in
     * LoginResponse would not.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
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
    public Integer gender;
    @SerializedName("birthday")
    @Expose
    public String birthday;
    @SerializedName("photo")
    @Expose
    public String photo;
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
    /**
     * Same class as in LoginResponse, so both responses feed one Realm type for verification data.
     */
    @SerializedName("verification")
    @Expose
    public Verification verification;
    /**
     * Unqualified Parent here is clientInfo.Parent, with Integer id and numb and no primary key.
     */
    @SerializedName("parent")
    @Expose
    public Parent parent;

}
