/*
 * Same id-and-title shape as Currency, but used for an Account's currency. The title defaults to
 * empty when absent.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency_ {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title = "";

}
