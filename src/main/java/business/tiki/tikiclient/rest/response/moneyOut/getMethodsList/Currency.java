/*
 * Currency of a money-out method, referenced by MethodMoneyOutItem. The title defaults to an empty
 * string when the key is missing.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title = "";

}
