/*
 * Gson target for a geo info reply. It carries a status code, a message and a hash, together with
 * an IP address, a title, a region string and a nested Country. Any key missing from the JSON
 * leaves its field null.
 */
package business.tiki.tikiclient.rest.response.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoUtilsInfoResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("ip_address")
    @Expose
    public String ipAddress;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("country")
    @Expose
    public Country country;
    @SerializedName("region")
    @Expose
    public String region;

}
