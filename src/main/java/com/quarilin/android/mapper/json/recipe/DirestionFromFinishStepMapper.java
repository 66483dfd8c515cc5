package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.FinishStepsDTO;
import com.quarilin.android.pojo.dto.recipes.StepDTO;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Step;

import g.c.e_2;
import g.c.f_2;
import g.d_2;

import io.realm.ah;

import java.util.List;

/**
 * Builds a type 2 Direction from a finish-steps block; a null block gives null.
 */
public class DirestionFromFinishStepMapper implements e_2<FinishStepsDTO, Direction> {
    @Override
    public Direction call(FinishStepsDTO finishStepsDTO) {
        Direction direction = null;
        if (finishStepsDTO != null) {
            direction = new Direction();
            direction.setTitle(finishStepsDTO.getTitle());
            direction.setDirectionType(2);
            // Sort order comes from the DTO, unlike the main direction, which is fixed at 1.
            direction.setSortOrder(finishStepsDTO.getSortOrder());

            // number the steps from 1, map them and collect them into one list
            ah<Step> finishSteps = d_2.b(
                    d_2.a(finishStepsDTO.getSteps()),
                    d_2.a(1, finishStepsDTO.getSteps().size()),
                    new f_2<StepDTO, Integer, StepDTO>() {
                        @Override
                        public StepDTO call(StepDTO stepDTO, Integer integer) {
                            // Sets the order on the DTO itself before StepFromRecipeMapper runs,
                            // so the mapper copies it into the Step; the first step gets 1.
                            stepDTO.setSortOrder(integer);
                            return stepDTO;
                        }
                    })
                    .c(new StepFromRecipeMapper())
                    .g()
                    .c(new e_2<List<Step>, ah<Step>>() {
                        @Override
                        public ah<Step> call(List<Step> steps) {
                            // Steps are collected into a new list, the type setSteps takes.
                            ah<Step> list = new ah<>();
                            list.addAll(steps);
                            return list;
                        }
                    })
                    .f()
                    .a();

            direction.setSteps(finishSteps);
        }

        return direction;
    }
}
