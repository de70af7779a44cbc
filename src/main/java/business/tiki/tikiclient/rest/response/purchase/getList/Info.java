/*
 * Paging summary of the goods list: an item count plus a nested Pages object.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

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
