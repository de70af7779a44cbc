/*
 * Result of the confirm step of client check protection, holding only the hash, code and message
 * envelope.
 */
package business.tiki.tikiclient.rest.response.clientCheckProtection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetClientCheckProtectionConfirmResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
}
