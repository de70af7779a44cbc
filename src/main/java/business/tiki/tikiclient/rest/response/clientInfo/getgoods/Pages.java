/*
 * Holds the total page count and current page number for paging through goods list replies.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pages {

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("current")
    @Expose
    public Integer current;

}
