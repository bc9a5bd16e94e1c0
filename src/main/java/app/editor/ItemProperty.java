package app.editor;

/** Keys of the properties an option item can carry. */
public final class ItemProperty {
	/** The step by which the dialog's spinner changes a number. */
	public static final String STEP = "STEP";
}
