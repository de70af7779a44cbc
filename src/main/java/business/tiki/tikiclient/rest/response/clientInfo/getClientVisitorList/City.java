/*
 * Carries a city's id and title. Gson can fill it from a PartnerListItem's city object, or code
 * can build it through either constructor; toString returns only the title.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("id")
    @Expose
    public Integer id;

    /**
     * Leaves id null, so the object carries only a display title.
     */
    public City(String title) {
        this.title = title;
    }

    public City(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The spinner adapters show this text.
     */
    @Override
    public String toString() {
        return title;
    }
}
