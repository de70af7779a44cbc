/*
 * Groups the total entry count with the Pages paging state for the visitor list reply.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("pages")
    @Expose
    public Pages pages;

}
