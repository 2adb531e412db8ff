package main.kernal.internal;

import core.TCOperationInterface;

import java.util.Timer;
import java.util.TimerTask;

import main.kernal.SAudioControlInterface;
import main.kernal.SClockControlInterface;
import main.kernal.SCommand;
import main.kernal.SDelayedOperationInterface;
import main.tts.STTSControlInterface;
import main.tts.internal.STTSControl;

import speechController.hub.TCTTSHub;

public class SDelayedOperation implements SDelayedOperationInterface {
	
	private STTSControlInterface fTTSControl;	
	private SAudioControlInterface fAudioControl;
	private SClockControlInterface fClockControl;
	private Timer fOperationTimer;
	private char fEndCommandIdentifier;
	private String fCommandType;
	
	public SDelayedOperation() {
		fTTSControl = STTSControl.getInstance();
		fAudioControl = SAudioControl.getInstance();
		fClockControl = SClockControl.getInstance();	
	}
	
	@Override
	public void cancel() {
		if (fOperationTimer != null) {
			fOperationTimer.cancel();
		}
	}
	
	/**
	 * @param milisec - delay before the action is performed
	 * @param operation
	 * @param startCommandIdentifier - if greater than no op, this command is handled before the timer is started
	 * @param endInternalCommandIdentifier - handled when operation has been performed
	 * @param commandType - "internal" for internal commands, otherwise commands are emulated as external
	 * @param disableSpeech - when true, disable speech until the operation is performed
	 */
	@Override
	public void action(	int milisec, 
						TCOperationInterface operation, 
						char startCommandIdentifier, 
						char endInternalCommandIdentifier,
						String commandType,
						boolean disableSpeech) {
		
		fEndCommandIdentifier = endInternalCommandIdentifier;
		fCommandType = commandType;
		
		//cancel off any old timers
		this.cancel();

		//if there was an initial command, action it.
		if (startCommandIdentifier > '\u0001') {

			if (commandType.equals("internal")) {
				SCommand command = SCommandGenerator
						.makeInternalCommand(startCommandIdentifier);
				//unless handled by TTS control
				if (!fTTSControl.process(command)) {
					SCommandFifoBuffer.getInstance().put(command);
				}
			} else {
				SCommand command = SCommandGenerator
						.emulateExternalCommand(startCommandIdentifier);
				//unless handled by TTS, audio or clock control
				if (!fTTSControl.process(command)
						&& !fAudioControl.process(command)
						&& !fClockControl.process(command)) {
					SCommandFifoBuffer.getInstance().put(command);
				}
			}
		}
		
		//disable speech
		if (disableSpeech) {
			TCTTSHub.setSpeak(false);
		}
		
		//schedule task
		new TimedOperation(milisec, operation);
	}

	private class TimedOperation  {
	    public TimedOperation(int milisec, TCOperationInterface operation) {
			fOperationTimer = new Timer();
			fOperationTimer.schedule(new OperationTask(operation), milisec);
		}
	}
	
	private class OperationTask extends TimerTask {
		
		private TCOperationInterface fOperation;
		//the end command, its type and the timer as scheduled; a later action call does not change them
		private char fEndCommandIdentifier = SDelayedOperation.this.fEndCommandIdentifier;
		private String fCommandType = SDelayedOperation.this.fCommandType;
		private Timer fOperationTimer = SDelayedOperation.this.fOperationTimer;
		
		public OperationTask(TCOperationInterface operation) {
			fOperation = operation;
		}
		
		/**
		 * Enable speech again, perform requested operation and
		 * then handle the end command
		 */
		@Override
		public void run () {
			
			//this task is the timer's last: its thread ends after it, the next action makes a new timer
			fOperationTimer.cancel();
			
			//Change the priority of the running thread.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			
			//Enable speech again
			TCTTSHub.setSpeak(true);
			
			//do operation
			fOperation.action();

			//execute 'end command'
			if (fEndCommandIdentifier > '\u0001') {
				if (fCommandType.equals("internal")) {
					SCommand command = SCommandGenerator.makeInternalCommand(fEndCommandIdentifier);
					//handled by TTS control
					if (fTTSControl.process(command)) {
						return;
					}
					SCommandFifoBuffer.getInstance().put(command);
				} else {
					SCommand command = SCommandGenerator.emulateExternalCommand(fEndCommandIdentifier);
					//handled by TTS control
					if (fTTSControl.process(command)) {
						return;
					}
					//handled by audio control
					if (fAudioControl.process(command)) {
						return;
					}
					//handled by clock control
					if (fClockControl.process(command)) {
						return;
					}					
					SCommandFifoBuffer.getInstance().put(command);
				}
			}

		}

	}

	
}
