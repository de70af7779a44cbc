/*
 * Gson-mapped balance amount whose value is a Double, unlike the Integer and Float variants.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    @SerializedName("value")
    @Expose
    public Double value;
    @SerializedName("format")
    @Expose
    public String format;

 }
