package io.realm;

/**
 * Accessors of the ArticlesListItem model, as Realm's annotation processor makes them for a model
 * class; written by hand like the _ViewBinding classes.
 */
public interface ArticlesListItemRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Long realmGet$parent();
    public void realmSet$parent(Long value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
}
