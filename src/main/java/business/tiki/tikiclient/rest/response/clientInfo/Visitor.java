/*
 * Visitor block of the structure info response, nesting Career, Status, NextCareer and Children
 * objects; Gson leaves any of them null when its key is missing.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Visitor {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("career")
    @Expose
    public Career career;
    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("next_career")
    @Expose
    public NextCareer nextCareer;
    @SerializedName("children")
    @Expose
    public Children children;

}
