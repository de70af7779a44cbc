/*
 * Same value and format string pair as Amount, but this one holds the amount of each GoodListItem.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount_ {

    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("format")
    @Expose
    public String format;

}
