/*
 * Builds a Direction of type 2 from a finish-steps DTO, taking its title and sort order. Its steps
 * are zipped with the numbers 1 to n, so each StepDTO receives its position as sort order. The
 * steps are then mapped through StepFromRecipeMapper and gathered into a RealmList. The result is
 * read synchronously with a blocking first(), and a null DTO yields null.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.FinishStepsDTO;
import com.quarilin.android.pojo.dto.recipes.StepDTO;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Step;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

import io.realm.RealmList;

import java.util.List;

public class DirestionFromFinishStepMapper implements Func1<FinishStepsDTO, Direction> {
    @Override
    public Direction call(FinishStepsDTO finishStepsDTO) {
        Direction direction = null;
        if (finishStepsDTO != null) {
            direction = new Direction();
            direction.setTitle(finishStepsDTO.getTitle());
            direction.setDirectionType(2);
            // The steps list must not be null, because its size() is read to build the number
            // range.
            direction.setSortOrder(finishStepsDTO.getSortOrder());

            // number the steps from 1, map them and collect them into one list
            RealmList<Step> finishSteps = Observable.zip(
                    Observable.from(finishStepsDTO.getSteps()),
                    Observable.range(1, finishStepsDTO.getSteps().size()),
                    new Func2<StepDTO, Integer, StepDTO>() {
                        @Override
                        public StepDTO call(StepDTO stepDTO, Integer integer) {
                            // The incoming DTO is changed in place and any sort order it carried
                            // is overwritten; for example, three steps get 1, 2 and 3 in list
                            // order.
                            stepDTO.setSortOrder(integer);
                            return stepDTO;
                        }
                    })
                    .map(new StepFromRecipeMapper())
                    .toList()
                    .map(new Func1<List<Step>, RealmList<Step>>() {
                        @Override
                        public RealmList<Step> call(List<Step> steps) {
                            // toList emits one list even when there are no steps, so an empty
                            // steps list gives an empty RealmList and the blocking first() still
                            // has a value.
                            RealmList<Step> list = new RealmList<>();
                            list.addAll(steps);
                            return list;
                        }
                    })
                    .toBlocking()
                    .first();

            direction.setSteps(finishSteps);
        }

        return direction;
    }
}
