/*
 * Career id and title for the Visitor of a transaction; Source and Destination use Career_ and
 * Career__.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Career {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;

}
