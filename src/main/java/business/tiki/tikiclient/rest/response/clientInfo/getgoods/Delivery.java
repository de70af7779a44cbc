/*
 * Holds who performed the delivery, when, and for which object, using Initiator__ and Object__;
 * time stays a raw string.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delivery {

    @SerializedName("initiator")
    @Expose
    public Initiator__ initiator;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("object")
    @Expose
    public Object__ object;

}
