/*
 * Counts read from the "children" object inside Visitor; total_count is copied as sent, not
 * computed from the other two.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Children {

    @SerializedName("partner_count")
    @Expose
    public Integer partnerCount;
    @SerializedName("client_count")
    @Expose
    public Integer clientCount;
    @SerializedName("total_count")
    @Expose
    public Integer totalCount;

}
