// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for RecipeFeed; only the members that class implements.
package io.realm;

public interface RecipeFeedRealmProxyInterface {
    public String realmGet$currentUrl();
    public void realmSet$currentUrl(String value);
    public String realmGet$nextPageUrl();
    public void realmSet$nextPageUrl(String value);
    public String realmGet$prevPageUrl();
    public void realmSet$prevPageUrl(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
