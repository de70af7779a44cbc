/*
 * Gson target for the reply to sending a Firebase token: code, message and hash, plus create,
 * expire and access times and an address, all kept as strings except the Integer code.
 */
package business.tiki.tikiclient.rest.response.sendToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFirebaseTokenResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("create_time")
    @Expose
    public String createTime;
    @SerializedName("expire_time")
    @Expose
    public String expireTime;
    @SerializedName("access_time")
    @Expose
    public String accessTime;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("message")
    @Expose
    public String message;

}
