package business.tiki.tikiclient.rest.response.userBalances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    /**
     * Float keeps about seven digits: 12345678.9 reads back as 12345679.0.
     */
    @SerializedName("value")
    @Expose
    public Float value;
    @SerializedName("format")
    @Expose
    public String format;

 }
