/*
 * Holds the id, login and full name of whoever initiated a Delivery; its fields match Initiator.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Initiator__ {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("fullname")
    @Expose
    public String fullname;

}
