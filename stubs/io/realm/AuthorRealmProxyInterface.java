// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Author; only the members that class implements.
package io.realm;

public interface AuthorRealmProxyInterface {
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.ImageURL realmGet$imageURL();
    public void realmSet$imageURL(com.quarilin.android.pojo.merge.ImageURL value);
    public String realmGet$info();
    public void realmSet$info(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$login();
    public void realmSet$login(String value);
}
