/*
 * Translates between numeric function codes and their names in both directions, and turns a name
 * into display text describing the keys or gestures that trigger it. A code passes through
 * functionCharToString to get a name. getInteractionKeyGesture takes that name, asks
 * SCommandFilterHub for the current command source and hands the name to one of three private
 * tables, one per source, then rewrites the ">" separators. The only outside state read is that
 * command source, read at call time, so the same name can yield different text after the source
 * changes.
 */
package main.sit.tasks;

import main.hub.SCommandFilterHub;

/**
 * Converts between single-character function codes, their text names and per-device descriptions
 * of the keys that trigger them. All methods are static and keep no state.
 */
public class SCommandKeyConverter {

    /**
     * Maps a function code to its name. Codes are sparse between 0x0001 and 0x005e. Unassigned
     * values in that range, such as 0x0007, 0x0010, 0x0027 and 0x003f to 0x0045, return null, as
     * does any code outside it. The A_, E_ and EA_ prefixes used here are the same names that the
     * gesture lookups below are keyed on.
     */
    public static String functionCharToString(char function) {
        // The switch on a char compares numeric values, so a code read as a number works directly,
        // for example (char) 0x5a gives "Right". Each assigned code has a branch in
        // functionStringToChar that returns the same value, so a code survives a round trip:
        // 0x0019 becomes "Find", and "Find" becomes 0x0019 again.
        switch (function) {
            case 0x0001:
                return "Cancel";
            case 0x0002:
                return "Escape";
            case 0x0003:
                return "Audio_Minus";
            case 0x0004:
                return "Audio_Plus";
            // Variants of one base function sit on nearby codes, but not in a fixed pattern.
            // Audio_Minus and Audio_Plus are 0x0003 and 0x0004, their A_ forms are 0x0005 and
            // 0x0006, and 0x0007 is skipped before the E_ forms at 0x0008 and 0x0009.
            case 0x0005:
                return "A_Audio_Minus";
            case 0x0006:
                return "A_Audio_Plus";
            case 0x0008:
                return "E_Audio_Minus";
            case 0x0009:
                return "E_Audio_Plus";
            case 0x000a:
                return "EA_Audio_Plus";
            case 0x000b:
                return "Speech_Minus";
            case 0x000c:
                return "Speech_Plus";
            case 0x000d:
                return "E_Speech_Minus";
            case 0x000e:
                return "E_Speech_Plus";
            // Speech has plain, E_ and EA_ forms but no A_ form, and Audio has no EA_Audio_Minus.
            // A name built by adding a prefix to a base name may therefore have no code and come
            // back as 0x0000 from the reverse lookup.
            case 0x000f:
                return "EA_Speech_Plus";
            case 0x0011:
                return "A_Help";
            case 0x0012:
                return "E_Help";
            case 0x0013:
                return "EA_Help";
            case 0x0015:
                return "Info";
            case 0x0016:
                return "A_Info";
            case 0x0017:
                return "E_Info";
            case 0x0018:
                return "EA_Info";
            // From Info at 0x0015 to EA_Custom at 0x0024, the codes run in blocks of four ordered
            // plain, A_, E_, EA_. So Find to EA_Find are 0x0019 to 0x001c, and Navigation starts
            // at 0x001d.
            case 0x0019:
                return "Find";
            case 0x001a:
                return "A_Find";
            case 0x001b:
                return "E_Find";
            case 0x001c:
                return "EA_Find";
            case 0x001d:
                return "Navigation";
            case 0x001e:
                return "A_Navigation";
            case 0x001f:
                return "E_Navigation";
            case 0x0020:
                return "EA_Navigation";
            case 0x0021:
                return "Custom";
            case 0x0022:
                return "A_Custom";
            case 0x0023:
                return "E_Custom";
            case 0x0024:
                return "EA_Custom";
            // Clock has only a plain and an E_ form, at 0x0025 and 0x0026, and 0x0027 is left
            // unassigned before Task at 0x0028.
            case 0x0025:
                return "Clock";
            case 0x0026:
                return "E_Clock";
            case 0x0028:
                return "Task";
            case 0x002a:
                return "Focus";
            case 0x002b:
                return "A_Focus";
            // The arrow and select functions come in sets of five ordered Right, Left, Down, Up,
            // Select. The A_ forms are 0x002c to 0x0030, the E_ forms 0x0032 to 0x0036, and the
            // plain forms 0x005a to 0x005e. Only Select has an EA_ form, at 0x0037.
            case 0x002c:
                return "A_Right";
            case 0x002d:
                return "A_Left";
            case 0x002e:
                return "A_Down";
            case 0x002f:
                return "A_Up";
            case 0x0030:
                return "A_Select";
            case 0x0032:
                return "E_Right";
            case 0x0033:
                return "E_Left";
            case 0x0034:
                return "E_Down";
            case 0x0035:
                return "E_Up";
            case 0x0036:
                return "E_Select";
            case 0x0037:
                return "EA_Select";
            // Main, Context and Help occupy 0x003c to 0x003e. Plain Help sits here, while its A_,
            // E_ and EA_ forms are at 0x0011 to 0x0013.
            case 0x003c:
                return "Main";
            case 0x003d:
                return "Context";
            case 0x003e:
                return "Help";
            // Editing functions start at 0x0046, with 0x004b and 0x004e unassigned. Their E_ and
            // Delete variants follow Mark_End at 0x0055 to 0x0059 rather than sitting next to
            // their base codes.
            case 0x0046:
                return "Text";
            case 0x0047:
                return "Home";
            case 0x0048:
                return "End";
            case 0x0049:
                return "Edit";
            case 0x004a:
                return "Delete";
            case 0x004c:
                return "Insert";
            case 0x004d:
                return "Copy";
            case 0x004f:
                return "EA_Copy";
            case 0x0050:
                return "Cut";
            case 0x0051:
                return "Paste";
            case 0x0052:
                return "Mark_All";
            case 0x0053:
                return "Mark_Begin";
            case 0x0054:
                return "Mark_End";
            case 0x0055:
                return "E_Home";
            case 0x0056:
                return "E_End";
            case 0x0057:
                return "A_Delete";
            case 0x0058:
                return "E_Delete";
            case 0x0059:
                return "EA_Delete";
            case 0x005a:
                return "Right";
            case 0x005b:
                return "Left";
            case 0x005c:
                return "Down";
            case 0x005d:
                return "Up";
            case 0x005e:
                return "Select";
            // Null, not an empty string, marks an unknown code. Callers must check for null before
            // using the result.
            default:
                // The default also covers 0x0000, the value functionStringToChar returns for an
                // unknown name. Passing that result back in here therefore gives null.
                return null;

        }

    }

    /**
     * Reverse lookup from a function name to its code. Only exact, case-sensitive matches are
     * converted, and every other string returns 0x0000. No name in this method maps to
     * 0x0000, so that value always means the name was not matched. A null argument throws
     * NullPointerException.
     */
    public static char functionStringToChar(String function) {
        // Every branch compares against a distinct literal, so reordering the branches does not
        // change any result.
        if (function.equals("Speech_Minus")) {
            // Each call tests names from the top with equals until one matches. A name near the
            // end, such as EA_Speech_Plus, is found only after every earlier literal has been
            // compared, and an unknown name is compared with all of them before the fallback.
            return 0x000b;
        } else if (function.equals("Speech_Plus")) {
            return 0x000c;
        } else if (function.equals("E_Speech_Minus")) {
            return 0x000d;
        } else if (function.equals("E_Speech_Plus")) {
            return 0x000e;
        } else if (function.equals("Audio_Minus")) {
            // Audio_Minus is tested after the four Speech names but returns the lower code 0x0003.
            // Branch order does not follow numeric order, so each return value has to be checked
            // against the switch above rather than against its position.
            return 0x0003;
        } else if (function.equals("Audio_Plus")) {
            return 0x0004;
        } else if (function.equals("E_Audio_Minus")) {
            return 0x0008;
        } else if (function.equals("E_Audio_Plus")) {
            return 0x0009;
        } else if (function.equals("EA_Audio_Plus")) {
            return 0x000a;
        } else if (function.equals("A_Audio_Minus")) {
            return 0x0005;
        } else if (function.equals("A_Audio_Plus")) {
            return 0x0006;
        } else if (function.equals("A_Help")) {
            return 0x0011;
        } else if (function.equals("E_Help")) {
            return 0x0012;
        } else if (function.equals("EA_Help")) {
            return 0x0013;
        } else if (function.equals("Info")) {
            return 0x0015;
        } else if (function.equals("A_Info")) {
            return 0x0016;
        } else if (function.equals("E_Info")) {
            return 0x0017;
        } else if (function.equals("EA_Info")) {
            return 0x0018;
        } else if (function.equals("Find")) {
            return 0x0019;
        } else if (function.equals("A_Find")) {
            return 0x001a;
        } else if (function.equals("E_Find")) {
            return 0x001b;
        } else if (function.equals("EA_Find")) {
            return 0x001c;
        } else if (function.equals("Navigation")) {
            return 0x001d;
        } else if (function.equals("A_Navigation")) {
            return 0x001e;
        } else if (function.equals("E_Navigation")) {
            return 0x001f;
        } else if (function.equals("EA_Navigation")) {
            return 0x0020;
        } else if (function.equals("Custom")) {
            return 0x0021;
        } else if (function.equals("A_Custom")) {
            return 0x0022;
        } else if (function.equals("E_Custom")) {
            return 0x0023;
        } else if (function.equals("EA_Custom")) {
            return 0x0024;
        } else if (function.equals("Clock")) {
            return 0x0025;
        } else if (function.equals("E_Clock")) {
            return 0x0026;
        } else if (function.equals("Help")) {
            // Help returns 0x003e, apart from A_Help, E_Help and EA_Help at 0x0011 to 0x0013,
            // which matches where the switch places them.
            return 0x003e;
        } else if (function.equals("Main")) {
            return 0x003c;
        } else if (function.equals("Context")) {
            return 0x003d;
        } else if (function.equals("Task")) {
            return 0x0028;
        } else if (function.equals("Focus")) {
            return 0x002a;
        } else if (function.equals("A_Focus")) {
            return 0x002b;
        } else if (function.equals("Cancel")) {
            // Cancel takes the lowest assigned code, 0x0001, one above the 0x0000 that marks an
            // unmatched name, so a real Cancel result cannot be mistaken for a miss.
            return 0x0001;
        } else if (function.equals("Escape")) {
            return 0x0002;
        } else if (function.equals("Right")) {
            return 0x005a;
        } else if (function.equals("Left")) {
            return 0x005b;
        } else if (function.equals("Down")) {
            return 0x005c;
        } else if (function.equals("Up")) {
            return 0x005d;
        } else if (function.equals("Select")) {
            return 0x005e;
        } else if (function.equals("A_Right")) {
            return 0x002c;
        } else if (function.equals("A_Left")) {
            return 0x002d;
        } else if (function.equals("A_Down")) {
            return 0x002e;
        } else if (function.equals("A_Up")) {
            return 0x002f;
        } else if (function.equals("A_Select")) {
            return 0x0030;
        } else if (function.equals("E_Right")) {
            return 0x0032;
        } else if (function.equals("E_Left")) {
            return 0x0033;
        } else if (function.equals("E_Down")) {
            return 0x0034;
        } else if (function.equals("E_Up")) {
            return 0x0035;
        } else if (function.equals("E_Select")) {
            return 0x0036;
        } else if (function.equals("EA_Select")) {
            return 0x0037;
        } else if (function.equals("Text")) {
            return 0x0046;
        } else if (function.equals("Home")) {
            return 0x0047;
        } else if (function.equals("E_Home")) {
            // E_Home is tested right after Home but returns 0x0055, far from Home's 0x0047. This
            // matches the switch, which places the E_ editing variants after Mark_End.
            return 0x0055;
        } else if (function.equals("End")) {
            return 0x0048;
        } else if (function.equals("E_End")) {
            return 0x0056;
        } else if (function.equals("Edit")) {
            return 0x0049;
        } else if (function.equals("Insert")) {
            return 0x004c;
        } else if (function.equals("Delete")) {
            return 0x004a;
        } else if (function.equals("A_Delete")) {
            return 0x0057;
        } else if (function.equals("E_Delete")) {
            return 0x0058;
        } else if (function.equals("EA_Delete")) {
            return 0x0059;
        } else if (function.equals("Copy")) {
            return 0x004d;
        } else if (function.equals("EA_Copy")) {
            return 0x004f;
        } else if (function.equals("Cut")) {
            return 0x0050;
        } else if (function.equals("Paste")) {
            return 0x0051;
        } else if (function.equals("Mark_All")) {
            return 0x0052;
        } else if (function.equals("Mark_Begin")) {
            return 0x0053;
        } else if (function.equals("Mark_End")) {
            return 0x0054;
        } else if (function.equals("EA_Speech_Plus")) {
            return 0x000f;
        } else {
            // Same code as the null character. Callers use it to tell an unmatched name apart from
            // a real function code.
            return 0x0000;
        }

    }

    /**
     * Returns a human-readable description of how to trigger a function name on the current
     * command source. Names are matched exactly and case-sensitively. A null name throws
     * NullPointerException inside whichever helper is chosen, because every helper calls equals on
     * it.
     */
    public static String getInteractionKeyGesture(String function) {
        // Kept only when the command source matches none of the three exact, case-sensitive values
        // below. This text contains no ">", so the replacement step leaves it as it is.
        String keyGesture = "Command source unknown";

        // getCommandSource is called again for each comparison rather than once, so each branch
        // reads the source at the moment it is tested.
        if (SCommandFilterHub.getCommandSource().equals("standard")) {
            // Reaching this branch means getCommandSource returned "standard". Because equals is
            // called on its result, a null source throws NullPointerException before any table is
            // chosen. The standard table has a branch for every name functionCharToString returns,
            // so null from here can only come from a name outside that set.
            keyGesture = SCommandKeyConverter.getStandardKeyboardKey(function);

        } else if (SCommandFilterHub.getCommandSource().equals("numpad")) {
            // For the numpad, "Focus" gives "3 Focus", which has no ">" and is shown as is.
            // "Navigation" gives "1 M: Control > 3 Focus", which the rewrite below turns into "1
            // M: Control  then  3 Focus".
            keyGesture = SCommandKeyConverter.getNumpadKey(function);

        } else if (SCommandFilterHub.getCommandSource().equals("touch")) {
            // For touch, "Navigation" gives "M: Control > Focus", shown as "M: Control  then
            // Focus". "Focus" gives the single word "Focus".
            keyGesture = SCommandKeyConverter.getTouchKeypadKey(function);

        }

        // A null here comes from a helper that has no branch for the name. The touch helper also
        // returns null for "Cancel". Neither numpad nor touch lists A_Down or A_Up, so those names
        // also give null for those sources. The null is passed on to the caller unchanged.
        if (keyGesture != null) {
            // replaceAll treats its first argument as a regular expression, but ">" has no special
            // meaning there, so every ">" is replaced literally. The surrounding spaces are kept,
            // so "7 F: Speech > 2 Down" becomes "7 F: Speech  then  2 Down" with two spaces on
            // each side. Standard keyboard texts contain no ">" and come back unchanged.
            keyGesture = keyGesture.replaceAll(">", " then ");
        }

        // The caller can receive the fallback text, a table entry with each ">" rewritten, an
        // empty string for E_Navigation on numpad or touch, a "Key unused" or "Key Unused" marker,
        // or null. Each of these needs its own handling.
        return keyGesture;
    }

    /**
     * Numpad descriptions use the form "digit label". ">" separates keys pressed one after
     * another, "long" marks a long press, and ", or," separates alternative gestures. This method
     * also matches names that functionCharToString never produces, such as A_Task, E_Focus and
     * EA_Focus. Any name without a branch returns null.
     */
    private static String getNumpadKey(String function) {
        // Speech and Audio follow one pattern: the "7 F:" step with the label, then a direction.
        // Plain Minus is 2 Down, plain Plus is 8 Up, E_ Minus is 4 Left and E_ Plus is 6 Right.
        if (function.equals("Speech_Minus")) {
            return "7 F: Speech > 2 Down";

        } else if (function.equals("E_Speech_Minus")) {
            return "7 F: Speech > 4 Left";

        } else if (function.equals("Speech_Plus")) {
            return "7 F: Speech > 8 Up";

        } else if (function.equals("E_Speech_Plus")) {
            return "7 F: Speech > 6 Right";

        } else if (function.equals("EA_Speech_Plus")) {
            // The EA_ and A_ forms of the Speech and Audio names return the marker text, not null.
            // The caller therefore gets a string it can display even though no gesture exists.
            return "Key unused";

        } else if (function.equals("Audio_Minus")) {
            return "7 F: Audio > 2 Down";

        } else if (function.equals("E_Audio_Minus")) {
            return "7 F: Audio > 4 Left";

        } else if (function.equals("A_Audio_Minus")) {
            return "Key unused";

        } else if (function.equals("Audio_Plus")) {
            return "7 F: Audio > 8 Up";

        } else if (function.equals("E_Audio_Plus")) {
            return "7 F: Audio > 6 Right";

        } else if (function.equals("A_Audio_Plus")) {
            return "Key unused";

        } else if (function.equals("EA_Audio_Plus")) {
            return "Key unused";

        } else if (function.equals("Info")) {
            // The four Info names share the "7 F: Info" step and differ only in direction: plain
            // is 8 Up, A_ is 6 Right, E_ is 4 Left and EA_ is 2 Down. This differs from the Speech
            // and Audio assignment.
            return "7 F: Info > 8 Up";

        } else if (function.equals("A_Info")) {
            return "7 F: Info > 6 Right";

        } else if (function.equals("E_Info")) {
            return "7 F: Info > 4 Left";

        } else if (function.equals("EA_Info")) {
            return "7 F: Info > 2 Down";

        } else if (function.equals("Find")) {
            // The Find entries spell the unused marker "Key Unused" with a capital U, while most
            // other entries use "Key unused". A caller that tests for the marker text has to
            // accept both spellings.
            return "Key Unused";

        } else if (function.equals("A_Find")) {
            return "Key Unused";

        } else if (function.equals("E_Find")) {
            return "Key unused";

        } else if (function.equals("EA_Find")) {
            return "Key Unused";

        } else if (function.equals("Navigation")) {
            // Navigation uses the two-step "1 M: Control > 3 Focus". The same two steps start the
            // second alternative of every Help variant below.
            return "1 M: Control > 3 Focus";

        } else if (function.equals("A_Navigation")) {
            return "Key unused";

        } else if (function.equals("E_Navigation")) {
            // An empty string, unlike null, survives the null check in getInteractionKeyGesture
            // and is returned as it is.
            return "";

        } else if (function.equals("EA_Navigation")) {
            return "Key unused";

        } else if (function.equals("Custom")) {
            return "Key unused";

        } else if (function.equals("A_Custom")) {
            return "Key unused";

        } else if (function.equals("E_Custom")) {
            return "Key unused";

        } else if (function.equals("EA_Custom")) {
            return "Key unused";

        } else if (function.equals("Clock")) {
            // Clock and E_Clock use the "7 M: Clock" step followed by 8 Up and 4 Left
            // respectively.
            return "7 M: Clock > 8 Up";

        } else if (function.equals("E_Clock")) {
            return "7 M: Clock > 4 Left";

        } else if (function.equals("Main")) {
            return "9 Menu";

        } else if (function.equals("Context")) {
            return "Key unused";

        } else if (function.equals("Help")) {
            // This is displayed as "1 M: Shift  then  9 Main". The label after 9 differs from the
            // "9 Menu" text returned for Main.
            return "1 M: Shift > 9 Main";

        } else if (function.equals("A_Help")) {
            // A single string can hold several alternatives. Each ">" inside it becomes " then "
            // in the displayed text, so all alternatives are rewritten, not just the first.
            return "7 F: long, or, 1 M: Control > 3 Focus cycle";

        } else if (function.equals("E_Help")) {
            // Like A_Help, this holds two alternatives split by ", or,". After the rewrite it
            // reads "3 Focus long, or, 1 M: Control  then  3 Focus cycle".
            return "3 Focus long, or, 1 M: Control > 3 Focus cycle";

        } else if (function.equals("EA_Help")) {
            return "1 M: long, or, 1 M: Control > 3 Focus cycle";

        } else if (function.equals("Task")) {
            // All four Task names return the marker here. Only plain Task has a code in
            // functionCharToString, so the A_, E_ and EA_ branches are reached only when a caller
            // passes those names directly.
            return "Key unused";

        } else if (function.equals("A_Task")) {
            return "Key unused";

        } else if (function.equals("E_Task")) {
            return "Key unused";

        } else if (function.equals("EA_Task")) {
            return "Key unused";

        } else if (function.equals("Focus")) {
            // Focus is one key. A_Focus puts the "1 M: Shift >" step in front of it, the same step
            // the A_ direction and select names use below.
            return "3 Focus";

        } else if (function.equals("A_Focus")) {
            return "1 M: Shift > 3 Focus";

        } else if (function.equals("E_Focus")) {
            return "Key unused";

        } else if (function.equals("EA_Focus")) {
            return "Key unused";

        } else if (function.equals("Cancel")) {
            // Cancel and Escape share key 0. Escape is the "long" form of the same key.
            return "0 Cancel";

        } else if (function.equals("Escape")) {
            return "0 Cancel long";

        } else if (function.equals("Right")) {
            // Plain directions map to single digits: 6 Right, 4 Left, 2 Down, 8 Up and 5 Select.
            // The A_ and E_ forms put "1 M: Shift >" or "1 M: Control >" before the same digit.
            return "6 Right";

        } else if (function.equals("A_Right")) {
            return "1 M: Shift > 6 Right";

        } else if (function.equals("E_Right")) {
            return "1 M: Control > 6 Right";

        } else if (function.equals("Left")) {
            return "4 Left";

        } else if (function.equals("A_Left")) {
            return "1 M: Shift > 4 Left";

        } else if (function.equals("E_Left")) {
            return "1 M: Control > 4 Left";

        } else if (function.equals("Down")) {
            // The long press of 2 Down is also the first alternative for End below, and the long
            // press of 8 Up the first for Home.
            return "2 Down";

        } else if (function.equals("E_Down")) {
            return "1 M: Control > 2 Down";

        } else if (function.equals("Up")) {
            return "8 Up";

        } else if (function.equals("E_Up")) {
            return "1 M: Control > 8 Up";

        } else if (function.equals("Select")) {
            return "5 Select";

        } else if (function.equals("A_Select")) {
            // This gives two alternatives: the long form of 5, or the Shift step before 5. After
            // the rewrite the second reads "1 M: Shift  then  5 Select".
            return "5 Select long, or, 1 M: Shift > 5 Select";

        } else if (function.equals("E_Select")) {
            return "1 M: Control > 5 Select";

        } else if (function.equals("EA_Select")) {
            // EA_Select is the only numpad entry whose step names both Shift and Control, joined
            // by "+". The rewrite leaves that "+" alone, since only ">" is replaced.
            return "1 M: Shift + Control > 5 Select";

        } else if (function.equals("Text")) {
            return "Key unused";

        } else if (function.equals("Home")) {
            // Home and End each offer a long press and a Shift step, while E_Home and E_End return
            // the marker.
            return "8 Up long, or, 1 M: Shift > 8 Up";

        } else if (function.equals("E_Home")) {
            return "Key unused";

        } else if (function.equals("End")) {
            return "2 Down long, or, 1 M: Shift > 2 Down";

        } else if (function.equals("E_End")) {
            return "Key unused";

        } else if (function.equals("Edit")) {
            // Every numpad entry from Text to Mark_End returns the marker, so no editing function
            // has a numpad gesture.
            return "Key unused";

        } else if (function.equals("Insert")) {
            return "Key unused";

        } else if (function.equals("Delete")) {
            return "Key unused";

        } else if (function.equals("A_Delete")) {
            return "Key unused";

        } else if (function.equals("E_Delete")) {
            return "Key unused";

        } else if (function.equals("EA_Delete")) {
            return "Key unused";

        } else if (function.equals("Copy")) {
            return "Key unused";

        } else if (function.equals("EA_Copy")) {
            return "Key unused";

        } else if (function.equals("Cut")) {
            return "Key unused";

        } else if (function.equals("Paste")) {
            return "Key unused";

        } else if (function.equals("Mark_All")) {
            return "Key unused";

        } else if (function.equals("Mark_Begin")) {
            return "Key unused";

        } else if (function.equals("Mark_End")) {
            return "Key unused";

        }

        // Reached for any name that has no branch above, including A_Down and A_Up.
        return null;
    }

    /**
     * Touch keypad descriptions use the same ">" sequencing as the numpad ones but without the
     * digit prefixes. Names without a branch return null.
     */
    private static String getTouchKeypadKey(String function) {
        // Speech and Audio follow the numpad pattern with the digits dropped: plain Minus is Down,
        // plain Plus is Up, E_ Minus is Left and E_ Plus is Right. So "F: Speech > Down" is shown
        // as "F: Speech  then  Down".
        if (function.equals("Speech_Minus")) {
            return "F: Speech > Down";

        } else if (function.equals("E_Speech_Minus")) {
            return "F: Speech > Left";

        } else if (function.equals("Speech_Plus")) {
            return "F: Speech > Up";

        } else if (function.equals("E_Speech_Plus")) {
            return "F: Speech > Right";

        } else if (function.equals("EA_Speech_Plus")) {
            return "Key unused";

        } else if (function.equals("Audio_Minus")) {
            return "F: Audio > Down";

        } else if (function.equals("E_Audio_Minus")) {
            return "F: Audio > Left";

        } else if (function.equals("A_Audio_Minus")) {
            return "Key unused";

        } else if (function.equals("Audio_Plus")) {
            return "F: Audio > Up";

        } else if (function.equals("E_Audio_Plus")) {
            return "F: Audio > Right";

        } else if (function.equals("A_Audio_Plus")) {
            return "Key unused";

        } else if (function.equals("EA_Audio_Plus")) {
            return "Key unused";

        } else if (function.equals("Info")) {
            // The directions for the Info names match the numpad table: Up, Right, Left and Down
            // for plain, A_, E_ and EA_.
            return "F: Info > Up";

        } else if (function.equals("A_Info")) {
            return "F: Info > Right";

        } else if (function.equals("E_Info")) {
            return "F: Info > Left";

        } else if (function.equals("EA_Info")) {
            return "F: Info > Down";

        } else if (function.equals("Find")) {
            // The Find names repeat the numpad markers exactly, including the capital U on Find,
            // A_Find and EA_Find.
            return "Key Unused";

        } else if (function.equals("A_Find")) {
            return "Key Unused";

        } else if (function.equals("E_Find")) {
            return "Key unused";

        } else if (function.equals("EA_Find")) {
            return "Key Unused";

        } else if (function.equals("Navigation")) {
            return "M: Control > Focus";

        } else if (function.equals("A_Navigation")) {
            return "Key unused";

        } else if (function.equals("E_Navigation")) {
            // As in the numpad table, E_Navigation yields an empty string here rather than a
            // marker or null.
            return "";

        } else if (function.equals("EA_Navigation")) {
            return "Key unused";

        } else if (function.equals("Custom")) {
            return "Key unused";

        } else if (function.equals("A_Custom")) {
            return "Key unused";

        } else if (function.equals("E_Custom")) {
            return "Key unused";

        } else if (function.equals("EA_Custom")) {
            return "Key unused";

        } else if (function.equals("Clock")) {
            return "M: Clock > Up";

        } else if (function.equals("E_Clock")) {
            return "M: Clock > Left";

        } else if (function.equals("Main")) {
            // Main is the single word "Menu". Help below puts the Shift step before that same
            // word, unlike the numpad Help text, which ends in "9 Main".
            return "Menu";

        } else if (function.equals("Context")) {
            return "Key unused";

        } else if (function.equals("Help")) {
            return "M: Shift > Menu";

        } else if (function.equals("A_Help")) {
            // Each Help variant on touch has a single gesture, the Control step before the Focus
            // cycle. The numpad versions of A_Help, E_Help and EA_Help put a second alternative in
            // front of it.
            return "M: Control > Focus cycle";

        } else if (function.equals("E_Help")) {
            return "M: Control > 3 Focus cycle";

        } else if (function.equals("EA_Help")) {
            return "M: Control > Focus cycle";

        } else if (function.equals("Task")) {
            return "Key unused";

        } else if (function.equals("A_Task")) {
            return "Key unused";

        } else if (function.equals("E_Task")) {
            return "Key unused";

        } else if (function.equals("EA_Task")) {
            return "Key unused";

        } else if (function.equals("Focus")) {
            // Focus and A_Focus mirror the numpad pair without digits, as "Focus" and "M: Shift >
            // Focus".
            return "Focus";

        } else if (function.equals("A_Focus")) {
            return "M: Shift > Focus";

        } else if (function.equals("E_Focus")) {
            return "Key unused";

        } else if (function.equals("EA_Focus")) {
            return "Key unused";

        } else if (function.equals("Cancel")) {
            // Returns null explicitly, so for the touch source "Cancel" is indistinguishable from
            // a name that is not listed.
            return null;

        } else if (function.equals("Escape")) {
            // Escape has no touch gesture and returns the marker. On the numpad it is the long
            // form of key 0.
            return "Key unused";

        } else if (function.equals("Right")) {
            // Plain directions and Select are single words. A_ forms add "M: Shift >" and E_ forms
            // add "M: Control >" before the same word, and, as on the numpad, there is no branch
            // for A_Down or A_Up.
            return "Right";

        } else if (function.equals("A_Right")) {
            return "M: Shift > Right";

        } else if (function.equals("E_Right")) {
            return "M: Control > Right";

        } else if (function.equals("Left")) {
            return "Left";

        } else if (function.equals("A_Left")) {
            return "M: Shift > Left";

        } else if (function.equals("E_Left")) {
            return "M: Control > Left";

        } else if (function.equals("Down")) {
            return "Down";

        } else if (function.equals("E_Down")) {
            return "M: Control > Down";

        } else if (function.equals("Up")) {
            return "Up";

        } else if (function.equals("E_Up")) {
            return "M: Control > Up";

        } else if (function.equals("Select")) {
            return "Select";

        } else if (function.equals("A_Select")) {
            return "M: Shift > 5 Select";

        } else if (function.equals("E_Select")) {
            return "M: Control > Select";

        } else if (function.equals("EA_Select")) {
            return "M: Shift + Control > Select";

        } else if (function.equals("Text")) {
            // Every entry from Text to Mark_End returns the marker, as in the numpad table.
            return "Key unused";

        } else if (function.equals("Home")) {
            // Home and End keep only the Shift step from their numpad texts, so "M: Shift > Up" is
            // shown as "M: Shift  then  Up".
            return "M: Shift > Up";

        } else if (function.equals("E_Home")) {
            return "Key unused";

        } else if (function.equals("End")) {
            return "M: Shift > Down";

        } else if (function.equals("E_End")) {
            return "Key unused";

        } else if (function.equals("Edit")) {
            return "Key unused";

        } else if (function.equals("Insert")) {
            return "Key unused";

        } else if (function.equals("Delete")) {
            return "Key unused";

        } else if (function.equals("A_Delete")) {
            return "Key unused";

        } else if (function.equals("E_Delete")) {
            return "Key unused";

        } else if (function.equals("EA_Delete")) {
            return "Key unused";

        } else if (function.equals("Copy")) {
            return "Key unused";

        } else if (function.equals("EA_Copy")) {
            return "Key unused";

        } else if (function.equals("Cut")) {
            return "Key unused";

        } else if (function.equals("Paste")) {
            return "Key unused";

        } else if (function.equals("Mark_All")) {
            return "Key unused";

        } else if (function.equals("Mark_Begin")) {
            return "Key unused";

        } else if (function.equals("Mark_End")) {
            return "Key unused";

        }

        // Reached for any name that has no branch above, including A_Down and A_Up.
        return null;

    }

    /**
     * Standard keyboard descriptions name key combinations with "+", and ", or" or " or "
     * separates alternatives. The text never contains ">", so the display rewrite does not change
     * it. This method has a branch for every name that functionCharToString can return.
     */
    private static String getStandardKeyboardKey(String function) {
        // Speech and Audio each give a function key and a Control alternative. F5 is for
        // Speech_Minus, F6 for Speech_Plus, F7 for Audio_Minus and F8 for Audio_Plus, with Page
        // Down, Page Up, Down Arrow and Up Arrow as the alternatives.
        if (function.equals("Speech_Minus")) {
            return "F5, or control + Page Down";

        } else if (function.equals("Speech_Plus")) {
            return "F6, or control + Page Up";

        } else if (function.equals("Audio_Minus")) {
            return "F7, or control + Down Arrow";

        } else if (function.equals("Audio_Plus")) {
            return "F8, or control + Up Arrow";

        } else if (function.equals("Info")) {
            // Each function key carries one base function: F1 Help, F2 Info, F3 Find, F4
            // Navigation, F9 Custom and F12 Clock. The prefix picks the modifiers: A_ adds Shift,
            // E_ adds Control and EA_ adds both, as in Shift + F2, Control + F2 and Control +
            // Shift + F2.
            return "F2";

        } else if (function.equals("A_Info")) {
            return "Shift + F2";

        } else if (function.equals("E_Info")) {
            return "Control + F2";

        } else if (function.equals("EA_Info")) {
            return "Control + Shift + F2";

        } else if (function.equals("Find")) {
            return "F3";

        } else if (function.equals("A_Find")) {
            return "Shift + F3";

        } else if (function.equals("E_Find")) {
            // Some entries join alternatives with a plain " or " instead of ", or", for example
            // this one and the E_ and EA_ Delete entries. Splitting on only one of the two
            // separators would miss these.
            return "Control + F3 or Control + f";

        } else if (function.equals("EA_Find")) {
            return "Shift + Control + F3";

        } else if (function.equals("Navigation")) {
            return "F4";

        } else if (function.equals("A_Navigation")) {
            return "Shift + F4";

        } else if (function.equals("E_Navigation")) {
            return "Control + F4";

        } else if (function.equals("EA_Navigation")) {
            return "Shift + Control + F4";

        } else if (function.equals("Custom")) {
            return "F9";

        } else if (function.equals("A_Custom")) {
            return "Shift + F9";

        } else if (function.equals("E_Custom")) {
            return "Control + F9";

        } else if (function.equals("EA_Custom")) {
            return "Shift + Control + F9";

        } else if (function.equals("Clock")) {
            return "F12";

        } else if (function.equals("E_Clock")) {
            return "Control + F12";

        } else if (function.equals("Main")) {
            // Main is the bare Alt key. Context lists three alternatives separated by ", or".
            return "Alt";

        } else if (function.equals("Context")) {
            return "Application, or Shift + F10, or Shift + F4";

        } else if (function.equals("Help")) {
            return "F1";

        } else if (function.equals("A_Help")) {
            return "Shift + F1";

        } else if (function.equals("E_Help")) {
            return "Control + F1";

        } else if (function.equals("EA_Help")) {
            return "Control + Shift + F1";

        } else if (function.equals("Task")) {
            // Task and Focus both use Tab: Tab alone for Focus, Shift + Tab for A_Focus and
            // Control + Tab for Task.
            return "Control + Tab";

        } else if (function.equals("Focus")) {
            return "Tab";

        } else if (function.equals("A_Focus")) {
            return "Shift + Tab";

        } else if (function.equals("Cancel")) {
            // A lone "Control" press is listed for Cancel, which is separate from the Escape key
            // that is listed for Escape.
            return "Control";

        } else if (function.equals("Escape")) {
            return "Escape";

        } else if (function.equals("Right")) {
            return "Right Arrow";

        } else if (function.equals("Left")) {
            return "Left Arrow";

        } else if (function.equals("Down")) {
            return "Down Arrow";

        } else if (function.equals("Up")) {
            return "Up Arrow";

        } else if (function.equals("Select")) {
            // Select is Enter. Its A_, E_ and EA_ forms below add Shift, Control or both to Enter,
            // following the same prefix rule as the function keys.
            return "Enter";

        } else if (function.equals("A_Audio_Minus")) {
            // A_Audio_Minus and A_Audio_Plus add Shift to F7 and F8 and give no second
            // alternative, unlike the plain and E_ Audio entries.
            return "Shift + F7";

        } else if (function.equals("A_Audio_Plus")) {
            return "Shift + F8";

        } else if (function.equals("A_Right")) {
            // The A_ direction names add Shift to the arrow keys. This is the only table with
            // branches for A_Down and A_Up, so those names return text only for the standard
            // source.
            return "Shift + Right Arrow";

        } else if (function.equals("A_Left")) {
            return "Shift + Left Arrow";

        } else if (function.equals("A_Down")) {
            return "Shift + Down Arrow";

        } else if (function.equals("A_Up")) {
            return "Shift + Up Arrow";

        } else if (function.equals("A_Select")) {
            return "Shift + Enter";

        } else if (function.equals("E_Speech_Minus")) {
            // The E_ forms of Speech and Audio put Control in front of the function key, and their
            // alternative adds Shift to the plain alternative. For example, control + Page Down
            // becomes control + Shift + Page Down.
            return "Control + F5, or control + Shift + Page Down";

        } else if (function.equals("E_Speech_Plus")) {
            return "Control + F6, or control + Shift + Page Up";

        } else if (function.equals("E_Audio_Minus")) {
            return "Control + F7, or control + Shift + Down Arrow";

        } else if (function.equals("E_Audio_Plus")) {
            return "Control + F8, or control  + Shift + Up Arrow";

        } else if (function.equals("E_Right")) {
            return "Control + Right Arrow";

        } else if (function.equals("E_Left")) {
            return "Control + Left Arrow";

        } else if (function.equals("E_Down")) {
            return "Control + Down Arrow";

        } else if (function.equals("E_Up")) {
            return "Control + Up Arrow";

        } else if (function.equals("E_Select")) {
            return "Control + Enter";

        } else if (function.equals("EA_Audio_Plus")) {
            // EA_Audio_Plus, and EA_Speech_Plus at the end of the chain, follow the Control plus
            // Shift rule and give a single key combination each.
            return "Control + Shift + F8";

        } else if (function.equals("EA_Select")) {
            return "Control + Shift + Enter";

        } else if (function.equals("Text")) {
            // Describes a whole class of keys rather than one specific combination.
            return "Any text key";

        } else if (function.equals("Home")) {
            // Home and End are the keys of the same name, and E_Home and E_End add Control to
            // them.
            return "Home";

        } else if (function.equals("E_Home")) {
            return "Control + Home";

        } else if (function.equals("End")) {
            return "End";

        } else if (function.equals("E_End")) {
            return "Control + End";

        } else if (function.equals("Edit")) {
            // Edit is the only name whose standard keyboard text is the "Key unused" marker.
            return "Key unused";

        } else if (function.equals("Insert")) {
            return "Insert";

        } else if (function.equals("Delete")) {
            return "Delete";

        } else if (function.equals("A_Delete")) {
            return "Shift + Delete";

        } else if (function.equals("E_Delete")) {
            return "Control + Delete or Control + d";

        } else if (function.equals("EA_Delete")) {
            return "Control + Shift + Delete or Control +Shift + d";

        } else if (function.equals("Copy")) {
            // Clipboard and marking functions are Control plus a lower-case letter, and EA_Copy
            // adds Shift to Control + c.
            return "Control + c";

        } else if (function.equals("EA_Copy")) {
            return "Control + Shift + c";

        } else if (function.equals("Cut")) {
            return "Control + x";

        } else if (function.equals("Paste")) {
            return "Control + v";

        } else if (function.equals("Mark_All")) {
            return "Control + a";

        } else if (function.equals("Mark_Begin")) {
            return "Control + b";

        } else if (function.equals("Mark_End")) {
            return "Control + e";

        } else if (function.equals("EA_Speech_Plus")) {
            return "Control + Shift + F6";

        }

        // Reached only for names that functionCharToString never returns, such as the Task
        // variants with a prefix.
        return null;

    }
}
