/*
 * Numeric account balance plus a display format string. The format stays empty rather than null
 * when its key is missing.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("value")
    @Expose
    public Float value;
    @SerializedName("format")
    @Expose
    public String format = "";

}
