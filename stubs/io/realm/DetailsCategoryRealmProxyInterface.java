// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for DetailsCategory; only the members that class implements.
package io.realm;

public interface DetailsCategoryRealmProxyInterface {
    public String realmGet$descriptionHtml();
    public void realmSet$descriptionHtml(String value);
    public String realmGet$descriptionText();
    public void realmSet$descriptionText(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public com.quarilin.android.pojo.merge.ImageURL realmGet$imageURL();
    public void realmSet$imageURL(com.quarilin.android.pojo.merge.ImageURL value);
    public RealmList<com.quarilin.android.pojo.merge.CategoryGuideSection> realmGet$sections();
    public void realmSet$sections(RealmList<com.quarilin.android.pojo.merge.CategoryGuideSection> value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
