package main.sit.tasks.app;

import core.TCOperationInterface;

import java.util.ArrayList;
import java.util.List;

import main.common.SGlobalInfo;
import main.hub.SDelayedOperationHub;
import main.hub.STTSControlHub;
import main.kernal.SApplicationListInterface;
import main.kernal.SCommand;
import main.kernal.internal.SCommandSingleBuffer;
import main.sit.SComponentList;
import main.sit.SContainer;
import main.sit.tasks.SHelpConfigApplication;
import main.sit.tasks.SHelpConfigException;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.STasksInfo;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SControlList;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.STTemplates;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskList;
import main.support.SBeep;
import main.utilities.ClipboardUtilities;

import speechController.hub.TCTTSHub;

/*******************************************************************************
	Interface
	
	An interface encapsulates a tasks application
*******************************************************************************/

public class SInterface
{
	private SApplication fApplication;
	private SApplicationCommandThread fApplicationCommandThread;
	
	// Single way input mechanism used by SApplicationCommandThread
	
	private SCommandSingleBuffer fCommandSingleBuffer = new SCommandSingleBuffer();
	
	// The list of tasks
	
	private STaskList fTaskList = new STaskList();
	
	// The modal tasks
	
	private List<STask> fModalTaskStack;

	// The templates
	
	private STTemplates ftTemplates;

	// HelpConfig for this application
	
	private SHelpConfigApplication fHelpConfigApplication;
	
	// State information
	
	private STask fCurrentTask;
	private SControl fCurrentControl;
	private boolean fIgnorePostProcess = false;
	
	// Operations
	
	private TCOperationInterface fLocationOperation;

	private TCOperationInterface fInfoFirstOperation;
	private TCOperationInterface fInfoSecondOperation;
	private TCOperationInterface fInfoThirdOperation;
	private TCOperationInterface fInfoFourthOperation;
	
	private TCOperationInterface fFindSecondOperation;
	private TCOperationInterface fFindThirdOperation;
	
	private TCOperationInterface fNavigationFirstOperation;
	private TCOperationInterface fNavigationThirdOperation;

	private TCOperationInterface fCustomFirstOperation;
	private TCOperationInterface fCustomSecondOperation;
	private TCOperationInterface fCustomThirdOperation;
	private TCOperationInterface fCustomFourthOperation;
	
	/*
		Constructor for applications
	*/
	
	public SInterface(SApplication pApplication)
	{
		fApplication = pApplication;
		
		// Modal task support
		
		fModalTaskStack = new ArrayList<STask>();
		
		// Templates
		
		ftTemplates = new STTemplates(this);
		
		fHelpConfigApplication = fApplication.getHelpConfig();
		
		// Operations
		
		fLocationOperation = new LocationOperation();

		fInfoFirstOperation = new InfoFirstOperation();
		fInfoSecondOperation = new InfoSecondOperation();
		fInfoThirdOperation = new InfoThirdOperation();
		fInfoFourthOperation = new InfoFourthOperation();

		fFindSecondOperation = new FindSecondOperation();
		fFindThirdOperation = new FindThirdOperation();

		fNavigationFirstOperation = new NavigationFirstOperation();
		fNavigationThirdOperation = new NavigationThirdOperation();

		fCustomFirstOperation = new CustomFirstOperation();
		fCustomSecondOperation = new CustomSecondOperation();
		fCustomThirdOperation = new CustomThirdOperation();
		fCustomFourthOperation = new CustomFourthOperation();
	
		// Initialization
		
		fApplication.onAfterFocusGained(null);
	}
	
	/*
		Returns the command buffer.
	*/
	
	public SCommandSingleBuffer getCommandSingleBuffer()
	{
		return fCommandSingleBuffer;
	}
	
	/*
		Returns the tasks' list of applications
	*/
	
	public SApplicationListInterface getApplicationList()
	{
		return getApplication().getApplicationControl().getApplicationList();
	}
	
	/*
		Returns the Task List
	*/
	
	public STaskList getTaskList()
	{
		return fTaskList;
	}
		
	/*
		Start the applicationCommandThread
	*/
	
	private void startApplicationCommandThread()
	{
		if (fApplicationCommandThread != null)
			stopApplicationCommandThread();
		
		// Start thread
		
		fApplicationCommandThread = new SApplicationCommandThread(fCommandSingleBuffer, this);
		fApplicationCommandThread.start();
	}
		
	/*
		Stop the applicationCommandThread
	*/
	
	public void stopApplicationCommandThread()
	{
		if (fApplicationCommandThread == null)
			return;
		
		fApplicationCommandThread.stopThread();
		fApplicationCommandThread = null;
	}
		
	/*
		Pushes a new modal task onto the stack
	
		- Sets the object as the new modal task in the thread
		- Ignore normal tasks whilst in a modal task
	*/
	
	public void pushModalTask(STask pTask)
	{
		fModalTaskStack.add(pTask);
		fCurrentTask = getCurrentTask();
		fCurrentControl = getCurrentControl();
		
		fIgnorePostProcess = true;
		
		fApplicationCommandThread.setModalTask(fCurrentTask);
	}
	
	/*
		popModalTask
		
		Pops a modal task off the stack
		
		- Removes the current modal task
		- If no modal tasks then clears the modal task variable and unlocks normal task execution
	*/
	
	public void popModalTask()
	{
		fModalTaskStack.remove(fModalTaskStack.size()-1);
		
		fCurrentTask = getCurrentTask();
		fCurrentControl = getCurrentControl();
		
		if (fModalTaskStack.size() == 0)
		{
			fApplicationCommandThread.setModalTask(null);
			fIgnorePostProcess = false;
		}
		else
		{
			fApplicationCommandThread.setModalTask(fCurrentTask);
		}
	}
	
	/*
		getCurrentTaskControlList
		
		Returns the current controls for the current Task
	*/
	
	public SControlList getCurrentTaskControlList()
	{
		try
		{
			SComponentList lComponentList = getCurrentTask().getComponentList();
			
			if (!(lComponentList instanceof SControlList))
				return null;
			
			return (SControlList)lComponentList;
		}
		catch (Exception e)
		{
			// If it fails return null
			
			return null;
		}
	}
	
	/*
		Adds a task to the Task List
	*/
	
	public void addTask(STask pTask)
	{
		fTaskList.add(pTask);
	}
	
	/*
		removeTask
		
		Removes the specified task
	*/
	
	public void removeTask(STask pTask)
	{
		fTaskList.remove(pTask);
		
		if (fTaskList.getSize() == 0)
		{
			STasksInfo.closeApplication(getApplication());
			fApplication.close();
		}
		else
		{
			// Give focus to the first task
	
			fTaskList.resetIndex();
			
			// Set focus
			
			pTask.onBeforeFocusLost();
			fTaskList.get().info();
			((SContainer)fTaskList.get()).initialFocus(true);
			fTaskList.get().onAfterFocusGained();
		}
	}
	
	/*
		containsTask
		
		Does the task list contain the given task
	*/
	
	public boolean containsTask(STask pTask)
	{
		return fTaskList.contains(pTask);
	}
	
	/*
		Gets the Application object
	*/
	
	public SApplication getApplication()
	{
		return fApplication;
	}

	/*
		Gets the Current Task object (this can be modal)
	*/
	
	public STask getCurrentTask()
	{
		if (fModalTaskStack.size() > 0)
			return fModalTaskStack.get(fModalTaskStack.size()-1);
		else
			return (STask)getTaskList().get();
	}

	/*
		Gets the Current Control object
	*/
	
	public SControl getCurrentControl()
	{
		try
		{
			SControlList lControlList = getCurrentTaskControlList();
			
			if (lControlList == null)
				return null;
			
			return (SControl)lControlList.get();
		}
		catch (Exception E)
		{
			return null;
		}
	}
	
	/*
		updateFocus
		
		Resets the focus following a Task/Control change from Interface
	*/
	
	public void updateFocus()
	{
		fCurrentTask = getCurrentTask();
		fCurrentControl = getCurrentControl();
	}

	/*
		Gets the template object
	*/
	
	public STTemplates getTemplates()
	{
		return ftTemplates;
	}
	
	/*
		process
	*/
	
	public boolean process(SCommand pCommand)
	{
		if (fTaskList == null)
			return false;
		
		// Allow interface to process
		
		if (interfaceProcess(pCommand))
			return false;
		
		// Get result from post process
		
		return postProcess(pCommand);
	}
	
	/*
		interfaceProcess
	
		Processes keys in the main interface
	*/
	
	public boolean interfaceProcess(SCommand pCommand)
	{
		if (pCommand.type == '\u0001')
		{
			// SMenu keys
			
			if (pCommand.function == STasksConstants.MENU_MAIN)
				SMenu.setContextMenuMode(false);
			else if (pCommand.function == STasksConstants.MENU_CONTEXT)
				SMenu.setContextMenuMode(true);

			if (pCommand.function == STasksConstants.MENU_HELP && SGlobalInfo.getContextHelpInputMode() == true)
			{
				SGlobalInfo.setContextHelpInputMode(false);
				TCTTSHub.speak("Input help OFF");
				return true;
			}
			
			if (pCommand.function == STasksConstants.HELP_INPUT)
			{
				if (SGlobalInfo.getContextHelpInputMode() == true)
				{
					// Turn form input mode off
					
					SGlobalInfo.setContextHelpInputMode(false);
					TCTTSHub.speak("Input help OFF");
					return true;
				}

				if (fHelpConfigApplication == null)
				{
					TCTTSHub.speak("Problem encountered aborted!");
					return true;
				}
				
				// Turn form input mode on

				SGlobalInfo.setContextHelpInputMode(true);
				fCurrentControl = getCurrentControl();
				TCTTSHub.speakAlways("Input help ON");
				return true;
			}
			
			if (SGlobalInfo.getContextHelpInputMode() == true)
			{
				fHelpConfigApplication.handleApplicationControlHelpKey(pCommand, fCurrentTask, getCurrentControl());
				return true;
			}

			if (pCommand.function == STasksConstants.HELP_TASK_TIP)
			{
				STask lTask = getCurrentTask();
				
				if (lTask == null)
					return false;
				else
				{
					TCTTSHub.speak("The current Task is "+lTask.getCaption()+".");
					STasksInfo.taskTip(lTask);
					return true;
				}
			}
			
			if (pCommand.function == STasksConstants.HELP_CONTROL_TIP)
			{
				SControl lControl = getCurrentControl();
				
				if (lControl == null)
					return false;
				else
				{
					TCTTSHub.speak("The current Control is the "+lControl.getCaption()+" "+lControl.getType()+".");
					STasksInfo.controlTip(lControl);
					return true;
				}
			}
			
			if (pCommand.function == '\u0011')
			{
				SDelayedOperationHub.action(250, fLocationOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}
			
			if (pCommand.function == '\u0012')
			{
				if (fCurrentControl != null)
				{
					TCTTSHub.cancel();
					TCTTSHub.speakAlways("Current control:");
					fCurrentControl.info();
				}
				
				return true;
			}
			
			if (pCommand.function == '\u0015')
			{
				SDelayedOperationHub.action(250, fInfoFirstOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u0016')
			{
				SDelayedOperationHub.action(250, fInfoSecondOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u0017')
			{
				SDelayedOperationHub.action(250, fInfoThirdOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u0018')
			{
				SDelayedOperationHub.action(250, fInfoFourthOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == STasksConstants.COPY_MESSAGE)
			{
				try
				{
					ClipboardUtilities lClipboard = new ClipboardUtilities();
					lClipboard.setContent(STTSControlHub.getLastMessage());
					TCTTSHub.speakAlways("Last message copied to clipboard");
				}
				catch (Exception e)
				{
					fApplication.errorMessage(e.toString());
				}
				
				return true;
			}

			if (pCommand.function == '\u001a')
			{
				SDelayedOperationHub.action(250, fFindSecondOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u001b')
			{
				SDelayedOperationHub.action(250, fFindThirdOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u001d')
			{
				SDelayedOperationHub.action(250, fNavigationFirstOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '\u001f')
			{
				SDelayedOperationHub.action(250, fNavigationThirdOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '!')
			{
				SDelayedOperationHub.action(250, fCustomFirstOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '"')
			{
				SDelayedOperationHub.action(250, fCustomSecondOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '#')
			{
				SDelayedOperationHub.action(250, fCustomThirdOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}

			if (pCommand.function == '$')
			{
				SDelayedOperationHub.action(250, fCustomFourthOperation, '\u0001', '\u0001', "internal", true);
				return true;
			}
		}

		return false;
	}
	
	/*
		postProcess
		
		Processes keys in the applications
	*/
	
	public boolean postProcess(SCommand pCommand)
	{
		// Ignore application contents whilst in a modal task
		
		if (fIgnorePostProcess)
			return true;
		
		// Pass command to the TaskList
		
		boolean lResult = fTaskList.process(pCommand);
		
		// Find out if we have a new Task and/or Control
		
		if (		(pCommand.function == STasksConstants.PREVIOUS_TASK) 
				||	(pCommand.function == STasksConstants.NEXT_TASK)
				)
		{
			fCurrentTask = getCurrentTask();
			fCurrentControl = getCurrentControl();
		}
		
		// Task/Control focus keys

		if (	(pCommand.function == STasksConstants.NEXT_CONTROL)
			||	(pCommand.function == STasksConstants.PREVIOUS_CONTROL)
			||	(pCommand.function == STasksConstants.MENU_MAIN)
			||	(pCommand.function == STasksConstants.MENU_CONTEXT)
			)
		{
			fCurrentTask = getCurrentTask();
			fCurrentControl = getCurrentControl();
		}
		
		// Now help
		
		try
		{
			if (fHelpConfigApplication.isKeyUnused(pCommand, fCurrentTask, fCurrentControl))
				SBeep.beep();
		}
		catch (SHelpConfigException E)
		{
			fApplication.errorMessage(E.toString());
			SBeep.beep();
		}
		
		// Return result to caller
		
		return lResult;
	}

	/*
		start
		
		Resets the focus and starts the command thread
	*/
	
	public void start()
	{
		fCurrentTask = getCurrentTask();
		fCurrentControl = getCurrentControl();
		
		startApplicationCommandThread();
	}
	
	/*
		LocationOperation
		
		Speaks the current location
	*/
	
	private class LocationOperation implements TCOperationInterface
	{
		public boolean action()
		{
			fCurrentTask = getCurrentTask();
			fCurrentTask.leaveMenu(false);
			
			fCurrentControl = getCurrentControl();
		
			STasksInfo.location(fApplication, fCurrentTask, fCurrentControl);
			return true;
		}
	}
	
	/*
		InfoFirstOperation
		
		Application provided core function
	*/
	
	private class InfoFirstOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().infoFirst();
			return true;
		}
	}
	
	/*
		InfoSecondOperation
		
		Application provided core function
	*/
	
	private class InfoSecondOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().infoSecond();
			return true;
		}
	}

	/*
		InfoThirdOperation
		
		Application provided core function
	*/
	
	private class InfoThirdOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().infoThird();
			return true;
		}
	}

	/*
		InfoFourthOperation
		
		Application provided core function
	*/
	
	private class InfoFourthOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().infoFourth();
			return true;
		}
	}

	/*
		FindSecondOperation
		
		Application provided core function
	*/
	
	private class FindSecondOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().findSecond();
			return true;
		}
	}
	
	/*
		FindThirdOperation
		
		Application provided core function
	*/
	
	private class FindThirdOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().findThird();
			return true;
		}
	}
	
	/*
		NavigationFirstOperation
		
		Application provided core function
	*/
	
	private class NavigationFirstOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().navigationFirst();
			return true;
		}
	}
	
	/*
		NavigationThirdOperation
		
		Application provided core function
	*/
	
	private class NavigationThirdOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().navigationThird();
			return true;
		}
	}
	
	/*
		CustomFirstOperation
		
		Application provided core function
	*/
	
	private class CustomFirstOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().customFirst();
			return true;
		}
	}

	/*
		CustomSecondOperation
		
		Application provided core function
	*/
	
	private class CustomSecondOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().customSecond();
			return true;
		}
	}

	/*
		CustomThirdOperation
		
		Application provided core function
	*/
	
	private class CustomThirdOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().customThird();
			return true;
		}
	}

	/*
		CustomFourthOperation
		
		Application provided core function
	*/
	
	private class CustomFourthOperation implements TCOperationInterface
	{
		public boolean action()
		{
			getApplication().customFourth();
			return true;
		}
	}
	
}
