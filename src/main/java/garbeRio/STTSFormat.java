/*
 * Rewrites symbols in an expression as spoken words, e.g. "a-b" becomes "a minus b". The
 * replacements run in order, and no inserted word contains a symbol replaced later.
 */
package garbeRio;

import main.tts.STTSFormatInterface;

public class STTSFormat implements STTSFormatInterface {

	public STTSFormat() {
		
	}
	
	@Override
	public String formatTextForSpeech(String expression) {
		// Example: "x_1=?" becomes "x underline 1= question ".
		expression = expression.replaceAll("\\-", " minus ");
		expression = expression.replaceAll("\\=\\?", "= question ");
		expression = expression.replaceAll("\\^", " caret ");
		expression = expression.replaceAll("\\,", " comma ");
		expression = expression.replaceAll("_", " underline ");
		
		return expression;
	}

}
