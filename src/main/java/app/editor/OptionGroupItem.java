/*
 * Collects option items under a shared title. addItem also links each item back to this group, and
 * OptionDialog uses that link to decide where to place group headings.
 */
package app.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Items shown together under a title (the attribute "OptionGroup.title"). */
public class OptionGroupItem {
	final Map<String, Object> attributes = new HashMap<String, Object>();
	final List<OptionItem> items = new ArrayList<OptionItem>();

	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public OptionItem addItem(OptionItem item) {
		items.add(item);
		// An item added to a second group stays in the first group's list, but its link points to
		// the last group only.
		item.group = this;
		return item;
	}
}
