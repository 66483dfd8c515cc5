/*
 * Stands in for SetTemperatureView so that each presenter call is recorded as a command object and
 * can also reach views that attach after the call was made. Each public method builds a command
 * carrying its arguments and queues it in mViewCommands through beforeApply. When views are
 * attached, it then records the command in each view's current-state set, calls the same method on
 * that view, and closes with one afterApply. restoreState hands a view and its set to
 * mViewCommands.reapply. The inner command classes keep the arguments so their apply methods can
 * repeat the view call and record themselves again in that view's set.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.device.TemperatureUnit;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.Set;

/**
 * Implements SetTemperatureView itself, so a presenter calls it exactly as it would call a real
 * view; the views it forwards to come from mViews and their sets from getCurrentState, both
 * inherited from MvpViewState.
 */
public class SetTemperatureView$$State
        extends MvpViewState<SetTemperatureView>
        implements SetTemperatureView {

    /**
     * Queue shared by all methods of this class: every public call adds its command here whether
     * or not views are attached, and restoreState reads it back.
     */
    private ViewCommands<SetTemperatureView> mViewCommands = new ViewCommands<>();

    /**
     * Passes the view and its current state to mViewCommands only when mViewCommands.isEmpty() returns
     * false. Otherwise the view is left untouched.
     */
    public void restoreState(SetTemperatureView view, Set<ViewCommand<SetTemperatureView>> currentState) {
        if (!this.mViewCommands.isEmpty()) {
            this.mViewCommands.reapply(view, currentState);
        }
    }

    /**
     * Every method below follows this pattern. The command always goes to mViewCommands first.
     * With mViews null or empty, nothing else happens and afterApply(command) is skipped.
     */
    public void setCurrentTemperature(String temperature) {
        // Example: setCurrentTemperature("180") with two attached views builds one command holding
        // "180" and queues it once. It adds the command to both views' sets, calls both views with
        // "180", then calls afterApply once; with no views the command is only queued, left for
        // restoreState to pass to reapply.
        SetCurrentTemperatureCommand command = new SetCurrentTemperatureCommand(temperature);
        // Queued before any view is called, so the queue already holds the command while the views
        // run.
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                // Recorded in the view's set before the view is called, so the set already names
                // this command even if the view call throws or triggers further calls.
                getCurrentState(view).add(command);
                view.setCurrentTemperature(temperature);
            }
            // Runs once per call, after the loop has reached every attached view.
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Same steps as setCurrentTemperature, but for the target value; its own command type keeps
     * the string for replay.
     */
    public void setTargetTemperature(String temperature) {
        SetTargetTemperatureCommand command = new SetTargetTemperatureCommand(temperature);
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.setTargetTemperature(temperature);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so ReturnResultCommand holds only its tag and strategy class.
     */
    public void returnResult() {
        ReturnResultCommand command = new ReturnResultCommand();
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.returnResult();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The data string is kept in InitInputObservableCommand, so a replay passes the same string
     * again.
     */
    public void initInputObservable(String data) {
        InitInputObservableCommand command = new InitInputObservableCommand(data);
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.initInputObservable(data);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Tagged "highlightInput" with a lower-case l, matching this interface and unlike the tag used
     * in SetTimerView$$State.
     */
    public void highlightInput() {
        HighlightInputCommand command = new HighlightInputCommand();
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.highlightInput();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * All three arguments go into the command unchanged, so a replayed limit message shows the
     * same bottom and upper limits in the same unit.
     */
    public void showLimitMessage(float bottomLimit, float upperLimit, TemperatureUnit unit) {
        ShowLimitMessageCommand command = new ShowLimitMessageCommand(bottomLimit, upperLimit, unit);
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.showLimitMessage(bottomLimit, upperLimit, unit);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void hideLimitMessage() {
        HideLimitMessageCommand command = new HideLimitMessageCommand();
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.hideLimitMessage();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void runHapticFeedback() {
        RunHapticFeedbackCommand command = new RunHapticFeedbackCommand();
        this.mViewCommands.beforeApply(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.runHapticFeedback();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Each inner command class pairs a tag string equal to its method name with a strategy class,
     * and is built by the matching method above.
     */
    public class RunHapticFeedbackCommand
            extends ViewCommand<SetTemperatureView> {
        RunHapticFeedbackCommand() {
            // The strategy class passed here decides how mViewCommands keeps this command relative
            // to earlier ones; every command in this class passes the same one.
            super("runHapticFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        /**
         * Repeats the view call and then records itself in that view's set, the same two steps the
         * outer method takes but in the opposite order.
         */
        public void apply(SetTemperatureView view) {
            view.runHapticFeedback();
            // Qualified with the outer instance because getCurrentState belongs to
            // SetTemperatureView$$State, not to the command.
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class HideLimitMessageCommand
            extends ViewCommand<SetTemperatureView> {
        HideLimitMessageCommand() {
            super("hideLimitMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        public void apply(SetTemperatureView view) {
            view.hideLimitMessage();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class ShowLimitMessageCommand
            extends ViewCommand<SetTemperatureView> {
        /**
         * Public final fields hold the arguments from the showLimitMessage call for apply to pass
         * on.
         */
        public final float bottomLimit;
        public final float upperLimit;
        public final TemperatureUnit unit;

        ShowLimitMessageCommand(float bottomLimit, float upperLimit, TemperatureUnit unit) {
            super("showLimitMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.bottomLimit = bottomLimit;
            this.upperLimit = upperLimit;
            this.unit = unit;
        }

        public void apply(SetTemperatureView view) {
            view.showLimitMessage(bottomLimit, upperLimit, unit);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class HighlightInputCommand
            extends ViewCommand<SetTemperatureView> {
        HighlightInputCommand() {
            super("highlightInput", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        public void apply(SetTemperatureView view) {
            view.highlightInput();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class InitInputObservableCommand
            extends ViewCommand<SetTemperatureView> {
        /**
         * The string given to initInputObservable, passed back unchanged by apply.
         */
        public final String data;

        InitInputObservableCommand(String data) {
            super("initInputObservable", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        public void apply(SetTemperatureView view) {
            view.initInputObservable(data);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class ReturnResultCommand
            extends ViewCommand<SetTemperatureView> {
        ReturnResultCommand() {
            super("returnResult", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        public void apply(SetTemperatureView view) {
            view.returnResult();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class SetTargetTemperatureCommand
            extends ViewCommand<SetTemperatureView> {
        /**
         * Target value exactly as the presenter passed it; no parsing happens here.
         */
        public final String temperature;

        SetTargetTemperatureCommand(String temperature) {
            super("setTargetTemperature", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.temperature = temperature;
        }

        public void apply(SetTemperatureView view) {
            view.setTargetTemperature(temperature);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class SetCurrentTemperatureCommand
            extends ViewCommand<SetTemperatureView> {
        /**
         * Current value as passed to setCurrentTemperature, kept in a command type separate from
         * SetTargetTemperatureCommand and with its own tag.
         */
        public final String temperature;

        SetCurrentTemperatureCommand(String temperature) {
            super("setCurrentTemperature", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.temperature = temperature;
        }

        /**
         * Repeats setCurrentTemperature with the stored string, then records itself in the view's
         * set.
         */
        public void apply(SetTemperatureView view) {
            view.setCurrentTemperature(temperature);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }
}
