/*
 * Page count and current page of the transaction list, each null when its key is absent.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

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
