/*
 * Top-level reply for the money transactions list: code, message and hash, paging and total in
 * Info, and the BalanceHistoryListItem entries.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMoneyTransactionsListResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("info")
    @Expose
    public Info info;
    /**
     * Stays null if the reply has no list key.
     */
    @SerializedName("list")
    @Expose
    public List<BalanceHistoryListItem> list = null;

}
