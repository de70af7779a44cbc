/*
 * Portal article list reply: code, message and hash, an Info block with the total count and
 * paging, and the ArticlesListItem entries.
 */
package business.tiki.tikiclient.rest.response.portalArticleList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPortalArticleListResponse {

    @SerializedName("code")
    @Expose
    public Long code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("info")
    @Expose
    public Info info;
    /**
     * Null rather than empty when the reply has no list key.
     */
    @SerializedName("list")
    @Expose
    public List<ArticlesListItem> list = null;
    @SerializedName("hash")
    @Expose
    public String hash;

}
