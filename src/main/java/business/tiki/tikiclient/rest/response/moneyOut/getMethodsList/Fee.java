/*
 * Method fee split into fixed and percent parts. Both are kept as strings, not numbers, and
 * default to empty when missing.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fee {

    @SerializedName("fixed")
    @Expose
    public String fixed = "";
    @SerializedName("percent")
    @Expose
    public String percent = "";

}
