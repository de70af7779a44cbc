/*
 * Purchased item line with id, title, count, price, points, discount and mass, filled by Gson. The
 * constructor sets only the id. toString emits a JSON text instead of a description.
 */
package business.tiki.tikiclient.rest.response.purchase;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Good {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("price")
    @Expose
    public Integer price;
    @SerializedName("points")
    @Expose
    public Integer points;
    @SerializedName("discount")
    @Expose
    public Integer discount;
    @SerializedName("mass")
    @Expose
    public Float mass;

    public Good(Integer id) {
        this.id = id;
    }

    /**
     * Writes id unconditionally. Title is added only when non-empty, and count and price only when
     * non-null and non-zero. Points, discount and mass are never written. For example, Good(7)
     * with count 2 and price 0 gives {"id":7,"count":2}.
     */
    @Override
    public String toString() {
        JsonObject object = new JsonObject();

        object.addProperty("id", id);

        if (title != null && !title.isEmpty()) {
            object.addProperty("title", title);
        }
        if (count != null && count != 0) {
            object.addProperty("count", count);
        }
        if (price != null && price != 0) {
            object.addProperty("price", price);
        }


        return object.toString();
    }

}
