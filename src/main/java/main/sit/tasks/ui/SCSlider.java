package main.sit.tasks.ui;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SCSlider extends SControl {
    // Value info
    private int fMaxValue = 0;
    private int fMinValue = 0;
    private int fValue = 0;
    private int fStep = 0;
    private String fValueType = "";

    public SCSlider(int maxValue, int minValue, int value, int step) {
        // Super
        super();

        // Set type
        setType("Slider");

        // Store properties
        fMaxValue = maxValue;
        fMinValue = minValue;
        fValue = value;
        fStep = step;
    }

    public boolean processMain(SCommand command) {
        // Super
        if (super.processMain(command)) {
            return true;
        }

        // For all main code commands
        if (command.type == '\u0001') {
            if ((command.function == STasksConstants.DOWN_ARROW) || (command.function == STasksConstants.LEFT_ARROW)) {
                // Reduce value
                reduceValue();
                return false;
            } else if ((command.function == STasksConstants.UP_ARROW) || (command.function == STasksConstants.RIGHT_ARROW)) {
                // Increase value
                increaseValue();
                return false;
            }

            // No triggering command, return false
            return false;
        }

        // No triggering command, return false
        return false;
    }

    public void increaseValue() {
        // Increase value
        fValue = fValue + fStep;

        // If value is above max value
        if (fValue > fMaxValue) {
            // Set value to max value
            fValue = fMaxValue;

            // Beep
            SBeep.beep();
        }
    }

    public void reduceValue() {
        // Decrease value
        fValue = fValue - fStep;

        // If value is below min value
        if (fValue < fMinValue) {
            // Set value to min value
            fValue = fMinValue;

            // Beep
            SBeep.beep();
        }
    }

    public int getValue() {
        // Return value
        return fValue;
    }

    public void setValue(int value) {
        // If value is not valid
        if (value > fMaxValue) {
            value = fMaxValue;
        } else if (value < fMinValue) {
            value = fMinValue;
        }

        // Store value
        fValue = value;
    }

    public void setValueType(String valueType) {
        // Store value type
        fValueType = valueType;
    }

    public void info() {
        // Super
        super.info();

        // Output value info
        infoValue();

        // Output tip info
        conditionalInfoTip();
    }

    public void infoValue() {
        // Speak value and entity
        TCTTSHub.speak(String.valueOf(fValue) + fValueType);
    }
}
