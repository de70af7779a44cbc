/*
 * One money transaction entry, built by Gson from the list of GetMoneyTransactionsListResponse.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceHistoryListItem {

    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("type")
    @Expose
    public Type type;
    /**
     * Visitor, Source and Destination each use their own Status and Career classes, which hold
     * identical id and title fields.
     */
    @SerializedName("visitor")
    @Expose
    public Visitor visitor;
    @SerializedName("source")
    @Expose
    public Source source;
    @SerializedName("destination")
    @Expose
    public Destination destination;
    @SerializedName("amount")
    @Expose
    public Amount amount;
    @SerializedName("note")
    @Expose
    public String note;
    @SerializedName("account")
    @Expose
    public Account account;
    @SerializedName("currency")
    @Expose
    public Currency currency;

}
