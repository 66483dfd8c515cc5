// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Guide; only the members that class implements.
package io.realm;

public interface GuideRealmProxyInterface {
    public Long realmGet$addedToFavorite();
    public void realmSet$addedToFavorite(Long value);
    public com.quarilin.android.pojo.merge.Author realmGet$author();
    public void realmSet$author(com.quarilin.android.pojo.merge.Author value);
    public com.quarilin.android.pojo.merge.Category realmGet$category();
    public void realmSet$category(com.quarilin.android.pojo.merge.Category value);
    public RealmList<com.quarilin.android.pojo.merge.Direction> realmGet$directions();
    public void realmSet$directions(RealmList<com.quarilin.android.pojo.merge.Direction> value);
    public String realmGet$htmlAbout();
    public void realmSet$htmlAbout(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.ImageURL realmGet$imageURL();
    public void realmSet$imageURL(com.quarilin.android.pojo.merge.ImageURL value);
    public RealmList<com.quarilin.android.pojo.merge.Ingredient> realmGet$ingredients();
    public void realmSet$ingredients(RealmList<com.quarilin.android.pojo.merge.Ingredient> value);
    public int realmGet$rating();
    public void realmSet$rating(int value);
    public int realmGet$ratingsCount();
    public void realmSet$ratingsCount(int value);
    public int realmGet$servings();
    public void realmSet$servings(int value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$textAbout();
    public void realmSet$textAbout(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public RealmList<com.quarilin.android.pojo.merge.Variation> realmGet$variations();
    public void realmSet$variations(RealmList<com.quarilin.android.pojo.merge.Variation> value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}
