package dalneNix.swing.keyboard.original;

import java.awt.event.KeyEvent;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

import speechController.hub.TCTTSHub;

public class SOriginalStandardKeys {

    private SOriginalKeyCommandGenerator fKeyCommandGenerator;

    public SOriginalStandardKeys( SOriginalKeyCommandGenerator keyCommandGenerator ) {
        this.fKeyCommandGenerator = keyCommandGenerator;
    }


    public SCommand standardKeyPressedToCommand( KeyEvent keyEvent ) {

        int keyCode = keyEvent.getKeyCode();
        char keyChar = keyEvent.getKeyChar();

        if ( keyCode==KeyEvent.VK_SHIFT ) { return null; }
        if ( keyCode==KeyEvent.VK_CONTROL ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0001' ); }

        //F11
        if ( keyCode== KeyEvent.VK_F11){ return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //Buttons

        //Enter
        if ( keyCode == KeyEvent.VK_ENTER && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.ACTIVATE ); }
        //Enter shift
        if ( keyCode == KeyEvent.VK_ENTER &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.ACTIVATE_A ); }
        //Enter ctrl
        if ( keyCode == KeyEvent.VK_ENTER && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.ACTIVATE_E ); }
        //Enter ctrl shift
        if ( keyCode == KeyEvent.VK_ENTER &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.ACTIVATE_EA ); }


        //F1
        if ( keyCode == KeyEvent.VK_F1 && (!fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey()) ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MENU_HELP ); }
        //F1 shift
        if ( keyCode == KeyEvent.VK_F1 &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0011' ); }
        //F1 ctrl
        if ( keyCode == KeyEvent.VK_F1 && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0012' ); }
        //F1 ctrl shift: interrupt speech and announce the current item
        if ( keyCode == KeyEvent.VK_F1 &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { TCTTSHub.cancel();TCTTSHub.speakAlways("Current item:"); return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0013' ); }


        //F2
        if ( keyCode == KeyEvent.VK_F2 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0015' ); }
        //F2 shift
        if ( keyCode == KeyEvent.VK_F2 &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0016' ); }
        //F2 ctrl
        if ( keyCode == KeyEvent.VK_F2 && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0017' ); }
        //F2 ctrl shift
        if ( keyCode == KeyEvent.VK_F2 &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0018' ); }


        //F3
        if ( keyCode == KeyEvent.VK_F3 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0019' ); }
        //F3 shift
        if ( keyCode == KeyEvent.VK_F3 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001a' ); }
        //F3 ctrl
        if ( keyCode == KeyEvent.VK_F3 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001b' ); }
        //F3 ctrl shift
        if ( keyCode == KeyEvent.VK_F3 &&  fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001c' ); }


        //F4
        if ( keyCode == KeyEvent.VK_F4 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001d' ); }
        //F4 shift
        if ( keyCode == KeyEvent.VK_F4 &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MENU_CONTEXT ); }
        //F4 ctrl
        if ( keyCode == KeyEvent.VK_F4 && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001f' ); }


        //Tab ctrl
        if ( keyCode == KeyEvent.VK_TAB && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.NEXT_TASK ); }
        //Tab ctrl shift
        if ( keyCode == KeyEvent.VK_TAB &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.PREVIOUS_TASK ); }
        //Tab
        if ( keyCode == KeyEvent.VK_TAB && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.NEXT_CONTROL ); }
        //Tab shift
        if ( keyCode == KeyEvent.VK_TAB &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.PREVIOUS_CONTROL ); }


        //Alt
        if ( keyCode == KeyEvent.VK_ALT && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MENU_MAIN ); }

        //Context menu
        if ( keyCode == KeyEvent.VK_CONTEXT_MENU ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MENU_CONTEXT ); }


        //F5
        if ( keyCode == KeyEvent.VK_F5 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u000b' ); }
        //F5 ctrl
        if ( keyCode == KeyEvent.VK_F5 && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\r' ); }
        //F5 shift
        if ( keyCode == KeyEvent.VK_F5 &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //F5 ctrl shift
        if ( keyCode == KeyEvent.VK_F5 &&  fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //F6
        if ( keyCode == KeyEvent.VK_F6 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\f' ); }
        //F6 ctrl
        if ( keyCode == KeyEvent.VK_F6 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u000e' ); }
        //F6 shift
        if ( keyCode == KeyEvent.VK_F6 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //F6 ctrl shift
        if ( keyCode == KeyEvent.VK_F6 && fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u000f' ); }


        //F7
        if ( keyCode == KeyEvent.VK_F7 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0003' ); }
        //F7 ctrl
        if ( keyCode == KeyEvent.VK_F7 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\b' ); }
        //F7 shift
        if ( keyCode == KeyEvent.VK_F7 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0005' ); }
        //F7 ctrl shift
        if ( keyCode == KeyEvent.VK_F7 && fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //F8
        if ( keyCode == KeyEvent.VK_F8 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0004' ); }
        //F8 ctrl
        if ( keyCode == KeyEvent.VK_F8 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\t' ); }
        //F8 shift
        if ( keyCode == KeyEvent.VK_F8 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0006' ); }
        //F8 ctrl shift
        if ( keyCode == KeyEvent.VK_F8 && fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\n' ); }


        //F9
        if ( keyCode == KeyEvent.VK_F9 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '!' ); }
        //F9 shift
        if ( keyCode == KeyEvent.VK_F9 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '"' ); }
        //F9 ctrl
        if ( keyCode == KeyEvent.VK_F9 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '#' ); }
        //F9 ctrl shift
        if ( keyCode == KeyEvent.VK_F9 && fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '$' ); }


        //F10 shift
        if ( keyCode == KeyEvent.VK_F10 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MENU_CONTEXT ); }


        //F12
        if ( keyCode == KeyEvent.VK_F12 && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '%' ); }
        //F12 shift
        if ( keyCode == KeyEvent.VK_F12 && fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //F12 ctrl
        if ( keyCode == KeyEvent.VK_F12 && !fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '&' ); }
        //F12 ctrl shift
        if ( keyCode == KeyEvent.VK_F12 && fKeyCommandGenerator.getShiftStandardKey() && fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //Escape
        if ( keyCode == KeyEvent.VK_ESCAPE){ return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0002' ); }


        //CURSOR ROWS
        //Right Arrow
        if ( keyCode == KeyEvent.VK_RIGHT && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.RIGHT_ARROW ); }
        //Right Arrow shift
        if ( keyCode == KeyEvent.VK_RIGHT &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.RIGHT_ARROW_A ); }
        //Right Arrow ctrl
        if ( keyCode == KeyEvent.VK_RIGHT && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.RIGHT_ARROW_E ); }


        //Left Arrow
        if ( keyCode == KeyEvent.VK_LEFT && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.LEFT_ARROW ); }
        //Left Arrow shift
        if ( keyCode == KeyEvent.VK_LEFT &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.LEFT_ARROW_A ); }
        //Left Arrow ctrl
        if ( keyCode == KeyEvent.VK_LEFT && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.LEFT_ARROW_E ); }


        //Up Arrow (UP)
        if ( keyCode == KeyEvent.VK_UP && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.UP_ARROW ); }
        //Up Arrow shift
        if ( keyCode == KeyEvent.VK_UP &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.UP_ARROW_A ); }
        //Up Arrow ctrl
        if ( keyCode == KeyEvent.VK_UP && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0004' ); }
        //Up Arrow ctrl shift
        if ( keyCode == KeyEvent.VK_UP &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\t' ); }


        //Down Arrow (DOWN)
        if ( keyCode == KeyEvent.VK_DOWN && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DOWN_ARROW ); }
        //Down Arrow shift
        if ( keyCode == KeyEvent.VK_DOWN &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DOWN_ARROW_A ); }
        //Down Arrow ctrl
        if ( keyCode == KeyEvent.VK_DOWN && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u0003' ); }
        //Down Arrow ctrl shift
        if ( keyCode == KeyEvent.VK_DOWN &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\b' ); }


        //Home (HOME)
        if ( keyCode == KeyEvent.VK_HOME && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.HOME ); }
        //Home shift
        if ( keyCode == KeyEvent.VK_HOME &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //Home ctrl
        if ( keyCode == KeyEvent.VK_HOME && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.HOME_E ); }
        //Home ctrl shift
        if ( keyCode == KeyEvent.VK_HOME &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //End (END)
        if ( keyCode == KeyEvent.VK_END && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.END ); }
        //End shift
        if ( keyCode == KeyEvent.VK_END &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //End ctrl
        if ( keyCode == KeyEvent.VK_END && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.END_E ); }
        //End ctrl shift
        if ( keyCode == KeyEvent.VK_END &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }


        //Page Up (PAGE_UP)
        if ( keyCode == KeyEvent.VK_PAGE_UP && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //Page Up shift
        if ( keyCode == KeyEvent.VK_PAGE_UP &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //Page Up ctrl
        if ( keyCode == KeyEvent.VK_PAGE_UP && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\f' ); }
        //Page Up ctrl shift
        if ( keyCode == KeyEvent.VK_PAGE_UP &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u000e' ); }


        //Page Down (PAGE_DOWN)
        if ( keyCode == KeyEvent.VK_PAGE_DOWN && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //Page Down shift
        if ( keyCode == KeyEvent.VK_PAGE_DOWN &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0' ); }
        //Page Down ctrl
        if ( keyCode == KeyEvent.VK_PAGE_DOWN && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u000b' ); }
        //Page Down ctrl shift
        if ( keyCode == KeyEvent.VK_PAGE_DOWN &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\r' ); }


        //Delete (DELETE)
        if ( keyCode == KeyEvent.VK_DELETE && !fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE ); }
        //Delete shift
        if ( keyCode == KeyEvent.VK_DELETE &&  fKeyCommandGenerator.getShiftStandardKey() && !fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE_A ); }
        //Delete ctrl
        if ( keyCode == KeyEvent.VK_DELETE && !fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE_E ); }
        //Delete ctrl shift
        if ( keyCode == KeyEvent.VK_DELETE &&  fKeyCommandGenerator.getShiftStandardKey() &&  fKeyCommandGenerator.getCtrlStandardKey() ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE_EA ); }


        //Back space, any modifiers
        if ( keyCode == KeyEvent.VK_BACK_SPACE ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.BACK_SPACE ); }
        //Insert, any modifiers
        if ( keyCode == KeyEvent.VK_INSERT ) { return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.INSERT ); }


        //Text Keys
        if ( fKeyCommandGenerator.getCtrlStandardKey() && !fKeyCommandGenerator.getShiftStandardKey() ) {
            if (keyCode == KeyEvent.VK_C) {
                // Control C
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.COPY );
            } else if (keyCode == KeyEvent.VK_X) {
                // Control X
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.CUT );
            } else if (keyCode == KeyEvent.VK_V) {
                // Control V
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.PASTE );
            } else if (keyCode == KeyEvent.VK_B) {
                // Control B
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MARK_BEGIN );
            } else if (keyCode == KeyEvent.VK_E) {
                // Control E
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MARK_END );
            } else if (keyCode == KeyEvent.VK_A) {
                // Control A
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.MARK_ALL );
            } else if (keyCode == KeyEvent.VK_F) {
                // Control F
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\u001b' );
            } else if (keyCode == KeyEvent.VK_D) {
                // Control D
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE_E );
            } else {
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0');
            }
        } else if ( fKeyCommandGenerator.getCtrlStandardKey() && fKeyCommandGenerator.getShiftStandardKey() ) {
            if (keyCode == KeyEvent.VK_C) {
                // Control Shift C
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  'O' );
            } else if (keyCode == KeyEvent.VK_D) {
                // Control Shift D
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.DELETE_EA );
            } else {
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0');
            }
        } else {

            if ( String.valueOf(keyChar).matches("[\\S ]+") ) {
                if( keyChar == KeyEvent.CHAR_UNDEFINED ) { //key without a character
                    return null;
                }
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  STasksConstants.CHAR);
            } else {
                return fKeyCommandGenerator.makeKeyCommand( keyEvent,  '\0');
            }
        }
    }
}
