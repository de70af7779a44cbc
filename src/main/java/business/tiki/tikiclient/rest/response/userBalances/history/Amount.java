/*
 * Transaction amount with a Float value and a format string, attached to each
 * BalanceHistoryListItem.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    @SerializedName("value")
    @Expose
    public Float value;
    @SerializedName("format")
    @Expose
    public String format;

}
