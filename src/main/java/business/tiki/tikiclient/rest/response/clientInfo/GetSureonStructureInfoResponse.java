/*
 * Response of the structure info request: the usual hash, code and message, plus nested Visitor
 * and Suspend objects and five packet objects. Each packet key maps to its own class, though all
 * five hold the same expire_time and payment_time strings.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSureonStructureInfoResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("visitor")
    @Expose
    public Visitor visitor;
    @SerializedName("suspend")
    @Expose
    public Suspend suspend;
    @SerializedName("packet_tiki")
    @Expose
    public PacketTiki packetTiki;
    @SerializedName("packet_black")
    @Expose
    public PacketBlack packetBlack;
    @SerializedName("packet_live")
    @Expose
    public PacketLive packetLive;
    @SerializedName("packet_combo")
    @Expose
    public PacketCombo packetCombo;
    @SerializedName("packet_pre")
    @Expose
    public PacketPre packetPre;

}
