// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for RecipeResult; only the members that class implements.
package io.realm;

public interface RecipeResultRealmProxyInterface {
    public long realmGet$created();
    public void realmSet$created(long value);
    public int realmGet$feedType();
    public void realmSet$feedType(int value);
    public com.quarilin.android.pojo.merge.Guide realmGet$guide();
    public void realmSet$guide(com.quarilin.android.pojo.merge.Guide value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.RecipePage realmGet$recipePage();
    public void realmSet$recipePage(com.quarilin.android.pojo.merge.RecipePage value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
}
