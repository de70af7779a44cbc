/*
 * Carries a region's id and title, filled by Gson or built by hand; toString returns the title, so
 * a Region can go straight into a display list.
 */
package business.tiki.tikiclient.rest.response.clientInfo.getClientVisitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;

    public Region(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Leaves id null; only the title is known.
     */
    public Region(String title) {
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
