package com.quarilin.android.pojo;

/**
 * Defines a common sorting method
 */
public interface Sortable {

    /**
     * Value used to order the items that implement this.
     */
    int getSortOrder();
}
