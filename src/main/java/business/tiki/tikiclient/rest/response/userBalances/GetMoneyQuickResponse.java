/*
 * Gson target for a quick money reply: code, message and hash, a count, and one Amount from this
 * package with a Double value.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMoneyQuickResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("amount")
    @Expose
    public Amount amount;

}
