// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for RecipePage; only the members that class implements.
package io.realm;

public interface RecipePageRealmProxyInterface {
    public com.quarilin.android.pojo.merge.Author realmGet$author();
    public void realmSet$author(com.quarilin.android.pojo.merge.Author value);
    public com.quarilin.android.pojo.merge.Category realmGet$category();
    public void realmSet$category(com.quarilin.android.pojo.merge.Category value);
    public io.realm.RealmList<com.quarilin.android.pojo.merge.Guide> realmGet$guides();
    public void realmSet$guides(io.realm.RealmList<com.quarilin.android.pojo.merge.Guide> value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public int realmGet$pageNumber();
    public void realmSet$pageNumber(int value);
    public com.quarilin.android.pojo.merge.RecipeFeed realmGet$recipeFeed();
    public void realmSet$recipeFeed(com.quarilin.android.pojo.merge.RecipeFeed value);
}
