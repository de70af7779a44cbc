/*
 * Top level of the store document goods reply. Gson fills the code, hash and message, the paging
 * totals in Info, and one GoodListItem for each list entry.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStoreDocumentGoodsResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("info")
    @Expose
    public Info info;
    /**
     * Stays null rather than empty when the list key is missing.
     */
    @SerializedName("list")
    @Expose
    public List<GoodListItem> list = null;

}
