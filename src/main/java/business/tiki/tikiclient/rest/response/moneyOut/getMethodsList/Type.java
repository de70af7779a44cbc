/*
 * Method type holding an id and a list of field name strings. The fields list is null when the
 * reply omits it.
 */
package business.tiki.tikiclient.rest.response.moneyOut.getMethodsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("fields")
    @Expose
    public List<String> fields = null;

}
