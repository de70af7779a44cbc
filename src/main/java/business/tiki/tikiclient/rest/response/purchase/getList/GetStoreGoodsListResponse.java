/*
 * Top-level Gson target for the store goods list reply: a status code, a message and a hash,
 * paging data in Info, and the StoreGoodItem entries.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStoreGoodsListResponse {

    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("info")
    @Expose
    public Info info;
    /**
     * Stays null, not empty, when the reply has no list key, so callers must check it before
     * iterating.
     */
    @SerializedName("list")
    @Expose
    public List<StoreGoodItem> list = null;

}
