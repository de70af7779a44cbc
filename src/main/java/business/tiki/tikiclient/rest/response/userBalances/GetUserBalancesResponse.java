/*
 * Top-level balances reply: status fields, a currency id, and the list of BalancesListItem
 * entries.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserBalancesResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * A plain Integer here, while each list entry carries a full Currency object.
     */
    @SerializedName("currency")
    @Expose
    public Integer currency;
    /**
     * Null when the reply has no list key.
     */
    @SerializedName("list")
    @Expose
    public List<BalancesListItem> list = null;

}
