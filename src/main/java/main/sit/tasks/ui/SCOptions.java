package main.sit.tasks.ui;

import main.hub.STTSControlHub;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;
import main.support.SDelayedSearch;
import main.support.SDelayedSearchOperationInterface;

import speechController.hub.TCTTSHub;

// Options control with categories
public class SCOptions extends SControl {
    private SOptionsContent fContent = null;
    private SDelayedSearchOperationInterface fSearchOperation;

    public SCOptions() {
        // Super
        super();

        // Set type
        setType("Options");

        // Create operations
        fSearchOperation = new SearchOperation();
    }

    public void setContent(SOptionsContent content) {
        // Store content
        fContent = content;
    }

    public boolean processMain(SCommand command) {
        // Super
        if (super.processMain(command)) {
            return true;
        }

        // For all main code commands
        if (command.type == '\u0001') {
            if (command.function == STasksConstants.RIGHT_ARROW) {
                // Select next category and get info
                nextCategory();
                infoCategory();
                return false;
            } else if (command.function == STasksConstants.LEFT_ARROW) {
                // Select previous category and get info
                previousCategory();
                infoCategory();
                return false;
            } else if (command.function == STasksConstants.DOWN_ARROW) {
                // Select next option and get info
                nextOption();
                infoOption();
                return false;
            } else if (command.function == STasksConstants.UP_ARROW) {
                // Select previous option and get info
                previousOption();
                infoOption();
                return false;

            } else if (command.function == STasksConstants.HOME) {
                // Select first option and get info
                firstOption();
                infoOption();
                return false;
            } else if (command.function == STasksConstants.END) {
                // Select last option and get info
                lastOption();
                infoOption();
                return false;

            } else if (command.function == STasksConstants.CHAR) {
                if (command instanceof SKeyCommand) {
                    // Get next character
                    String nextCharacter = String.valueOf(((SKeyCommand) command).character);

                    // Perform search
                    SDelayedSearch.action(fSearchOperation, nextCharacter);

                    return false;
                }
                return false;
            }

            // No triggering command, return false
            return false;
        }

        // No triggering command, return false
        return false;
    }

    public void nextCategory() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Next category
        fContent.nextCategory();
    }

    public void previousCategory() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Previous category
        fContent.previousCategory();
    }

    public void nextOption() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Next option
        fContent.nextOption();
    }

    public void previousOption() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Previous option
        fContent.previousOption();
    }

    public void firstOption() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Select first option
        fContent.firstOption();
    }

    public void lastOption() {
        // If there is no content to control
        if (fContent == null) {
            // Return
            return;
        }

        // Select last option
        fContent.lastOption();
    }

    public boolean findOption(String searchString) {
        // Convert to lowercase
        searchString = searchString.toLowerCase();

        // If there is no content to control
        if (fContent == null) {
            // Beep
            SBeep.beep();

            // Return; no selection available
            return false;
        }

        // Get current option index
        int currentOptionIndex = fContent.getOptionIndex();

        // Increment option
        fContent.nextOptionCircular();

        // For all options
        for (int n = 0; n < fContent.getOptionsSize(); n++) {
            // Get caption
            String caption = fContent.getCurrentOption().getName();

            // If caption is available
            if (caption != null) {
                // If caption starts with string
                if (caption.toLowerCase().startsWith(searchString)) {
                    // Return
                    return true;
                }
            }

            // Get current option index
            int optionIndex = fContent.getOptionIndex();

            // If back at start option
            if (optionIndex == currentOptionIndex) {
                // Beep
                SBeep.beep();

                // Return; not found
                return false;
            }

            // Increment option
            fContent.nextOptionCircular();
        }
        return false;
    }

    public void info() {
        // Super
        super.info();

        // Output category info
        infoCategory();

        // Output tip info
        conditionalInfoTip();
    }

    public void infoCategory() {
        // Initialize local
        String categoryName = null;

        // If there is content to control
        if (fContent != null) {
            // Set option and category name
            categoryName = fContent.getCurrentOption().getName() + " option, " + "Category " + fContent.getCategoryName();

            // Set last message flag
            STTSControlHub.setLastMessage(categoryName);
        } else {
            // Set no selection available caption
            categoryName = "No selection available";
        }

        // Speak caption
        TCTTSHub.speak(categoryName);

    }

    public void infoOption() {
        // Initialize local
        String optionName = null;

        // If there is content to control
        if (fContent != null) {
            // Set option name
            optionName = fContent.getCurrentOption().getName();

            // Set last message flag
            STTSControlHub.setLastMessage(optionName);
        } else {
            // Set no selection available caption
            optionName = "No selection available";
        }

        // Speak name
        TCTTSHub.speak(optionName);
    }

    private class SearchOperation implements SDelayedSearchOperationInterface {
        public void search(String searchString) {
            // If option was found; findOption beeps when not
            if (findOption(searchString)) {
                // Info option
                infoOption();
            }
        }
    }
}
