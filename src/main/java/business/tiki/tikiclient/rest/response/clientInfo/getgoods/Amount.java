/*
 * Holds a value and format pair, both as strings, for the amount object of a goods Document.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("format")
    @Expose
    public String format;

}
