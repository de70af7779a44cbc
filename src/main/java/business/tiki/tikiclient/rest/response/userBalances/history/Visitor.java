/*
 * Visitor of a transaction with an id, a login, a full name, Status and Career; its fields match
 * Source, but it uses the unsuffixed Status and Career classes.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Visitor {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("login")
    @Expose
    public String login;
    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("career")
    @Expose
    public Career career;

}
