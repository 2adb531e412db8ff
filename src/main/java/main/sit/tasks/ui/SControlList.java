package main.sit.tasks.ui;

import core.TCOperationInterface;

import main.hub.SDelayedOperationHub;
import main.kernal.SCommand;
import main.sit.SComponentList;
import main.sit.tasks.STasksConstants;

public class SControlList extends SComponentList {
    // Properties
    private STask fParentTask;
    private TCOperationInterface fOperation;

    public SControlList(STask parentTask) {
        // Super
        super();

        // Set type
        setType("Control List");

        // Store reference to parent task
        fParentTask = parentTask;

        // Create operation
        fOperation = new Operation();
    }

    public STask getParentTask() {
        // Return parent task
        return fParentTask;
    }

    public boolean process(SCommand command) {
        // If list is empty
        if (getSize() == 0) {
            // Return
            return false;
        }

        // If command is main code
        if (command.type == '\u0001') {
            // If function is previous control
            if (command.function == STasksConstants.PREVIOUS_CONTROL) {
                // Notify component of focus loss
                get().onBeforeFocusLost();

                // Default previous switch
                previous();

                // Perform an internal delayed switch operation
                SDelayedOperationHub.action(250, fOperation, '\u0001', '\u0001', "internal", true);

                // Notify component of focus gain
                get().onAfterFocusGained();

                // Return; handled
                return true;
            } else if (command.function == STasksConstants.NEXT_CONTROL) {
                // Notify component of focus loss
                get().onBeforeFocusLost();

                // Default next switch
                next();

                // Perform an internal delayed switch operation
                SDelayedOperationHub.action(250, fOperation, '\u0001', '\u0001', "internal", true);

                // Notify component of focus gain
                get().onAfterFocusGained();

                // Return; handled
                return true;
            }

            // Return value from process on component
            return get().process(command);
        } else if (command.type == '\u0002') {
            // Return value from process on control
            return get().process(command);
        }

        // Not handled, return false
        return false;
    }

    public void add(SControl control) {
        // Super
        super.add(control);
    }

    public boolean setFocus() {
        // If setting focus to parent fails
        if (!fParentTask.setFocus()) {
            return false;
        }

        // If setting focus to child passes
        if (fParentTask.setFocusToChild(this)) {
            return true;
        } else {
            return false;
        }
    }

    // Operation class
    public class Operation implements TCOperationInterface {
        public boolean action() {
            get().infoSwitch();
            return true;
        }
    }
}
