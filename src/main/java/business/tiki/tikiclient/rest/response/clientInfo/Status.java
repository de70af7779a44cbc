/*
 * Status read from the "status" object in Visitor: an id with two titles, title and tiki_title,
 * both taken as sent.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("tiki_title")
    @Expose
    public String tikiTitle;

}
