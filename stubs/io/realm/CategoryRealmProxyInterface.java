// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Category; only the members that class implements.
package io.realm;

public interface CategoryRealmProxyInterface {
    public com.quarilin.android.pojo.merge.DetailsCategory realmGet$detailsCategory();
    public void realmSet$detailsCategory(com.quarilin.android.pojo.merge.DetailsCategory value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.ImageURL realmGet$imageURL();
    public void realmSet$imageURL(com.quarilin.android.pojo.merge.ImageURL value);
    public int realmGet$itemCount();
    public void realmSet$itemCount(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
