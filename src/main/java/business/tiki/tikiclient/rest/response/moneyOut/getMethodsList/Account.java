/*
 * One account inside a money-out method, pairing a Type_, a Balance and a Currency_. Gson fills
 * these three nested objects from the matching JSON keys.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("type")
    @Expose
    public Type_ type;
    @SerializedName("balance")
    @Expose
    public Balance balance;
    @SerializedName("currency")
    @Expose
    public Currency_ currency;

}
