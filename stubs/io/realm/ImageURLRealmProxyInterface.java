// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for ImageURL; only the members that class implements.
package io.realm;

public interface ImageURLRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$imageMedium();
    public void realmSet$imageMedium(String value);
    public String realmGet$imageSmall();
    public void realmSet$imageSmall(String value);
}
