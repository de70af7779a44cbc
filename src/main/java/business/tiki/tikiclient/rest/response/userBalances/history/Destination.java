/*
 * Receiving side of a transaction, mapped by Gson with a login, a full name, Status__, Career__
 * and a Parent, which Source lacks.
 */
package business.tiki.tikiclient.rest.response.userBalances.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destination {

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
    public Status__ status;
    @SerializedName("career")
    @Expose
    public Career__ career;
    /**
     * Only this side carries a parent; it is null when the key is absent.
     */
    @SerializedName("parent")
    @Expose
    public Parent parent;

}
