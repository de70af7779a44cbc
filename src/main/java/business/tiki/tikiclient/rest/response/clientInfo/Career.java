/*
 * Career id and title, read by Gson from the "career" object inside Visitor.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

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
