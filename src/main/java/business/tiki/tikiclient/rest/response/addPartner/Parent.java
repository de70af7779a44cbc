/*
 * Gson model of the parent entry nested in an add-partner reply.
 */
package business.tiki.tikiclient.rest.response.addPartner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parent {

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
    @SerializedName("login")
    public String login;
    /**
     * id is a Long, unlike the Integer ids in AddPartnerResponse, so larger values fit.
     */
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("numb")
    public Integer numb;
}
