/*
 * One entry of the user balances list, tying an Account and a Currency to the Amount held in them.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalancesListItem {

    @SerializedName("account")
    @Expose
    public Account account;
    @SerializedName("currency")
    @Expose
    public Currency currency;
    @SerializedName("amount")
    @Expose
    public Amount amount;

}
