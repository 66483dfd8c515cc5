// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM (objects are kept in memory):
// the accessor interface the Realm annotation processor generates for CategoryGuideSection; only the members that class implements.
package io.realm;

public interface CategoryGuideSectionRealmProxyInterface {
    public String realmGet$bodyHtml();
    public void realmSet$bodyHtml(String value);
    public String realmGet$bodyText();
    public void realmSet$bodyText(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
