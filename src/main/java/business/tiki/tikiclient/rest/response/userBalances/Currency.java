/*
 * Gson-mapped currency with a Long id, a code and a title, nested in each BalancesListItem.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {
    @SerializedName("id")
    @Expose
    public Long id;

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("title")
    @Expose
    public String title;

}
