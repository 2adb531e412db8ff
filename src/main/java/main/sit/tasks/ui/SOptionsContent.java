package main.sit.tasks.ui;

// Categories of options navigated by SCOptions. One option is current, in the current category.
public class SOptionsContent {
    private String[] fCategories;
    private Option[][] fOptions;
    private int fCategoryIndex = 0;
    private int fOptionIndex = 0;

    // An option, known by its name
    public static class Option {
        private String fName;

        private Option(String name) {
            fName = name;
        }

        public String getName() {
            return fName;
        }
    }

    // Categories and, for each category at the same position, its option names
    public SOptionsContent(String[] categories, String[][] optionNames) {
        fCategories = categories;
        fOptions = new Option[optionNames.length][];
        for (int c = 0; c < optionNames.length; c++) {
            fOptions[c] = new Option[optionNames[c].length];
            for (int n = 0; n < optionNames[c].length; n++) {
                fOptions[c][n] = new Option(optionNames[c][n]);
            }
        }
    }

    // Next category, staying on the last; the option goes to the first of the category
    public void nextCategory() {
        if (fCategoryIndex < fCategories.length - 1) {
            fCategoryIndex++;
            fOptionIndex = 0;
        }
    }

    // Previous category, staying on the first; the option goes to the first of the category
    public void previousCategory() {
        if (fCategoryIndex > 0) {
            fCategoryIndex--;
            fOptionIndex = 0;
        }
    }

    public String getCategoryName() {
        return fCategories[fCategoryIndex];
    }

    // Next option, staying on the last
    public void nextOption() {
        if (fOptionIndex < getOptionsSize() - 1) {
            fOptionIndex++;
        }
    }

    // Previous option, staying on the first
    public void previousOption() {
        if (fOptionIndex > 0) {
            fOptionIndex--;
        }
    }

    // Next option, going round from the last to the first
    public void nextOptionCircular() {
        fOptionIndex = (fOptionIndex + 1) % getOptionsSize();
    }

    public void firstOption() {
        fOptionIndex = 0;
    }

    public void lastOption() {
        fOptionIndex = getOptionsSize() - 1;
    }

    public Option getCurrentOption() {
        return fOptions[fCategoryIndex][fOptionIndex];
    }

    // Index of the current option in its category
    public int getOptionIndex() {
        return fOptionIndex;
    }

    // Number of options in the current category
    public int getOptionsSize() {
        return fOptions[fCategoryIndex].length;
    }
}
