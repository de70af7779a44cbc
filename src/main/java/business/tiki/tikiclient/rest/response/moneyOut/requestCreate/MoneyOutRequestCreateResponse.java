/*
 * Reply to creating a money-out request: status code, message and hash, plus an integer id. Any
 * field whose key is absent stays null.
 */
package business.tiki.tikiclient.rest.response.moneyOut.requestCreate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyOutRequestCreateResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("id")
    @Expose
    public Integer id;

}
