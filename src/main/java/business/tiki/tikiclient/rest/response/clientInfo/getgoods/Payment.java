/*
 * Holds who made the payment, when, and for which object, using Initiator_ and Object_; time stays
 * a raw string.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("initiator")
    @Expose
    public Initiator_ initiator;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("object")
    @Expose
    public Object_ object;

}
