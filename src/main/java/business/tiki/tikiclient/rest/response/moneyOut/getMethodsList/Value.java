/*
 * Maximum and minimum amounts for a method as boxed Floats, so either is null when the reply omits
 * it.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("max")
    @Expose
    public Float max;
    @SerializedName("min")
    @Expose
    public Float min;

}
