/*
 * Gson-mapped country holding an id and a title. The one-argument constructor sets only the title
 * and leaves the id null.
 */
package business.tiki.tikiclient.rest.response.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {
    public Country(String title) {
        this.title = title;
    }

    public Country(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("id")
    @Expose
    public Integer id;
}
