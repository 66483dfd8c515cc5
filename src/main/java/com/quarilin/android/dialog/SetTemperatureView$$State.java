package com.quarilin.android.dialog;

import com.quarilin.android.device.TemperatureUnit;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Iterator;
import java.util.Set;

/**
 * Implements SetTemperatureView by turning each call into a command object. The command is handed
 * to mViewCommands and forwarded to every attached view.
 */
public class SetTemperatureView$$State
        extends a_2<SetTemperatureView>
        implements SetTemperatureView {

    private c_2<SetTemperatureView> mViewCommands = new c_2<>();

    /**
     * Passes the view and its current state to mViewCommands only when mViewCommands.a() returns
     * false. Otherwise the view is left untouched.
     */
    public void restoreState(SetTemperatureView view, Set<b_2<SetTemperatureView>> currentState) {
        if (!this.mViewCommands.a()) {
            this.mViewCommands.a(view, currentState);
        }
    }

    /**
     * Every method below follows this pattern. The command always goes to mViewCommands first.
     * With mViews null or empty, nothing else happens and b(command) is skipped.
     */
    public void setCurrentTemperature(String temperature) {
        SetCurrentTemperatureCommand command = new SetCurrentTemperatureCommand(temperature);
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                // The command enters this view's current state before the view method runs, so it
                // is recorded even if that call throws.
                getCurrentState(view).add(command);
                view.setCurrentTemperature(temperature);
            }
            // This runs once after all views have been called, not once per view.
            this.mViewCommands.b(command);
        }
    }

    public void setTargetTemperature(String temperature) {
        SetTargetTemperatureCommand command = new SetTargetTemperatureCommand(temperature);
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.setTargetTemperature(temperature);
            }
            this.mViewCommands.b(command);
        }
    }

    public void returnResult() {
        ReturnResultCommand command = new ReturnResultCommand();
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.returnResult();
            }
            this.mViewCommands.b(command);
        }
    }

    public void initInputObservable(String data) {
        InitInputObservableCommand command = new InitInputObservableCommand(data);
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.initInputObservable(data);
            }
            this.mViewCommands.b(command);
        }
    }

    public void highlightInput() {
        HighlightInputCommand command = new HighlightInputCommand();
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.highlightInput();
            }
            this.mViewCommands.b(command);
        }
    }

    /**
     * Both limits and the unit are kept in the command, so a later apply passes exactly these
     * values.
     */
    public void showLimitMessage(float bottomLimit, float upperLimit, TemperatureUnit unit) {
        ShowLimitMessageCommand command = new ShowLimitMessageCommand(bottomLimit, upperLimit, unit);
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.showLimitMessage(bottomLimit, upperLimit, unit);
            }
            this.mViewCommands.b(command);
        }
    }

    public void hideLimitMessage() {
        HideLimitMessageCommand command = new HideLimitMessageCommand();
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.hideLimitMessage();
            }
            this.mViewCommands.b(command);
        }
    }

    public void runHapticFeedback() {
        RunHapticFeedbackCommand command = new RunHapticFeedbackCommand();
        this.mViewCommands.a(command);
        if ((this.mViews != null) && (!this.mViews.isEmpty())) {
            Iterator<SetTemperatureView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SetTemperatureView view = iterator.next();
                getCurrentState(view).add(command);
                view.runHapticFeedback();
            }
            this.mViewCommands.b(command);
        }
    }

    /**
     * Each command passes the name of the view method it calls, spelled as in SetTemperatureView,
     * and every command here passes the same class as its second argument.
     */
    public class RunHapticFeedbackCommand
            extends b_2<SetTemperatureView> {
        RunHapticFeedbackCommand() {
            super("runHapticFeedback", com.b.a.b.a.a_2.class);
        }

        /**
         * Unlike the direct path above, apply calls the view method first and records the command
         * afterwards. A view method that throws leaves the command unrecorded here.
         */
        public void apply(SetTemperatureView view) {
            view.runHapticFeedback();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class HideLimitMessageCommand
            extends b_2<SetTemperatureView> {
        HideLimitMessageCommand() {
            super("hideLimitMessage", com.b.a.b.a.a_2.class);
        }

        public void apply(SetTemperatureView view) {
            view.hideLimitMessage();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class ShowLimitMessageCommand
            extends b_2<SetTemperatureView> {
        /**
         * Primitive copies taken at call time; later changes by the caller do not reach a replayed
         * command.
         */
        public final float bottomLimit;
        public final float upperLimit;
        public final TemperatureUnit unit;

        ShowLimitMessageCommand(float bottomLimit, float upperLimit, TemperatureUnit unit) {
            super("showLimitMessage", com.b.a.b.a.a_2.class);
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
            extends b_2<SetTemperatureView> {
        HighlightInputCommand() {
            super("highlightInput", com.b.a.b.a.a_2.class);
        }

        public void apply(SetTemperatureView view) {
            view.highlightInput();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class InitInputObservableCommand
            extends b_2<SetTemperatureView> {
        public final String data;

        /**
         * data is stored as given. A null is kept and handed to the view unchanged.
         */
        InitInputObservableCommand(String data) {
            super("initInputObservable", com.b.a.b.a.a_2.class);
            this.data = data;
        }

        public void apply(SetTemperatureView view) {
            view.initInputObservable(data);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class ReturnResultCommand
            extends b_2<SetTemperatureView> {
        ReturnResultCommand() {
            super("returnResult", com.b.a.b.a.a_2.class);
        }

        public void apply(SetTemperatureView view) {
            view.returnResult();
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class SetTargetTemperatureCommand
            extends b_2<SetTemperatureView> {
        public final String temperature;

        SetTargetTemperatureCommand(String temperature) {
            super("setTargetTemperature", com.b.a.b.a.a_2.class);
            this.temperature = temperature;
        }

        public void apply(SetTemperatureView view) {
            view.setTargetTemperature(temperature);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }

    public class SetCurrentTemperatureCommand
            extends b_2<SetTemperatureView> {
        public final String temperature;

        SetCurrentTemperatureCommand(String temperature) {
            super("setCurrentTemperature", com.b.a.b.a.a_2.class);
            this.temperature = temperature;
        }

        public void apply(SetTemperatureView view) {
            view.setCurrentTemperature(temperature);
            SetTemperatureView$$State.this.getCurrentState(view).add(this);
        }
    }
}
