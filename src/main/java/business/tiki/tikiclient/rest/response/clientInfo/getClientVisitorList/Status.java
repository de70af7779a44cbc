/*
 * Holds the id and title that Gson reads from the status object of each PartnerListItem.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("id")
    @Expose
    public Integer id;
}
