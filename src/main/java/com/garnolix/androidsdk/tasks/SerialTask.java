/*
 * Runs its children in the order they were added. Each child's finish posts childDone, which
 * records its success and starts the next child. After the last child, the group finishes with the
 * combined result.
 */
package com.garnolix.androidsdk.tasks;

import android.content.Context;
import android.util.Pair;

import com.garnolix.androidsdk.GarnoLixCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its children one after another; succeeds when all of them did.
 */
public class SerialTask extends Task {

    private final List<Task> children = new ArrayList<>();

    private int next;

    private boolean allSucceeded = true;

    private final GarnoLixCallback<Pair<Task, Boolean>> childDone = new GarnoLixCallback<Pair<Task, Boolean>>() {
        @Override
        public void onResponse(Pair<Task, Boolean> data) {
            if (isCancelled()) return;
            // A failed child does not stop the chain; it only turns the group's result false.
            allSucceeded &= data.second;
            runNext();
        }
    };

    public SerialTask(Context context, String name) {
        super(context, null, name);
    }

    public synchronized void add(Task task) {
        children.add(task);
        task.addCallback(childDone);
    }

    @Override
    protected void begin() {
        runNext();
    }

    /**
     * next counts the children already started. Once it reaches the size, the group finishes, so
     * an empty group succeeds at once.
     */
    private synchronized void runNext() {
        if (next < children.size()) {
            children.get(next++).start();
        } else {
            finish(allSucceeded);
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
