package main.sit;

/** What identifies an element of the task framework to the user: its type, caption, help context and information. */
public abstract class SIdent {

	private String fType = "";
	private String fCaption = "";
	private String fContext = "";
	private String fIdentifier = "";
	private String fInformation = "";

	public String getType() {
		return fType;
	}

	public void setType(String type) {
		fType = type;
	}

	public String getCaption() {
		return fCaption;
	}

	public void setCaption(String caption) {
		fCaption = caption;
	}

	/** The help context: the key under which tips and key help are found. */
	public String getContext() {
		return fContext;
	}

	public void setContext(String context) {
		fContext = context;
	}

	public void setIdentifier(String identifier) {
		fIdentifier = identifier;
	}

	public String getInformation() {
		return fInformation;
	}

	public void setInformation(String information) {
		fInformation = information;
	}
}
