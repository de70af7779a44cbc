/*
 * One entry of the goods list, filled by Gson from the JSON keys named in each SerializedName; the
 * nested objects map to the Price, Discount, Amount, Type and Category classes of this package.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreGoodItem {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("price")
    @Expose
    public Price price;
    @SerializedName("discount")
    @Expose
    public Discount discount;
    @SerializedName("amount")
    @Expose
    public Amount amount;
    /**
     * Integer rather than int, so an item without points reads as null instead of zero.
     */
    @SerializedName("points")
    @Expose
    public Integer points;
    @SerializedName("type")
    @Expose
    public Type type;
    @SerializedName("category")
    @Expose
    public Category category;
}
