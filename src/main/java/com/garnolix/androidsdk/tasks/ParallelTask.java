/*
 * Runs a group of tasks at the same time. add registers each child with the shared childDone
 * callback, and begin starts them all. The group finishes once there are as many reports as
 * children, and it succeeds only if every child did.
 */
package com.garnolix.androidsdk.tasks;

import android.content.Context;
import android.util.Pair;

import com.garnolix.androidsdk.GarnoLixCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts all its children at once; finishes when every one has, and succeeds when all did.
 */
public class ParallelTask extends Task {

    private final List<Task> children = new ArrayList<>();

    private int done;

    private boolean allSucceeded = true;

    private final GarnoLixCallback<Pair<Task, Boolean>> childDone = new GarnoLixCallback<Pair<Task, Boolean>>() {
        @Override
        public void onResponse(Pair<Task, Boolean> data) {
            synchronized (ParallelTask.this) {
                if (isCancelled()) return;
                allSucceeded &= data.second;
                // Counts under the group's lock. With three children, the third report calls
                // finish, with allSucceeded false if any earlier report was false.
                if (++done == children.size()) finish(allSucceeded);
            }
        }
    };

    public ParallelTask(Context context, String name) {
        super(context, null, name);
    }

    public synchronized void add(Task task) {
        children.add(task);
        task.addCallback(childDone);
    }

    @Override
    protected void begin() {
        // With no children, no report would ever arrive, so the group finishes at once as a
        // success.
        if (children.isEmpty()) {
            finish(true);
        }
        for (Task child : new ArrayList<>(children)) {
            child.start();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        for (Task child : children) {
            child.cancel();
        }
    }
}
