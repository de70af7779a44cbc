/*
 * Gson-mapped price with an Integer value and a format string, nested in StoreGoodItem under
 * price.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("format")
    @Expose
    public String format;
    @SerializedName("value")
    @Expose
    public Integer value;

}
