/*
 * Filters permission-request events by an id fixed at construction and calls the listener only
 * when the event's id matches. This way, instances built with different ids react to different
 * requests.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.common.Logger;

@AReceiver(R.string.receiver_request_permission_receiver)
public class RequestPermissionReceiver {
    private final static String TAG = RequestPermissionReceiver.class.getSimpleName();
    private ActionListener listener;
    private int id;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public RequestPermissionReceiver(int id) {
        this.id = id;
    }

    public void requestPermission(Object sender, Integer id) {
        Logger.d(TAG, "Call request permission. Id: " + id + " Current id: " + this.id);
        // Example: for an instance built with 3, an event with id 3 reaches the listener, while id
        // 4 is only logged. With a listener set, a null id throws NullPointerException when it is
        // unboxed.
        if(listener != null && this.id == id) {
            Logger.d(TAG, "Call listener with parent id: " + id);
            listener.requestPermission();
        }
    }

    public interface ActionListener {
        void requestPermission();
    }
}
