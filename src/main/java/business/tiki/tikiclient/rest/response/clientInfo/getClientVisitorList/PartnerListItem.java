/*
 * One entry of the visitor list. Gson maps each flat JSON key onto a field, and each nested object
 * onto City, Country, Region, Career, Parent, Status or the Verification type from the auth
 * package. Dates and times such as birthday, create_time, visitor_time and update_time stay raw
 * strings, so callers must parse them.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import business.tiki.tikiclient.rest.response.auth.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerListItem {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("birthday")
    @Expose
    public String birthday;
    @SerializedName("photo")
    @Expose
    public String photo;

    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    /**
     * Declared as Integer, so a missing gender key yields null rather than zero, and unboxing it
     * without a check throws.
     */
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("verification")
    @Expose
    public Verification verification;
    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("patronymic")
    @Expose
    public String patronymic;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("city")
    @Expose
    public City city;
    @SerializedName("country")
    @Expose
    public Country country;
    @SerializedName("region")
    @Expose
    public Region region;
    @SerializedName("career")
    @Expose
    public Career career;
    /**
     * The JSON uses snake_case keys here; the annotation maps create_time onto the camelCase
     * field, as visitor_time and update_time below do.
     */
    @SerializedName("create_time")
    @Expose
    public String createTime;
    @SerializedName("parent")
    @Expose
    public Parent parent;

    @SerializedName("visitor_time")
    @Expose
    public String visitorTime;

    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("update_time")
    @Expose
    public String updateTime;

}
