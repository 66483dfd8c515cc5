/*
 * Bundles the views to place in a toolbar with a flag for whether a back control should be shown.
 * create adds the given views, in argument order, to a fresh list. setNeedShowBack returns the
 * same object so it can be chained after create.
 */
package com.quarilin.android.pojo.po;

import android.view.View;

import java.util.ArrayList;

public class ToolbarParameterObject {

    private ArrayList<View> toolbarElementsList;
    private boolean needShowBack;

    private ToolbarParameterObject() {
        toolbarElementsList = new ArrayList<>();
    }

    public static ToolbarParameterObject create(View... toolbarElements) {
        ToolbarParameterObject tbo = new ToolbarParameterObject();
        for (View view : toolbarElements) {
            tbo.addElement(view);
        }
        return tbo;
    }

    public ToolbarParameterObject setNeedShowBack(boolean needShowBack) {
        this.needShowBack = needShowBack;
        return this;
    }

    public boolean isNeedShowBack() {
        return needShowBack;
    }

    public void addElement(View element) {
        toolbarElementsList.add(element);
    }

    /**
     * Returns the internal list itself, so changes made through it show up in this object.
     */
    public ArrayList<View> getToolbarElementsList() {
        return toolbarElementsList;
    }
}
