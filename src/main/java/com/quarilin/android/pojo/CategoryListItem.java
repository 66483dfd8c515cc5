/*
 * A list entry that supplies a title and a count of items.
 */
package com.quarilin.android.pojo;

public interface CategoryListItem {

    int getItemCount();

    String getTitle();

}
