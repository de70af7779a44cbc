package business.tiki.tikiclient.rest.response.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {
    /**
     * Only these three keys bind, and any others under update are dropped.
     */
    @SerializedName("city")
    @Expose
    public Integer city;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("parent")
    @Expose
    public String parent;
}
