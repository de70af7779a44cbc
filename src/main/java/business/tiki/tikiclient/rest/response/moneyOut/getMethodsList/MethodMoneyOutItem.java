/*
 * One money-out method with its id and title, a Currency, a Type, Value limits, a Fee, a note and
 * a list of Account entries. The note defaults to empty, while the nested objects stay null when
 * their keys are absent.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodMoneyOutItem {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("currency")
    @Expose
    public Currency currency;
    @SerializedName("type")
    @Expose
    public Type type;
    @SerializedName("value")
    @Expose
    public Value value;
    @SerializedName("note")
    @Expose
    public String note = "";
    @SerializedName("fee")
    @Expose
    public Fee fee;
    /**
     * Stays null when the reply has no accounts key, so any loop over it needs a null check first.
     */
    @SerializedName("accounts")
    @Expose
    public List<Account> accounts = null;

}
