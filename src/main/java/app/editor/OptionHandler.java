package app.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The options of a module, by name, in the order they were added. */
public class OptionHandler {
	private final String name;
	private String section;
	final Map<String, OptionItem> items = new LinkedHashMap<String, OptionItem>();
	/** Rules that enable and disable items; they run after each change. */
	final List<Runnable> rules = new ArrayList<Runnable>();

	public OptionHandler(String name) {
		this.name = name;
	}

	/** The name of the module the options belong to. */
	public String getName() {
		return name;
	}

	/** Items added from now on belong to this section. */
	public void useSection(String section) {
		this.section = section;
	}

	private OptionItem add(String key, Object value, String[] values, Number min, Number max) {
		OptionItem item = new OptionItem(key, section, value, values, min, max);
		items.put(key, item);
		return item;
	}

	public OptionItem addEnum(String key, String[] values, int index) {
		return add(key, values[index], values, null, null);
	}

	public OptionItem addBool(String key, boolean value) {
		return add(key, value, null, null, null);
	}

	public OptionItem addInt(String key, int value) {
		return add(key, value, null, null, null);
	}

	public OptionItem addDouble(String key, double value) {
		return add(key, value, null, null, null);
	}

	public OptionItem addIntRange(String key, int value, int min, int max) {
		return add(key, value, null, min, max);
	}

	public OptionItem addDoubleRange(String key, double value, double min, double max) {
		return add(key, value, null, min, max);
	}

	public Object getValue(String key) {
		return items.get(key).value;
	}

	public String getString(String key) {
		return String.valueOf(getValue(key));
	}

	public double getDouble(String key) {
		return ((Number) getValue(key)).doubleValue();
	}

	public int getInt(String key) {
		return ((Number) getValue(key)).intValue();
	}

	public boolean getBool(String key) {
		return (Boolean) getValue(key);
	}

	public int getEnumIndex(String key) {
		return Arrays.asList(items.get(key).values).indexOf(getValue(key));
	}

	/** Sets a value, then lets the rules enable and disable items. */
	public void set(String key, Object value) {
		items.get(key).value = value;
		update();
	}

	void update() {
		for (Runnable rule : rules)
			rule.run();
	}
}
