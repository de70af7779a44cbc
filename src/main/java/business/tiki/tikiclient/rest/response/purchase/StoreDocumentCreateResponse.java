/*
 * Reply to creating a store document: code, message and hash, integer ids for the document,
 * currency and object, the Delivery details and the list of Good items.
 */
package business.tiki.tikiclient.rest.response.purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDocumentCreateResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("document")
    @Expose
    public Integer document;
    @SerializedName("currency")
    @Expose
    public Integer currency;
    @SerializedName("object")
    @Expose
    public Integer object;
    @SerializedName("delivery")
    @Expose
    public Delivery delivery;
    /**
     * Null when the reply omits goods. Each element is a Good, whose toString yields JSON rather
     * than a readable description.
     */
    @SerializedName("goods")
    @Expose
    public List<Good> goods = null;

}
