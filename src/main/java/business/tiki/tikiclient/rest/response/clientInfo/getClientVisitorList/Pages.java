/*
 * Holds the page count and current page number; each stays null when its key is absent.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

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
