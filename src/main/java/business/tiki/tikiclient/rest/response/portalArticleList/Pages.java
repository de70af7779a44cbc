/*
 * Paging state of the article list: the number of pages and the current page, both as boxed Longs.
 */
package business.tiki.tikiclient.rest.response.portalArticleList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pages {

    @SerializedName("count")
    @Expose
    public Long count;
    @SerializedName("current")
    @Expose
    public Long current;

}
