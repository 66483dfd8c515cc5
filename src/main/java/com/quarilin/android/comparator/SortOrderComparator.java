/*
 * Orders Sortable items ascending by getSortOrder, comparing with > and == instead of subtracting,
 * so large or negative orders cannot overflow.
 */
package com.quarilin.android.comparator;

import com.quarilin.android.pojo.Sortable;

import java.util.Comparator;

public class SortOrderComparator<T extends Sortable> implements Comparator<T> {

    @Override
    public int compare(final T lhs, final T rhs) {
        int firstWeight = lhs.getSortOrder();
        int secondWeight = rhs.getSortOrder();
        return firstWeight > secondWeight ? 1 : (firstWeight == secondWeight ? 0 : -1);
    }

}
