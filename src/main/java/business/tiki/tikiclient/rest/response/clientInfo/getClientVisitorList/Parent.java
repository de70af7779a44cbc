/*
 * Holds the id, login and numb of the parent object nested in each PartnerListItem; the Integer
 * fields stay null when their keys are missing.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parent {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("numb")
    @Expose
    public Integer numb;

}
