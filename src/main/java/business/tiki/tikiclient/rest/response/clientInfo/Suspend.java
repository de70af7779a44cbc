/*
 * Suspend limits from the structure info response: available_count and max_count as sent, with
 * available_time as an unparsed string; nothing here compares them.
 */
package business.tiki.tikiclient.rest.response.clientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suspend {

    @SerializedName("available_time")
    @Expose
    public String availableTime;
    @SerializedName("available_count")
    @Expose
    public Integer availableCount;
    @SerializedName("max_count")
    @Expose
    public Integer maxCount;

}
