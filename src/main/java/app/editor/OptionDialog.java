/*
 * Builds a two-column panel from the handler's items in insertion order, with labels on the left
 * and editors on the right, and shows it in a modal OK/Cancel dialog. Each editor writes its value
 * into the handler as soon as it changes, which runs the enabling rules, and then refreshes the
 * enabled state of every editor. If the dialog does not end with OK, the saved values are put
 * back.
 */
package app.editor;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/** Shows the options of a handler for editing: enums as combo boxes, booleans as check boxes, numbers as spinners. */
public class OptionDialog {
	/** Titled with the handler's name. True when the user pressed OK; otherwise the values are as before. */
	public static boolean show(Component parent, OptionHandler handler) {
		// The old values are saved because editors change the items while the dialog is still
		// open.
		Map<String, Object> before = new HashMap<String, Object>();
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints at = new GridBagConstraints();
		at.insets = new Insets(2, 4, 2, 4);
		at.anchor = GridBagConstraints.WEST;
		List<JComponent> editors = new ArrayList<JComponent>();
		String section = null;
		OptionGroupItem group = null;
		for (OptionItem item : handler.items.values()) {
			before.put(item.name, item.value);
			at.gridy++;
			// A section heading appears only when the section changes, so items without a section
			// do not break a run of one section.
			if (item.section != null && !item.section.equals(section))
				heading(panel, at, section = item.section, Font.BOLD);
			if (item.group != null && item.group != group)
				heading(panel, at, String.valueOf(item.group.attributes.get("OptionGroup.title")), Font.ITALIC);
			// group follows every item, so an item outside the group between members of one group
			// makes the group heading appear again.
			group = item.group;
			at.gridx = 0;
			at.gridwidth = 1;
			panel.add(new JLabel(item.name), at);
			at.gridx = 1;
			JComponent editor = editor(handler, item, editors);
			// The editor's name is the item's key, which is how enable finds the item that belongs
			// to an editor.
			editor.setName(item.name);
			panel.add(editor, at);
			editors.add(editor);
		}
		// The rules run once before the dialog opens, so the initial enabled states match the
		// current values.
		handler.update();
		enable(handler, editors);
		boolean ok = JOptionPane.showConfirmDialog(parent, panel, handler.getName(), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
		// Values are restored directly rather than through set, so the rules do not run again for
		// the restored values.
		if (!ok)
			for (OptionItem item : handler.items.values())
				item.value = before.get(item.name);
		return ok;
	}

	private static void heading(JPanel panel, GridBagConstraints at, String text, int style) {
		JLabel label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(style));
		at.gridx = 0;
		at.gridwidth = 2;
		panel.add(label, at);
		at.gridy++;
	}

	private static void enable(OptionHandler handler, List<JComponent> editors) {
		for (JComponent editor : editors)
			editor.setEnabled(handler.items.get(editor.getName()).enabled);
	}

	private static JComponent editor(OptionHandler handler, OptionItem item, List<JComponent> editors) {
		if (item.values != null) {
			JComboBox<String> box = new JComboBox<String>(item.values);
			box.setSelectedItem(item.value);
			box.addActionListener(e -> {
				handler.set(item.name, box.getSelectedItem());
				enable(handler, editors);
			});
			return box;
		}
		if (item.value instanceof Boolean) {
			JCheckBox box = new JCheckBox("", (Boolean) item.value);
			box.addActionListener(e -> {
				handler.set(item.name, box.isSelected());
				enable(handler, editors);
			});
			return box;
		}
		// The value's type picks an Integer or Double model, and min, max and step are cast to
		// that type. Null bounds leave the spinner unbounded, and a missing step means 1.
		Number step = (Number) item.properties.get(ItemProperty.STEP);
		SpinnerNumberModel model = item.value instanceof Integer
				? new SpinnerNumberModel((Integer) item.value, (Integer) item.min, (Integer) item.max,
						Integer.valueOf(step == null ? 1 : step.intValue()))
				: new SpinnerNumberModel((Double) item.value, (Double) item.min, (Double) item.max,
						Double.valueOf(step == null ? 1 : step.doubleValue()));
		JSpinner spinner = new JSpinner(model);
		spinner.addChangeListener(e -> {
			handler.set(item.name, spinner.getValue());
			enable(handler, editors);
		});
		return spinner;
	}
}
