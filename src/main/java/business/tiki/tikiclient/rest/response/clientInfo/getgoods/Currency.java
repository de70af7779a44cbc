/*
 * Holds the numeric id plus the title and code strings read from the currency object of a
 * GoodListItem.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("code")
    @Expose
    public String code;

}
