/*
 * Paging data for the transaction list plus a Total, which the goods list Info lacks.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("pages")
    @Expose
    public Pages pages;
    @SerializedName("total")
    @Expose
    public Total total;

}
