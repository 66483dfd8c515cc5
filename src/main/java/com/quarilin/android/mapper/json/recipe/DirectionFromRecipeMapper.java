/*
 * Wraps an already mapped list of steps in a Direction with direction type 1 and sort order 1, and
 * returns null when the list is null.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Step;

import rx.functions.Func1;

import io.realm.RealmList;

import java.util.List;

public class DirectionFromRecipeMapper implements Func1<List<Step>, Direction> {
    @Override
    public Direction call(List<Step> steps) {
        Direction direction = null;
        if (steps != null) {
            direction = new Direction();
            direction.setDirectionType(1);
            // The steps are copied into a new RealmList, so later changes to the caller's list do
            // not reach the direction.
            RealmList<Step> list = new RealmList<>();
            list.addAll(steps);
            direction.setSteps(list);
            direction.setSortOrder(1);
        }

        return direction;
    }
}
