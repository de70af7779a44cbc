/*
 * Top level of the visitor list reply. Gson fills the status code, hash and message, the paging
 * totals in Info, and one PartnerListItem for each entry of the list array.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetClientVisitorListResponse {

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
     * Stays null, not empty, when the reply has no list key.
     */
    @SerializedName("list")
    @Expose
    public List<PartnerListItem> list = null;

}
