/*
 * Sending side of a transaction with an id, a login, a full name and its own Status_ and Career_;
 * unlike Destination, it has no parent.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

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
    public Status_ status;
    @SerializedName("career")
    @Expose
    public Career_ career;

}
