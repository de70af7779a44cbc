/*
 * Total over the transaction list as a Float value and a format string, read from Info.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    @SerializedName("value")
    @Expose
    public Float value;
    @SerializedName("format")
    @Expose
    public String format;

}
