package app.editor;

/** Enables items only while another option has a given value. */
public class DependentOptions {
	private final OptionHandler handler;

	public DependentOptions(OptionHandler handler) {
		this.handler = handler;
	}

	public void addItemDependency(OptionItem source, Object value, OptionItem dependent) {
		handler.rules.add(() -> dependent.enabled = value.equals(source.value));
		handler.update();
	}

	/** The items of the group, those added later included, are enabled only while the option has the value. */
	public void addGroupDependency(String option, String value, OptionGroupItem group) {
		handler.rules.add(() -> {
			for (OptionItem item : group.items)
				item.enabled = value.equals(handler.getValue(option));
		});
	}
}
