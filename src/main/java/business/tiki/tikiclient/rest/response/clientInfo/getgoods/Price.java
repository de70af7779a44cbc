/*
 * Holds the value and format strings read from the price object of a GoodListItem.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("format")
    @Expose
    public String format;

}
