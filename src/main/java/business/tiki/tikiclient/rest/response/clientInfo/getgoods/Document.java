/*
 * Describes the store document that a GoodListItem belongs to: its id, object, Amount, time,
 * status string and Initiator.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Inside this package the simple name Object resolves to the local class, not
     * java.lang.Object.
     */
    @SerializedName("object")
    @Expose
    public Object object;
    @SerializedName("amount")
    @Expose
    public Amount amount;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("initiator")
    @Expose
    public Initiator initiator;

}
