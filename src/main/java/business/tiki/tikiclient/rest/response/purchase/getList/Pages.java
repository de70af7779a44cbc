/*
 * Gson-mapped page count and current page number; both are boxed, so a missing key yields null.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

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
