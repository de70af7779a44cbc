/*
 * Total article count plus a nested Pages object giving the page count and the current page.
 */
package business.tiki.tikiclient.rest.response.portalArticleList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("count")
    @Expose
    public Long count;
    @SerializedName("pages")
    @Expose
    public Pages pages;

}
