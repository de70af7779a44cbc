/*
 * Article entry from the portal list reply, filled by Gson and, as a RealmObject, storable in the
 * local Realm database. The time is kept as the raw string from the reply, and parent is a boxed
 * Long.
 */
package business.tiki.tikiclient.rest.response.portalArticleList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ArticlesListItem extends RealmObject {

    /**
     * Realm primary key, so every article stored in the same Realm needs a distinct id value.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    public Long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("parent")
    @Expose
    public Long parent;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("path")
    @Expose
    public String path;
}
