/*
 * Result of the start step of client check protection: the shared hash, code and message envelope
 * plus a mode string from the server.
 */
package business.tiki.tikiclient.rest.response.clientCheckProtection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetClientCheckProtectionStartResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("mode")
    @Expose
    public String mode;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;

}
