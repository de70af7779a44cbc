/*
 * Gson model of the update entry nested in an add-partner reply. Gson ignores unmatched keys, and
 * missing keys leave their fields null.
 */
package business.tiki.tikiclient.rest.response.addPartner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {

    @Expose
    @SerializedName("parent")
    public String parent;
    @Expose
    @SerializedName("city")
    public Integer city;
    @Expose
    @SerializedName("lastname")
    public String lastname;
}
