/*
 * Builds the calculator's command list and carries out the command a user picks from it.
 * loadCommands wraps each name, caption and description in a CommandItem and adds it to the shared
 * SCList under a label. executeCommands later receives one of those items and matches its name
 * against the same constants to call the matching SCalculator method. Both methods rely on the
 * NAME constants, so a new command needs an entry in each. A name that matches nothing is logged
 * and announced by speech instead of throwing.
 */
package garbeRio;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.ui.SCList;

import speechController.hub.TCTTSHub;

/* Calculator commands */

public class SCalcCommands {
	/* Run time */
	private CascadingLoggerInterface log;

	/* Calculator commands */
	private static final String NAME_MC= "MC";
	/**
	 * Each NAME value is the key that executeCommands compares with String.equals, so the values
	 * must stay distinct; the CAPTION and DESC values only shape the list label.
	 */
	private static final String CAPTION_MC= "Clear memory";
	private static final String DESC_MC= "";
	private static final String NAME_MR= "MR";
	private static final String CAPTION_MR= "Recall from memory, insert to calculation";
	private static final String DESC_MR= "";
	private static final String NAME_MS= "MS";
	private static final String CAPTION_MS= "Store result in memory";
	private static final String DESC_MS= "";
	private static final String NAME_MPLUS= "M+";
	private static final String CAPTION_MPLUS= "Add result to memory";
	private static final String DESC_MPLUS= "";
	private static final String NAME_MMINUS= "M-";
	private static final String CAPTION_MMINUS= "Subtract result from memory";
	private static final String DESC_MMINUS= "";
	private static final String NAME_C= "C";
	private static final String CAPTION_C= "Clear calculation";
	private static final String DESC_C= ". Ctrl + d or Ctrl + Delete";
	private static final String NAME_CA= "CA";
	private static final String CAPTION_CA= "Clear all Calculations";
	private static final String DESC_CA= ", memory, variables and history. Ctrl + Shift + d or Ctrl + Shift + Delete";
	private static final String NAME_TENR= "TENR";
	private static final String CAPTION_TENR= "Toggle results in engineering notation on or off. F9";
	private static final String DESC_TENR= "";

	/**
	 * Calculator that every command acts on; loadCommands also reads its mode to decide which
	 * entries to add.
	 */
	private SCalculator fCalculator;

	/**
	 * List that receives the entries, each pairing a display label with its CommandItem.
	 */
	private SCList flstCommands;

	/* Run time */
	public SCalcCommands(SCalculator calculator, SCList lstCommands, final CascadingLoggerInterface logger) {
		/* Run time */
		log= logger.clone(getClass());

		fCalculator= calculator;

		flstCommands= lstCommands;
	}

	/* Load commands */
	public void loadCommands() {
		CommandItem commandItem= new CommandItem(NAME_MC, CAPTION_MC, DESC_MC);
		// The label joins caption and description with a dash; executeCommands never reads the
		// label, only the item's name.
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_MR, CAPTION_MR, DESC_MR);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_MS, CAPTION_MS, DESC_MS);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_MPLUS, CAPTION_MPLUS, DESC_MPLUS);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_MMINUS, CAPTION_MMINUS, DESC_MMINUS);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_C, CAPTION_C, DESC_C);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		commandItem= new CommandItem(NAME_CA, CAPTION_CA, DESC_CA);
		flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);

		// Toggle engineering notation result commands only if scientific mode
		if (fCalculator.getCalculatorMode().equals(SCalcConstants.CALCULATOR_MODE_SCIENTIFIC)) {
			// The mode is read once, at load time, so this entry appears only if the calculator
			// was already scientific when the list was filled; executeCommands still runs TENR in
			// any mode.
			commandItem= new CommandItem(NAME_TENR, CAPTION_TENR, DESC_TENR);
			flstCommands.add(commandItem.getCaption() + " - " + commandItem.getDescription(), commandItem);
		}
	}

	/* Execute command */
	public void executeCommands(CommandItem commandItem) {
		// Matching runs top to bottom and returns at the first equal name, so a recognized name
		// calls exactly one calculator method.
		String commandName= commandItem.getName();

		if (commandName.equals(NAME_MC)) {
			fCalculator.memoryClear();
			return;
		}

		if (commandName.equals(NAME_MR)) {
			fCalculator.memoryRecall();
			return;
		}

		if (commandName.equals(NAME_MS)) {
			fCalculator.memoryStore();
			return;
		}

		if (commandName.equals(NAME_MPLUS)) {
			fCalculator.memoryPlus();
			return;
		}

		if (commandName.equals(NAME_MMINUS)) {
			fCalculator.memoryMinus();
			return;
		}

		if (commandName.equals(NAME_C)) {
			fCalculator.clearCalculation(true);
			return;
		}

		if (commandName.equals(NAME_CA)) {
			fCalculator.clearAll();
			return;
		}

		if (commandName.equals(NAME_TENR)) {
			fCalculator.toggleEngineeringNotationResult();
			return;
		}

		// Reached only when no constant matched, for example for an item built with some other
		// name; the error is both logged and spoken.
		log.error("Error, unrecognized command name: " + commandName);
		// Speak error message
		TCTTSHub.speakAlways("Unrecognized calc command");
	}

	/* Command item */
	public static class CommandItem {
		/* Command item */
		private String fName;
		/**
		 * The three fields are set once by the constructor and have no setters.
		 */
		private String fCaption;
		private String fDescription;

		/* Command item */
		public CommandItem(final String name, final String caption, final String description) {
			fName= name;
			fCaption= caption;
			fDescription= description;
		}

		/* Name */
		private String getName() {
			// Private, yet executeCommands can call it because CommandItem is nested inside
			// SCalcCommands; code outside that class can't read the name.
			return fName;
		}

		/* Caption */
		public String getCaption() {
			return fCaption;
		}

		/* Description */
		public String getDescription() {
			return fDescription;
		}
	}
}
