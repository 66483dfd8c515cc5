/*
 * Holds one author's profile as a Realm model: identifier, login, first and last name, location,
 * an ImageURL and free-text info. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method, which here reads or writes the private field, so a subclass that
 * overrides those methods changes where every access lands. equals and hashCode both use all seven
 * values, while toString prints them only after the object reports itself loaded and valid.
 */
package com.quarilin.android.pojo.merge;

import io.realm.RealmObject;
import io.realm.AuthorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Author extends RealmObject implements AuthorRealmProxyInterface {

    private String identifier;
    private String login;
    private String firstName;
    private String lastName;
    private String location;
    private ImageURL imageURL;
    private String info;

    /**
     * Only an instance whose runtime type is a RealmObjectProxy gets its object context injected
     * here; a plain Author built with new skips the call and keeps its values in its own fields.
     */
    public Author() {
        // Realm proxy initialization
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getLogin() {
        return realmGet$login();
    }

    public void setLogin(String login) {
        realmSet$login(login);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public ImageURL getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(ImageURL imageURL) {
        realmSet$imageURL(imageURL);
    }

    public String getInfo() {
        return realmGet$info();
    }

    public void setInfo(String info) {
        realmSet$info(info);
    }

    /**
     * isLoaded and isValid come from RealmObject, and the check runs first so that none of the
     * field reads below happen for an object that fails either one. imageURL is appended without
     * quotes, through its own toString.
     */
    @Override
    public String toString() {
        // The fixed text is returned when either check is false; otherwise every field is
        // read and printed.
        if (!isLoaded() || !isValid()) {
            return "Author object is not valid";
        }
        return "Author{" +
                "identifier='" + realmGet$identifier() + '\'' +
                ", login='" + realmGet$login() + '\'' +
                ", firstName='" + realmGet$firstName() + '\'' +
                ", lastName='" + realmGet$lastName() + '\'' +
                ", location='" + realmGet$location() + '\'' +
                ", imageURL=" + realmGet$imageURL() +
                ", info='" + realmGet$info() + '\'' +
                '}';
    }

    /**
     * Uses getClass rather than instanceof, so two objects can match only when their runtime
     * classes are identical. Each of the seven values is then compared in turn, with null counted
     * as equal to null, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Author author = (Author) o;

        if (getIdentifier() != null ? !getIdentifier().equals(author.getIdentifier()) : author.getIdentifier() != null) return false;
        if (getLogin() != null ? !getLogin().equals(author.getLogin()) : author.getLogin() != null) return false;
        if (getFirstName() != null ? !getFirstName().equals(author.getFirstName()) : author.getFirstName() != null)
            return false;
        if (getLastName() != null ? !getLastName().equals(author.getLastName()) : author.getLastName() != null)
            return false;
        if (getLocation() != null ? !getLocation().equals(author.getLocation()) : author.getLocation() != null)
            return false;
        if (getImageURL() != null ? !getImageURL().equals(author.getImageURL()) : author.getImageURL() != null)
            return false;
        // The last value decides the result directly: two null info values give true, and a single
        // null gives false.
        return getInfo() != null ? getInfo().equals(author.getInfo()) : author.getInfo() == null;

    }

    /**
     * Folds the same seven values as equals, in the same order, as result = 31 * result + h, where
     * a null value adds 0. An Author whose values are all null hashes to 0, and equal Authors
     * always give equal codes.
     */
    @Override
    public int hashCode() {
        int result = getIdentifier() != null ? getIdentifier().hashCode() : 0;
        result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
        result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getImageURL() != null ? getImageURL().hashCode() : 0);
        result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
        return result;
    }

    /**
     * Each realmGet$ method here returns its field as is, and each realmSet$ method stores its
     * argument with no null or range check, so the public setters accept null and empty strings.
     */
    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public ImageURL realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$login() {
        return login;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$imageURL(ImageURL imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$info(String info) {
        this.info = info;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$login(String login) {
        this.login = login;
    }
}
