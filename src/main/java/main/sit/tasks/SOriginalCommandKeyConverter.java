package main.sit.tasks;

/**
 * <p>
 * Class <code>SOriginalCommandKeyConverter</code> converts Original Command function names
 * to their key values and back, and describes the keys bound to each function.
 * </p>
 */
public class SOriginalCommandKeyConverter {

	public static char functionStringToChar(String function) {
		if (function.equals("Speech_Minus")) {
			return '\u000B';
		} else if (function.equals("Speech_Plus")) {
			return '\u000C';
		} else if (function.equals("E_Speech_Minus")) {
			return '\r';
		} else if (function.equals("E_Speech_Plus")) {
			return '\u000E';
		} else if (function.equals("Audio_Minus")) {
			return '\u0003';
		} else if (function.equals("Audio_Plus")) {
			return '\u0004';
		} else if (function.equals("E_Audio_Minus")) {
			return '\b';
		} else if (function.equals("E_Audio_Plus")) {
			return '\t';
		} else if (function.equals("EA_Audio_Plus")) {
			return '\n';
		} else if (function.equals("A_Audio_Minus")) {
			return '\u0005';
		} else if (function.equals("A_Audio_Plus")) {
			return '\u0006';
		} else if (function.equals("A_Help")) {
			return '\u0011';
		} else if (function.equals("E_Help")) {
			return '\u0012';
		} else if (function.equals("EA_Help")) {
			return '\u0013';
		} else if (function.equals("Info")) {
			return '\u0015';
		} else if (function.equals("A_Info")) {
			return '\u0016';
		} else if (function.equals("E_Info")) {
			return '\u0017';
		} else if (function.equals("EA_Info")) {
			return '\u0018';
		} else if (function.equals("Find")) {
			return '\u0019';
		} else if (function.equals("A_Find")) {
			return '\u001a';
		} else if (function.equals("E_Find")) {
			return '\u001b';
		} else if (function.equals("EA_Find")) {
			return '\u001c';
		} else if (function.equals("Navigation")) {
			return '\u001d';
		} else if (function.equals("A_Navigation")) {
			return '\u001e';
		} else if (function.equals("E_Navigation")) {
			return '\u001f';
		} else if (function.equals("EA_Navigation")) {
			return ' ';
		} else if (function.equals("Custom")) {
			return '!';
		} else if (function.equals("A_Custom")) {
			return '"';
		} else if (function.equals("E_Custom")) {
			return '#';
		} else if (function.equals("EA_Custom")) {
			return '$';
		} else if (function.equals("Clock")) {
			return '%';
		} else if (function.equals("E_Clock")) {
			return '&';
		} else if (function.equals("Help")) {
			return '>';
		} else if (function.equals("Main")) {
			return '<';
		} else if (function.equals("Context")) {
			return '=';
		} else if (function.equals("Task")) {
			return '(';
		} else if (function.equals("Focus")) {
			return '*';
		} else if (function.equals("Cancel")) {
			return '\u0001';
		} else if (function.equals("Right")) {
			return 'Z';
		} else if (function.equals("Left")) {
			return '[';
		} else if (function.equals("Down")) {
			return '\\';
		} else if (function.equals("Up")) {
			return ']';
		} else if (function.equals("Select")) {
			return '^';
		} else if (function.equals("A_Right")) {
			return ',';
		} else if (function.equals("A_Left")) {
			return '-';
		} else if (function.equals("A_Down")) {
			return '.';
		} else if (function.equals("A_Up")) {
			return '/';
		} else if (function.equals("A_Select")) {
			return '0';
		} else if (function.equals("E_Right")) {
			return '2';
		} else if (function.equals("E_Left")) {
			return '3';
		} else if (function.equals("E_Down")) {
			return '4';
		} else if (function.equals("E_Up")) {
			return '5';
		} else if (function.equals("E_Select")) {
			return '6';
		} else if (function.equals("EA_Select")) {
			return '7';
		} else if (function.equals("Text")) {
			return 'F';
		} else if (function.equals("Home")) {
			return 'G';
		} else if (function.equals("E_Home")) {
			return 'U';
		} else if (function.equals("End")) {
			return 'H';
		} else if (function.equals("E_End")) {
			return 'V';
		} else if (function.equals("Edit")) {
			return 'I';
		} else if (function.equals("Insert")) {
			return 'L';
		} else if (function.equals("Delete")) {
			return 'J';
		} else if (function.equals("A_Delete")) {
			return 'W';
		} else if (function.equals("E_Delete")) {
			return 'X';
		} else if (function.equals("EA_Delete")) {
			return 'Y';
		} else if (function.equals("Copy")) {
			return 'M';
		} else if (function.equals("EA_Copy")) {
			return 'O';
		} else if (function.equals("Cut")) {
			return 'P';
		} else if (function.equals("Paste")) {
			return 'Q';
		} else if (function.equals("Mark_All")) {
			return 'R';
		} else if (function.equals("Mark_Begin")) {
			return 'S';
		} else if (function.equals("Mark_End")) {
			return 'T';
		} else if (function.equals("EA_Speech_Plus")) {
			return '\u000F';
		}
		return 0;
	}

	public static String functionCharToString(char function){
		switch(function) {
			case '\u0001' : return "Cancel";
			case '\u0003' : return "Audio_Minus";
			case '\u0004' : return "Audio_Plus";
			case '\u0005' : return "A_Audio_Minus";
			case '\u0006' : return "A_Audio_Plus";
			case '\b'     : return "E_Audio_Minus";
			case '\t'     : return "E_Audio_Plus";
			case '\n'     : return "EA_Audio_Plus";
			case '\u000B' : return "Speech_Minus";
			case '\u000C' : return "Speech_Plus";
			case '\r'     : return "E_Speech_Minus";
			case '\u000E' : return "E_Speech_Plus";
			case '\u000F' : return "EA_Speech_Plus";
			case '\u0011' : return "A_Help";
			case '\u0012' : return "E_Help";
			case '\u0013' : return "EA_Help";
			case '\u0015' : return "Info";
			case '\u0016' : return "A_Info";
			case '\u0017' : return "E_Info";
			case '\u0018' : return "EA_Info";
			case '\u0019' : return "Find";
			case '\u001a' : return "A_Find";
			case '\u001b' : return "E_Find";
			case '\u001c' : return "EA_Find";
			case '\u001d' : return "Navigation";
			case '\u001e'	: return "A_Navigation";
			case '\u001f' : return "E_Navigation";
			case ' '      : return "EA_Navigation";
			case '!'      : return "Custom";
			case '"'      : return "A_Custom";
			case '#'      : return "E_Custom";
			case '$'      : return "EA_Custom";
			case '%'      : return "Clock";
			case '&'      : return "E_Clock";
			case '('      : return "Task";
			case '*'      : return "Focus";
			case                    ','      : return "A_Right";
			case '-'      : return "A_Left";
			case '.'      : return "A_Down";
			case '/'      : return "A_Up";
			case '0'      : return "A_Select";
			case '2'      : return "E_Right";
			case '3'      : return "E_Left";
			case '4'      : return "E_Down";
			case '5'      : return "E_Up";
			case '6'      : return "E_Select";
			case '7'			: return "EA_Select";
			case '<'  		: return "Main";
			case '='			: return "Context";
			case '>'			: return "Help";
			case 'F'			: return "Text";
			case 'G'			: return "Home";
			case 'H'			: return "End";
			case 'I'			: return "Edit";
			case 'J'			: return "Delete";
			case 'L'			: return "Insert";
			case 'M'			: return "Copy";
			case 'O'			: return "EA_Copy";
			case 'P'			: return "Cut";
			case 'Q'			: return "Paste";
			case 'R'			: return "Mark_All";
			case 'S'			: return "Mark_Begin";
			case 'T'			: return "Mark_End";
			case 'U'			: return "E_Home";
			case 'V'			: return "E_End";
			case 'W'			: return "A_Delete";
			case 'X'			: return "E_Delete";
			case 'Y'			: return "EA_Delete";
			case 'Z'			: return "Right";
			case '['			: return "Left";
			case '\\'		: return "Down";
			case ']'			: return "Up";
			case '^'			: return "Select";
		}
		return null;
	}

	public static String getNumericalKeypadKey(String function) {
		if (function.equals("Speech_Minus")) {
			return "/";
		} else if (function.equals("Speech_Plus")) {
			return "*";
		} else if (function.equals("Audio_Minus")) {
			return "minus";
		} else if (function.equals("Audio_Plus")) {
			return "plus";
		} else if (function.equals("Info")) {
			return "period";
		} else if (function.equals("A_Info")) {
			return "period long";
		} else if (function.equals("E_Info")) {
			return "0 + period";
		} else if (function.equals("EA_Info")) {
			return "Key unused";
		} else if (function.equals("Find")) {
			return "Key Unused";
		} else if (function.equals("A_Find")) {
			return "Key Unused";
		} else if (function.equals("E_Find")) {
			return "Key unused";
		} else if (function.equals("EA_Find")) {
			return "Key Unused";
		} else if (function.equals("Navigation")) {
			return "1";
		} else if (function.equals("A_Navigation")) {
			return "Key unused";
		} else if (function.equals("E_Navigation")) {
			return "0 + 1";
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
			return "Key unused";
		} else if (function.equals("E_Clock")) {
			return "Key unused";
		} else if (function.equals("Main")) {
			return "9";
		} else if (function.equals("Context")) {
			return "9 long";
		} else if (function.equals("Help")) {
			return "7";
		} else if (function.equals("A_Help")) {
			return "7 long";
		} else if (function.equals("E_Help")) {
			return "0 + 7";
		} else if (function.equals("EA_Help")) {
			return "3 long";
		} else if (function.equals("Task")) {
			return "1";
		} else if (function.equals("Focus")) {
			return "3";
		} else if (function.equals("A_Help")) {
			return "7 long";
		} else if (function.equals("A_Task")) {
			return "1 long";
		} else if (function.equals("A_Focus")) {
			return "3 long";
		} else if (function.equals("E_Help")) {
			return "0 + 7";
		} else if (function.equals("E_Task")) {
			return "0 + 1";
		} else if (function.equals("E_Focus")) {
			return "0 + 3";
		} else if (function.equals("Cancel")) {
			return "0";
		} else if (function.equals("Right")) {
			return "6";
		} else if (function.equals("Left")) {
			return "4";
		} else if (function.equals("Down")) {
			return "2";
		} else if (function.equals("Up")) {
			return "8";
		} else if (function.equals("Select")) {
			return "5";
		} else if (function.equals("A_Right")) {
			return "6 long";
		} else if (function.equals("A_Left")) {
			return "4 long";
		} else if (function.equals("A_Down")) {
			return "Key unused";
		} else if (function.equals("A_Up")) {
			return "Key unused";
		} else if (function.equals("Text")) {
			return "Key unused";
		} else if (function.equals("Home")) {
			return "8 long";
		} else if (function.equals("E_Home")) {
			return "0 + 8";
		} else if (function.equals("End")) {
			return "2 long";
		} else if (function.equals("E_End")) {
			return "0 + 2";
		} else if (function.equals("A_Select")) {
			return "5 long";
		} else if (function.equals("E_Speech_Minus")) {
			return "0 + /";
		} else if (function.equals("E_Speech_Plus")) {
			return "0 + *";
		} else if (function.equals("EA_Speech_Plus")) {
			return "Key unused";
		} else if (function.equals("E_Audio_Minus")) {
			return "0 + minus";
		} else if (function.equals("E_Audio_Plus")) {
			return "0 + plus";
		} else if (function.equals("A_Audio_Minus")) {
			return "Key unused";
		} else if (function.equals("A_Audio_Plus")) {
			return "Key unused";
		} else if (function.equals("EA_Audio_Plus")) {
			return "'+' long";
		} else if (function.equals("E_Right")) {
			return "0 + 6";
		} else if (function.equals("E_Left")) {
			return "0 + 4";
		} else if (function.equals("E_Down")) {
			return "0 + 2";
		} else if (function.equals("E_Up")) {
			return "0 + 8";
		} else if (function.equals("E_Select")) {
			return "0 + 5";
		} else if (function.equals("EA_Select")) {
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
		return null;
	}

	public static String getStandardKeyboardKey(String function) {
		if (function.equals("Speech_Minus")) {
			return "F5, or control + Page Down";
		} else if (function.equals("Speech_Plus")) {
			return "F6, or control + Page Up";
		} else if (function.equals("Audio_Minus")) {
			return "F7, or control + Down Arrow";
		} else if (function.equals("Audio_Plus")) {
			return "F8, or control + Up Arrow";
		} else if (function.equals("Info")) {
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
			return "Control + Tab";
		} else if (function.equals("Focus")) {
			return "Tab";
		} else if (function.equals("Cancel")) {
			return "Control, or, Escape";
		} else if (function.equals("Right")) {
			return "Right Arrow";
		} else if (function.equals("Left")) {
			return "Left Arrow";
		} else if (function.equals("Down")) {
			return "Down Arrow";
		} else if (function.equals("Up")) {
			return "Up Arrow";
		} else if (function.equals("Select")) {
			return "Enter";
		} else if (function.equals("A_Audio_Minus")) {
			return "Shift + F7";
		} else if (function.equals("A_Audio_Plus")) {
			return "Shift + F8";
		} else if (function.equals("A_Right")) {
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
			return "Control + Shift + F8";
		} else if (function.equals("EA_Select")) {
			return "Control + Shift + Enter";
		} else if (function.equals("Text")) {
			return "Any text key";
		} else if (function.equals("Home")) {
			return "Home";
		} else if (function.equals("E_Home")) {
			return "Control + Home";
		} else if (function.equals("End")) {
			return "End";
		} else if (function.equals("E_End")) {
			return "Control + End";
		} else if (function.equals("Edit")) {
			return "Key unused";
		} else if (function.equals("Insert")) {
			return "Insert";
		} else if (function.equals("Delete")) {
			return "Delete";
		}
		else if (function.equals("A_Delete")) {
			return "Shift + Delete";
		}
		else if (function.equals("E_Delete")) {
			return "Control + Delete or Control + d";
		}
		else if (function.equals("EA_Delete")) {
			return "Control + Shift + Delete or Control +Shift + d";
		}
		else if (function.equals("Copy")) {
			return "Control + c";
		}
		else if (function.equals("EA_Copy")) {
			return "Control + Shift + c";
		}
		else if (function.equals("Cut")) {
			return "Control + x";
		}
		else if (function.equals("Paste")) {
			return "Control + v";
		}
		else if (function.equals("Mark_All")) {
			return "Control + a";
		} else if (function.equals("Mark_Begin")) {
			return "Control + b";
		} else if (function.equals("Mark_End")) {
			return "Control + e";
		} else if (function.equals("EA_Speech_Plus")) {
			return "Control + Shift + F6";
		}
		return null;
	}
}
