package dalneNix.swing.keyboard.standard;

import dalneNix.swing.SMainEventHandler;
import dalneNix.swing.keyboard.SKeyCommandGenerator;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

import speechController.hub.TCTTSHub;

public class SStandardKeys {

    
    // REF VARS:
    
    private CascadingLoggerInterface log;
    
    private SKeyCommandGenerator fKeyCommandGenerator;
   
    
    // CLASS METHODS:

    public SStandardKeys(SKeyCommandGenerator keyCommandGenerator, CascadingLoggerInterface logger) {
        
        log = logger.clone(SMainEventHandler.class);
        fKeyCommandGenerator = keyCommandGenerator;
    
    }
    
    
    // INSTANCE METHODS:
    
    public SCommand standardKeyPressedToCommand(KeyEvent keyEvent, boolean shiftKey, boolean ctrlKey) {
        
        SCommand retCMD = null;
        
        int keyCode = keyEvent.getKeyCode();
        char keyChar = keyEvent.getKeyChar();
        
        if (keyCode == KeyEvent.VK_SHIFT) {
            
            // Shift alone produces no command
        
        } else if (keyCode == KeyEvent.VK_CONTROL) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0001');
        
        } else if (keyCode == KeyEvent.VK_F11) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
            
        } else if (keyCode == KeyEvent.VK_ENTER && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE);
        
        } else if (keyCode == KeyEvent.VK_ENTER && shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_A);
        
        } else if (keyCode == KeyEvent.VK_ENTER && !shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_E);
        
        } else if (keyCode == KeyEvent.VK_ENTER && shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_EA);
        
        } else if (keyCode == KeyEvent.VK_F1 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_HELP);
        
        } else if (keyCode == KeyEvent.VK_F1 && shiftKey && !ctrlKey) { // Shift + F1
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 17);
        
        } else if (keyCode == KeyEvent.VK_F1 && !shiftKey && ctrlKey) { // Ctrl + F1
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 18);
        
        } else if (keyCode == KeyEvent.VK_F1 && shiftKey && ctrlKey) { // Shift + Ctrl + F1
        
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("Current item:");
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 19);
        
        } else if (keyCode == KeyEvent.VK_F2 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 21);
        
        } else if (keyCode == KeyEvent.VK_F2 && shiftKey && !ctrlKey) { // Shift + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 22);
        
        } else if (keyCode == KeyEvent.VK_F2 && !shiftKey && ctrlKey) { // Ctrl + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 23);
        
        } else if (keyCode == KeyEvent.VK_F2 && shiftKey && ctrlKey) { // Shift + Ctrl + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 24);
        
        } else if (keyCode == KeyEvent.VK_F3 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 25);
        
        } else if (keyCode == KeyEvent.VK_F3 && shiftKey && !ctrlKey) { // Shift + F3
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 26);
        
        } else if (keyCode == KeyEvent.VK_F3 && !shiftKey && ctrlKey) { // Ctrl + F3
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 27);
            
        } else if (keyCode == KeyEvent.VK_F3 && shiftKey && ctrlKey) { // Shift + Ctrl + F3
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 28);
            
        } else if (keyCode == KeyEvent.VK_F4 && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 29);
            
        } else if (keyCode == KeyEvent.VK_F4 && shiftKey && !ctrlKey) { // Shift + F4
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_CONTEXT);
            
        } else if (keyCode == KeyEvent.VK_F4 && !shiftKey && ctrlKey) { // Ctrl + F4
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 31);
            
        } else if (keyCode == KeyEvent.VK_TAB && !shiftKey && ctrlKey) { // Ctrl + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.NEXT_TASK);
            
        } else if (keyCode == KeyEvent.VK_TAB && shiftKey && ctrlKey) { // Shift + Ctrl + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.PREVIOUS_TASK);
            
        } else if (keyCode == KeyEvent.VK_TAB && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.NEXT_CONTROL);
            
        } else if (keyCode == KeyEvent.VK_TAB && shiftKey && !ctrlKey) { // Shift + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.PREVIOUS_CONTROL);
            
        } else if (keyCode == KeyEvent.VK_ALT && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_MAIN);
        
        } else if (keyCode == KeyEvent.VK_CONTEXT_MENU) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_CONTEXT);
        
        } else if (keyCode == KeyEvent.VK_F5 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 11);
        
        } else if (keyCode == KeyEvent.VK_F5 && !shiftKey && ctrlKey) { // Ctrl + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 13);
        
        } else if (keyCode == KeyEvent.VK_F5 && shiftKey && !ctrlKey) { // Shift + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == KeyEvent.VK_F5 && shiftKey && ctrlKey) { // Shift + Ctrl + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == KeyEvent.VK_F6 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 12);
        
        } else if (keyCode == KeyEvent.VK_F6 && !shiftKey && ctrlKey) { // Ctrl + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 14);
        
        } else if (keyCode == KeyEvent.VK_F6 && shiftKey && !ctrlKey) { // Shift + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == KeyEvent.VK_F6 && shiftKey && ctrlKey) { // Shift + Ctrl + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 15);
        
        } else if (keyCode == KeyEvent.VK_F7 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 3);
        
        } else if (keyCode == KeyEvent.VK_F7 && !shiftKey && ctrlKey) { // Ctrl + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 8);
        
        } else if (keyCode == KeyEvent.VK_F7 && shiftKey && !ctrlKey) { // Shift + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 5);
        
        } else if (keyCode == KeyEvent.VK_F7 && shiftKey && ctrlKey) { // Shift + Ctrl + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == KeyEvent.VK_F8 && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 4);
        
        } else if (keyCode == KeyEvent.VK_F8 && !shiftKey && ctrlKey) { // Ctrl + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 9);
        
        } else if (keyCode == KeyEvent.VK_F8 && shiftKey && !ctrlKey) { // Shift + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 6);
        
        } else if (keyCode == KeyEvent.VK_F8 && shiftKey && ctrlKey) { // Shift + Ctrl + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 10);
        
        } else if (keyCode == KeyEvent.VK_F9 && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 33);
            
        } else if (keyCode == KeyEvent.VK_F9 && shiftKey && !ctrlKey) { // Shift + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 34);
            
        } else if (keyCode == KeyEvent.VK_F9 && !shiftKey && ctrlKey) { // Ctrl + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 35);
            
        } else if (keyCode == KeyEvent.VK_F9 && shiftKey && ctrlKey) { // Shift + Ctrl + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 36);
            
        } else if (keyCode == KeyEvent.VK_F10 && shiftKey && !ctrlKey) { // Shift + F10
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_CONTEXT);
            
        } else if (keyCode == KeyEvent.VK_F12 && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 37);
            
        } else if (keyCode == KeyEvent.VK_F12 && shiftKey && !ctrlKey) { // Shift + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_F12 && !shiftKey && ctrlKey) { // Ctrl + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 38);
            
        } else if (keyCode == KeyEvent.VK_F12 && shiftKey && ctrlKey) { // Shift + Ctrl + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 2);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && !shiftKey && !ctrlKey) { // Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && shiftKey && !ctrlKey) { // Shift + Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_A);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && !shiftKey && ctrlKey) { // Ctrl + Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_E);
        
        } else if (keyCode == KeyEvent.VK_LEFT && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW);
        
        } else if (keyCode == KeyEvent.VK_LEFT && shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_A);
        
        } else if (keyCode == KeyEvent.VK_LEFT && !shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_E);
        
        } else if (keyCode == KeyEvent.VK_UP && !shiftKey && !ctrlKey) {
        
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.UP_ARROW);
        
        } else if (keyCode == KeyEvent.VK_UP && shiftKey && !ctrlKey) {
        
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.UP_ARROW_A);
            
        } else if (keyCode == KeyEvent.VK_UP && !shiftKey && ctrlKey) {
            
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 4);
            
        } else if (keyCode == KeyEvent.VK_UP && shiftKey && ctrlKey) {
            
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 9);
            
        } else if (keyCode == KeyEvent.VK_DOWN && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DOWN_ARROW);
            
        } else if (keyCode == KeyEvent.VK_DOWN && shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DOWN_ARROW_A);
            
        } else if (keyCode == KeyEvent.VK_DOWN && !shiftKey && ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 3);
            
        } else if (keyCode == KeyEvent.VK_DOWN && shiftKey && ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 8);
            
        } else if (keyCode == KeyEvent.VK_HOME && !shiftKey && !ctrlKey) { // Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME);

        } else if (keyCode == KeyEvent.VK_HOME && shiftKey && !ctrlKey) { // Shift + Home
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_HOME && !shiftKey && ctrlKey) { // Ctrl + Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME_E);
            
        } else if (keyCode == KeyEvent.VK_HOME && shiftKey && ctrlKey) { // Shift + Ctrl + Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_END && !shiftKey && !ctrlKey) { // End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END);
            
        } else if (keyCode == KeyEvent.VK_END && shiftKey && !ctrlKey) { // Shift + End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_END && !shiftKey && ctrlKey) { // Ctrl + End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END_E);
            
        } else if (keyCode == KeyEvent.VK_END && shiftKey && ctrlKey) { // Shift + Ctrl + End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_PAGE_UP && !shiftKey && !ctrlKey) { // Page Up

            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_PAGE_UP && shiftKey && !ctrlKey) { // Shift + Page Up
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_PAGE_UP && !shiftKey && ctrlKey) { // Ctrl + Page Up
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 12);
            
        } else if (keyCode == KeyEvent.VK_PAGE_UP && shiftKey && ctrlKey) { // Shift + Ctrl + Page Up
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 14);
            
        } else if (keyCode == KeyEvent.VK_PAGE_DOWN && !shiftKey && !ctrlKey) { // Page Down    ones w/o key assignments haven't been assigned
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_PAGE_DOWN && shiftKey && !ctrlKey) { // Shift + Page Down
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_PAGE_DOWN && !shiftKey && ctrlKey) { // Ctrl + Page Down
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 11);
            
        } else if (keyCode == KeyEvent.VK_PAGE_DOWN && shiftKey && ctrlKey) { // Shift + Ctrl + Page Down
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 13);
            
        } else if (keyCode == KeyEvent.VK_DELETE && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE);
            
        } else if (keyCode == KeyEvent.VK_DELETE && shiftKey && !ctrlKey) { // Shift + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE_A);
            
        } else if (keyCode == KeyEvent.VK_DELETE && !shiftKey && ctrlKey) { // Ctrl + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE_E);
            
        } else if (keyCode == KeyEvent.VK_DELETE && shiftKey && ctrlKey) { // Shift + Ctrl + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE_EA);
            
        } else if (keyCode == KeyEvent.VK_BACK_SPACE) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.BACK_SPACE);
        
        } else if (keyCode == KeyEvent.VK_INSERT) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.INSERT);
             
        } else if (ctrlKey && !shiftKey) { // ctrl (character key is pressed "ctrl + z")
        
            if (keyCode == KeyEvent.VK_C) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.COPY);
                
            } else if (keyCode == KeyEvent.VK_X) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.CUT);
                
            } else if (keyCode == KeyEvent.VK_V) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.PASTE);
            
            } else if (keyCode == KeyEvent.VK_B) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MARK_BEGIN);
            
            } else if (keyCode == KeyEvent.VK_E) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MARK_END);
            
            } else if (keyCode == KeyEvent.VK_A) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MARK_ALL);
            
            } else if (keyCode == KeyEvent.VK_F) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 27);
            
            } else if (keyCode == KeyEvent.VK_D) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE_E);
            
            } else {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
                
            }
            
        } else if (ctrlKey && shiftKey) {
            
            if (keyCode == KeyEvent.VK_C) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 79);
            
            } else if (keyCode == KeyEvent.VK_D) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DELETE_EA);
                
            } else {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
                
            }
            
        } else if (String.valueOf(keyChar).matches("[\\S ]+")) { // printable char or space
            
            if (keyChar == KeyEvent.CHAR_UNDEFINED) { // ignore undefined chars
                
                retCMD = null;

            
            } else {
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.CHAR);
                
            }
            
        } else {
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
        
        }
        
        return retCMD;
        
    }  
    
}
