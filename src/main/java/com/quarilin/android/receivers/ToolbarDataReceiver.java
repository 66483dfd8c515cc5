/*
 * Forwards toolbar data to one registered listener: showTitleData hands the parameter object on,
 * and does nothing until setListener has been called.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_toolbar_data)
public class ToolbarDataReceiver {

    /**
     * Only one listener is kept; each setListener call replaces it, and passing null disconnects
     * it.
     */
    private ShowDataListener listener;

    public ToolbarDataReceiver() {
    }

    public void setListener(final ShowDataListener listener) {
        this.listener = listener;
    }

    /**
     * The sender argument plays no part; the object reaches the listener unchanged, or is dropped
     * when none is set.
     */
    public void showTitleData(final Object sender, final ToolbarParameterObject toolbarParameterObject) {
        if (listener != null) {
            listener.show(toolbarParameterObject);
        }
    }

    public interface ShowDataListener {
        void show(final ToolbarParameterObject toolbarParameterObject);
    }
}
