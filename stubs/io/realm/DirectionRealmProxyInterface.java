// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Direction; only the members that class implements.
package io.realm;

public interface DirectionRealmProxyInterface {
    public int realmGet$directionType();
    public void realmSet$directionType(int value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public RealmList<com.quarilin.android.pojo.merge.Step> realmGet$steps();
    public void realmSet$steps(RealmList<com.quarilin.android.pojo.merge.Step> value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
