/*
 * Top-level reply listing money-out methods: code, message and hash, plus a list of
 * MethodMoneyOutItem. The list starts null, so a reply without it yields null rather than an empty
 * list.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMoneyOutMethodsListResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message = "";
    @SerializedName("list")
    @Expose
    public List<MethodMoneyOutItem> list = null;
    @SerializedName("hash")
    @Expose
    public String hash = "";

}
