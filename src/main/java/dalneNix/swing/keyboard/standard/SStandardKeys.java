package dalneNix.swing.keyboard.standard;

import dalneNix.swing.SMainEventHandler;
import dalneNix.swing.keyboard.SKeyCommandGenerator;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.kernal.SCommand;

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
        
        if (keyCode == 16) { // Shift
            
            // Shift alone produces no command
        
        } else if (keyCode == 17) { // Ctrl
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0001');
        
        } else if (keyCode == 122) { // F11
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
            
        } else if (keyCode == KeyEvent.VK_ENTER && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 94);
        
        } else if (keyCode == KeyEvent.VK_ENTER && shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 48);
        
        } else if (keyCode == KeyEvent.VK_ENTER && !shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 54);
        
        } else if (keyCode == KeyEvent.VK_ENTER && shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 55);
        
        } else if (keyCode == 112 && !shiftKey && !ctrlKey) { // F1
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 62);
        
        } else if (keyCode == 112 && shiftKey && !ctrlKey) { // Shift + F1
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 17);
        
        } else if (keyCode == 112 && !shiftKey && ctrlKey) { // Ctrl + F1
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 18);
        
        } else if (keyCode == 112 && shiftKey && ctrlKey) { // Shift + Ctrl + F1
        
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("Current item:");
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 19);
        
        } else if (keyCode == 113 && !shiftKey && !ctrlKey) { // F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 21);
        
        } else if (keyCode == 113 && shiftKey && !ctrlKey) { // Shift + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 22);
        
        } else if (keyCode == 113 && !shiftKey && ctrlKey) { // Ctrl + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 23);
        
        } else if (keyCode == 113 && shiftKey && ctrlKey) { // Shift + Ctrl + F2
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 24);
        
        } else if (keyCode == 114 && !shiftKey && !ctrlKey) { // F3
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 25);
        
        } else if (keyCode == 114 && shiftKey && !ctrlKey) { // Shift + F3
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 26);
        
        } else if (keyCode == 114 && !shiftKey && ctrlKey) { // Ctrl + F3
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 27);
            
        } else if (keyCode == 114 && shiftKey && ctrlKey) { // Shift + Ctrl + F3
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 28);
            
        } else if (keyCode == 115 && !shiftKey && !ctrlKey) { // F4
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 29);
            
        } else if (keyCode == 115 && shiftKey && !ctrlKey) { // Shift + F4
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 61);
            
        } else if (keyCode == 115 && !shiftKey && ctrlKey) { // Ctrl + F4
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 31);
            
        } else if (keyCode == 9 && !shiftKey && ctrlKey) { // Ctrl + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 40);
            
        } else if (keyCode == 9 && shiftKey && ctrlKey) { // Shift + Ctrl + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 41);
            
        } else if (keyCode == 9 && !shiftKey && !ctrlKey) { // Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 42);
            
        } else if (keyCode == 9 && shiftKey && !ctrlKey) { // Shift + Tab
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 43);
            
        } else if (keyCode == 18 && !shiftKey && !ctrlKey) { // Alt
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 60);
        
        } else if (keyCode == 525) { // Context menu key
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 61);
        
        } else if (keyCode == 116 && !shiftKey && !ctrlKey) { // F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 11);
        
        } else if (keyCode == 116 && !shiftKey && ctrlKey) { // Ctrl + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 13);
        
        } else if (keyCode == 116 && shiftKey && !ctrlKey) { // Shift + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == 116 && shiftKey && ctrlKey) { // Shift + Ctrl + F5
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == 117 && !shiftKey && !ctrlKey) { // F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 12);
        
        } else if (keyCode == 117 && !shiftKey && ctrlKey) { // Ctrl + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 14);
        
        } else if (keyCode == 117 && shiftKey && !ctrlKey) { // Shift + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == 117 && shiftKey && ctrlKey) { // Shift + Ctrl + F6
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 15);
        
        } else if (keyCode == 118 && !shiftKey && !ctrlKey) { // F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 3);
        
        } else if (keyCode == 118 && !shiftKey && ctrlKey) { // Ctrl + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 8);
        
        } else if (keyCode == 118 && shiftKey && !ctrlKey) { // Shift + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 5);
        
        } else if (keyCode == 118 && shiftKey && ctrlKey) { // Shift + Ctrl + F7
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0000');
        
        } else if (keyCode == 119 && !shiftKey && !ctrlKey) { // F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 4);
        
        } else if (keyCode == 119 && !shiftKey && ctrlKey) { // Ctrl + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 9);
        
        } else if (keyCode == 119 && shiftKey && !ctrlKey) { // Shift + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 6);
        
        } else if (keyCode == 119 && shiftKey && ctrlKey) { // Shift + Ctrl + F8
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 10);
        
        } else if (keyCode == 120 && !shiftKey && !ctrlKey) { // F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 33);
            
        } else if (keyCode == 120 && shiftKey && !ctrlKey) { // Shift + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 34);
            
        } else if (keyCode == 120 && !shiftKey && ctrlKey) { // Ctrl + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 35);
            
        } else if (keyCode == 120 && shiftKey && ctrlKey) { // Shift + Ctrl + F9
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 36);
            
        } else if (keyCode == 121 && shiftKey && !ctrlKey) { // Shift + F10
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 61);
            
        } else if (keyCode == 123 && !shiftKey && !ctrlKey) { // F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 37);
            
        } else if (keyCode == 123 && shiftKey && !ctrlKey) { // Shift + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == 123 && !shiftKey && ctrlKey) { // Ctrl + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 38);
            
        } else if (keyCode == 123 && shiftKey && ctrlKey) { // Shift + Ctrl + F12
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 2);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && !shiftKey && !ctrlKey) { // Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 90);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && shiftKey && !ctrlKey) { // Shift + Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 44);
        
        } else if (keyCode == KeyEvent.VK_RIGHT && !shiftKey && ctrlKey) { // Ctrl + Right arrow
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 50);
        
        } else if (keyCode == KeyEvent.VK_LEFT && !shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 91);
        
        } else if (keyCode == KeyEvent.VK_LEFT && shiftKey && !ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 45);
        
        } else if (keyCode == KeyEvent.VK_LEFT && !shiftKey && ctrlKey) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 51);
        
        } else if (keyCode == KeyEvent.VK_UP && !shiftKey && !ctrlKey) {
        
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 93);
        
        } else if (keyCode == KeyEvent.VK_UP && shiftKey && !ctrlKey) {
        
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 47);
            
        } else if (keyCode == KeyEvent.VK_UP && !shiftKey && ctrlKey) {
            
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 4);
            
        } else if (keyCode == KeyEvent.VK_UP && shiftKey && ctrlKey) {
            
            retCMD =  fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 9);
            
        } else if (keyCode == KeyEvent.VK_DOWN && !shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 92);
            
        } else if (keyCode == KeyEvent.VK_DOWN && shiftKey && !ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 46);
            
        } else if (keyCode == KeyEvent.VK_DOWN && !shiftKey && ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 3);
            
        } else if (keyCode == KeyEvent.VK_DOWN && shiftKey && ctrlKey) {
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 8);
            
        } else if (keyCode == KeyEvent.VK_HOME && !shiftKey && !ctrlKey) { // Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 71);

        } else if (keyCode == KeyEvent.VK_HOME && shiftKey && !ctrlKey) { // Shift + Home
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_HOME && !shiftKey && ctrlKey) { // Ctrl + Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 85);
            
        } else if (keyCode == KeyEvent.VK_HOME && shiftKey && ctrlKey) { // Shift + Ctrl + Home
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_END && !shiftKey && !ctrlKey) { // End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 72);
            
        } else if (keyCode == KeyEvent.VK_END && shiftKey && !ctrlKey) { // Shift + End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
            
        } else if (keyCode == KeyEvent.VK_END && !shiftKey && ctrlKey) { // Ctrl + End
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 86);
            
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
            
        } else if (keyCode == 127 && !shiftKey && !ctrlKey) { // Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 74);
            
        } else if (keyCode == 127 && shiftKey && !ctrlKey) { // Shift + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 87);
            
        } else if (keyCode == 127 && !shiftKey && ctrlKey) { // Ctrl + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 88);
            
        } else if (keyCode == 127 && shiftKey && ctrlKey) { // Shift + Ctrl + Delete
            
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 89);
            
        } else if (keyCode == KeyEvent.VK_BACK_SPACE) {
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 75);
        
        } else if (keyCode == 155) { //insert
        
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 76);
             
        } else if (ctrlKey && !shiftKey) { // ctrl (character key is pressed "ctrl + z")
        
            if (keyCode == KeyEvent.VK_C) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 77);
                
            } else if (keyCode == KeyEvent.VK_X) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 80);
                
            } else if (keyCode == KeyEvent.VK_V) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 81);
            
            } else if (keyCode == KeyEvent.VK_B) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 83);
            
            } else if (keyCode == KeyEvent.VK_E) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 84);
            
            } else if (keyCode == KeyEvent.VK_A) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 82);
            
            } else if (keyCode == KeyEvent.VK_F) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 27);
            
            } else if (keyCode == KeyEvent.VK_D) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 88);
            
            } else {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
                
            }
            
        } else if (ctrlKey && shiftKey) {
            
            if (keyCode == KeyEvent.VK_C) {
            
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 79);
            
            } else if (keyCode == KeyEvent.VK_D) {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 89);
                
            } else {
                
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
                
            }
            
        } else if (String.valueOf(keyChar).matches("[\\S ]+")) { // printable char or space
            
            if (keyChar == '\uffff') { // ignore undefined chars
                
                retCMD = null;

            
            } else {
                retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 70);
                
            }
            
        } else {
            retCMD = fKeyCommandGenerator.makeKeyCommand(keyEvent, (char) 0);
        
        }
        
        return retCMD;
        
    }  
    
}
