/*
 * One goods line of a store document. Gson maps its keys to scalar fields and to nested objects
 * for document, pricing, payment, delivery and currency. The value, price, discount and amount
 * fields arrive as pairs of value and format strings, not as numbers.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getgoods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodListItem {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("document")
    @Expose
    public Document document;
    @SerializedName("type")
    @Expose
    public Type type;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("value")
    @Expose
    public Value value;
    @SerializedName("price")
    @Expose
    public Price price;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("discount")
    @Expose
    public Discount discount;
    @SerializedName("amount")
    @Expose
    public Amount_ amount;
    @SerializedName("points")
    @Expose
    public Integer points;
    @SerializedName("payment")
    @Expose
    public Payment payment;
    @SerializedName("delivery")
    @Expose
    public Delivery delivery;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("currency")
    @Expose
    public Currency currency;
    /**
     * Refers to Visitor in the parent clientInfo package, not the Visitor class declared in this
     * package.
     */
    @SerializedName("visitor")
    @Expose
    public business.tiki.tikiclient.rest.response.clientInfo.Visitor visitor;

}
