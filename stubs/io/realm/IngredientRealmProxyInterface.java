// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for Ingredient; only the members that class implements.
package io.realm;

public interface IngredientRealmProxyInterface {
    public com.quarilin.android.pojo.merge.ImageURL realmGet$imageURL();
    public void realmSet$imageURL(com.quarilin.android.pojo.merge.ImageURL value);
    public int realmGet$relevantStage();
    public void realmSet$relevantStage(int value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
