/*
 * Gson-mapped holder pairing an Integer value with a format string, nested in StoreGoodItem under
 * amount.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    @SerializedName("format")
    @Expose
    public String format;
    @SerializedName("value")
    @Expose
    public Integer value;
}
