/*
 * Character codes for task and shortcut keys, kept only as static final constants with no state or
 * methods. Many of them equal the chars that SOriginalCommandKeyConverter maps to function names.
 * For example, NEXT_TASK 0x28 is '(' ("Task") and NEXT_CONTROL 0x2a is '*' ("Focus").
 */
package main.sit.tasks;

/**
 * Specific Shortcuts for the tasks
 */
public class STasksConstants {

    /* Navigation Keys */
    public static final char NEXT_TASK = 0x0028;
    /**
     * PREVIOUS_TASK 0x29 and PREVIOUS_CONTROL 0x2b have no case in functionCharToString, which
     * returns null for them.
     */
    public static final char PREVIOUS_TASK = 0x0029;
    public static final char NEXT_CONTROL = 0x002a;
    public static final char PREVIOUS_CONTROL = 0x002b;

    /* Arrows Cursor Keys */
    public static final char RIGHT_ARROW_A = 0x002c;
    public static final char LEFT_ARROW_A = 0x002d;
    public static final char DOWN_ARROW_A = 0x002e;
    public static final char UP_ARROW_A = 0x002f;
    public static final char ACTIVATE_A = 0x0030;

    /**
     * 0x31 is skipped; 0x32 to 0x37 map to "E_Right" through "E_Select", then "EA_Select".
     */
    public static final char RIGHT_ARROW_E = 0x0032;
    public static final char LEFT_ARROW_E = 0x0033;
    public static final char DOWN_ARROW_E = 0x0034;
    public static final char UP_ARROW_E = 0x0035;
    public static final char ACTIVATE_E = 0x0036;
    public static final char ACTIVATE_EA = 0x0037;

    /* Special Menus Keys */
    public static final char MENU_MAIN = 0x003c;
    public static final char MENU_CONTEXT = 0x003d;
    public static final char MENU_HELP = 0x003e;
    public static final char MENU_MAIN_KEYS = 0x003f;
    public static final char MENU_CONTROL_KEYS = 0x0040;

    /* Special Help Keys */
    public static final char HELP_APPLICATION = 0x0041;
    public static final char HELP_TASK = 0x0042;
    public static final char HELP_INPUT = 0x0043;
    public static final char HELP_TASK_TIP = 0x0044;
    public static final char HELP_CONTROL_TIP = 0x0045;

    /* Edition Keys */
    public static final char CHAR = 0x0046;
    public static final char HOME = 0x0047;
    public static final char END = 0x0048;
    public static final char EDIT = 0x0049;
    public static final char DELETE = 0x004a;
    public static final char BACK_SPACE = 0x004b;
    public static final char INSERT = 0x004c;
    public static final char COPY = 0x004d;
    public static final char COPY_NAME = 0x004e;
    /**
     * 0x4f is 'O', the char SOriginalCommandKeyConverter names "EA_Copy", which copies the last
     * message.
     */
    public static final char COPY_MESSAGE = 0x004f;
    public static final char CUT = 0x0050;
    public static final char PASTE = 0x0051;
    public static final char MARK_ALL = 0x0052;
    public static final char MARK_BEGIN = 0x0053;
    public static final char MARK_END = 0x0054;
    public static final char HOME_E = 0x0055;
    public static final char END_E = 0x0056;
    public static final char DELETE_A = 0x0057;
    public static final char DELETE_E = 0x0058;
    public static final char DELETE_EA = 0x0059;

    /* Action Keys */
    public static final char RIGHT_ARROW = 0x005a;
    public static final char LEFT_ARROW = 0x005b;
    public static final char DOWN_ARROW = 0x005c;
    public static final char UP_ARROW = 0x005d;
    public static final char ACTIVATE = 0x005e;
    public static final char CLOSE_EXIT = 0x005f;

    /* SHORTCUTS KEYS */
    public static final char START_SHORTCUTS = 'Z';
    public static final char END_SHORTCUTS = 0x0095;
    public static final char SC_0 = 0x0064;
    public static final char SC_1 = 0x0065;
    public static final char SC_2 = 0x0066;
    public static final char SC_3 = 0x0067;
    public static final char SC_4 = 0x0068;
    public static final char SC_5 = 0x0069;
}
