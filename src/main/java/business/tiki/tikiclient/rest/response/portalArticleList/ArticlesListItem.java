package business.tiki.tikiclient.rest.response.portalArticleList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.ArticlesListItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Serves both as a Gson target for the article list and as a Realm-stored entity.
 */
public class ArticlesListItem extends RealmObject implements ArticlesListItemRealmProxyInterface {

    /**
     * Realm primary key: each stored item needs a distinct id, and a boxed null is also a value.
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
    /**
     * Kept as the raw string; no date parsing happens here.
     */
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

    public ArticlesListItem() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Proxy interface accessors. A proxy subclass may override them, so each must stay a plain
     * read or write of its own field, with no extra logic.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Long realmGet$parent() {
        return parent;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Setters mirror the getters field for field; renaming a field means updating both sides.
     */
    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent(Long parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
