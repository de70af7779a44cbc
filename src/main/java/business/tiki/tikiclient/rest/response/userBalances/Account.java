/*
 * Gson-mapped balance account with a Long id, a code and a title, unlike the history Account.
 */
package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("title")
    @Expose
    public String title;

}
