/*
 * Expiry and payment times of the "packet_combo" entry, kept as raw strings with no date parsing.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PacketCombo {

    @SerializedName("expire_time")
    @Expose
    public String expireTime;
    @SerializedName("payment_time")
    @Expose
    public String paymentTime;

}
