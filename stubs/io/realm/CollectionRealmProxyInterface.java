// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Collection; only the members that class implements.
package io.realm;

public interface CollectionRealmProxyInterface {
    public String realmGet$dataUrl();
    public void realmSet$dataUrl(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.ImageURL realmGet$image();
    public void realmSet$image(com.quarilin.android.pojo.merge.ImageURL value);
    public int realmGet$sortingWeight();
    public void realmSet$sortingWeight(int value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
}
