/*
 * Turns a cooking directions DTO into a Direction that carries only a numeric type;
 * GuideFromOldGuideMapper attaches its steps.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.CookingDirectionsDTO;
import com.quarilin.android.pojo.merge.Direction;

import rx.functions.Func1;

public class DirectionsFromOldGuideMapper implements Func1<CookingDirectionsDTO, Direction> {

    @Override
    public Direction call(CookingDirectionsDTO cookingDirectionsDTO) {
        Direction d = null;
        if (cookingDirectionsDTO != null) {
            d = new Direction();
            // Matching is exact and case-sensitive: "directions" gives 1, "finishing_steps" gives
            // 2, and any other string, including null, leaves 0.
            int directiontype = 0;
            if ("directions".equals(cookingDirectionsDTO.getDirectionType())) {
                directiontype = 1;
            } else if ("finishing_steps".equals(cookingDirectionsDTO.getDirectionType())) {
                directiontype = 2;
            }
            d.setDirectionType(directiontype);
        }
        return d;
    }
}
