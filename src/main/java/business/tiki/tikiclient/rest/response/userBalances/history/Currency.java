/*
 * Currency id and title of a transaction entry, with no code field, unlike the balances Currency.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;

}
