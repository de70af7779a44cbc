/*
 * Gson-mapped discount holding an Integer value and a format string; absent keys leave both fields
 * null.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discount {

    @SerializedName("format")
    @Expose
    public String format;
    @SerializedName("value")
    @Expose
    public Integer value;
}
