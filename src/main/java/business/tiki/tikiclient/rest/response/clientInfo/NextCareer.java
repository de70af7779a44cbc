/*
 * Next career step for the visitor: id, title and a points value, all read as sent from
 * "next_career".
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextCareer {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("points")
    @Expose
    public Integer points;

}
