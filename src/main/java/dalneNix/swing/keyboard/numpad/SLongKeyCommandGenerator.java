package dalneNix.swing.keyboard.numpad;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.TimedOperation;

import java.awt.event.KeyEvent;

import main.kernal.SCommand;

/**
 * Long presses of numpad keys: a key still held when the timer runs out gives its long key
 * command, and its release then gives no normal command.
 */
public class SLongKeyCommandGenerator
{
    private SNumpadKeys fNumpadKeys;
    private LongKeyOperation fLongKeyOperation;

    /* The press being timed, null when no key is held. */
    private KeyEvent fKeyEvent;
    private volatile boolean fCommandFired = false;

    public SLongKeyCommandGenerator(SNumpadKeys numpadKeys)
    {
        fNumpadKeys = numpadKeys;
        fLongKeyOperation = new LongKeyOperation();
    }
    public void startTimer(int ms, KeyEvent keyEvent)
    {
        /* The repeated presses of a held key keep the first one's timing. */
        if (fKeyEvent != null)
            return;

        fKeyEvent = keyEvent;
        fCommandFired = false;
        fLongKeyOperation.start(ms);
    }
    public boolean isCommandFired()
    {
        return fCommandFired;
    }
    /* Called at every numpad key release. */
    public void cancel()
    {
        fLongKeyOperation.cancel();
        fKeyEvent = null;
    }

    private class LongKeyOperation extends TimedOperation
    {
        @Override
        public void action()
        {
            fCommandFired = true;

            SCommand command = fNumpadKeys.longKeys(fKeyEvent);
            if (command != null)
            {
                SGUIInteractionService.getInstance().process(command);
            }
        }
    }
}
