package app.editor;

import java.util.HashMap;
import java.util.Map;

/** One option: its name, section, value (Boolean, Integer, Double, or one of its enum values), range and properties. */
public class OptionItem {
	final String name;
	final String section;
	Object value;
	/** The choices of an enum, or null. */
	final String[] values;
	final Number min;
	final Number max;
	final Map<Object, Object> properties = new HashMap<Object, Object>();
	OptionGroupItem group;
	boolean enabled = true;

	OptionItem(String name, String section, Object value, String[] values, Number min, Number max) {
		this.name = name;
		this.section = section;
		this.value = value;
		this.values = values;
		this.min = min;
		this.max = max;
	}

	public void setProperty(Object key, Object value) {
		properties.put(key, value);
	}
}
