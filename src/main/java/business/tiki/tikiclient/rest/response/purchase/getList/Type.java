/*
 * Gson-mapped id and title from the type object of a store goods item.
 */
package business.tiki.tikiclient.rest.response.purchase.getList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
}
