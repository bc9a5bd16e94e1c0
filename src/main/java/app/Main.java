/*
 * Loads a graph from the UTF-8 text file named by the single command-line argument, then opens an
 * editor window for it with a Layout menu and an Edit menu. A wrong argument count exits with
 * status 2, and a read or parse failure exits with status 1 after printing the file name and the
 * message. read keeps a map from node names to nodes, so each edge line can find nodes declared on
 * earlier lines. show attaches three option modules and a restricted layout runner to one
 * GraphView over the loaded graph.
 */
package app;

import app.layout.options.AbstractLayoutOptions;
import app.layout.options.ChannelEdgeRouter;
import app.layout.options.GraphTransformerOptions;
import app.layout.options.PolylineEdgeRouterOptions;
import app.table.GraphContext;
import app.table.GraphView;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import layout.restriction.LayoutRunner;
import layout.restriction.RestrictedLayouter;

/** Opens the graph file given on the command line in the editor window. */
public class Main {
	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("usage: java -jar program.jar FILE");
			System.exit(2);
		}
		GraphContext graph;
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(new FileInputStream(args[0]), StandardCharsets.UTF_8))) {
			graph = read(in);
		} catch (IOException | IllegalArgumentException problem) {
			System.err.println(args[0] + ": " + problem.getMessage());
			System.exit(1);
			// The return is needed even though System.exit does not come back, because the
			// compiler must see graph definitely assigned before the lambda below captures it.
			return;
		}
		// The window is built on the Swing event dispatch thread, not on the main thread.
		SwingUtilities.invokeLater(() -> show(graph, args[0]));
	}

	/**
	 * Reads a graph, an item a line: "node NAME X Y [W H] [selected]" (X Y the centre) or
	 * "edge SOURCE TARGET [X Y]... [selected]" (bends); # starts a comment.
	 */
	public static GraphContext read(BufferedReader in) throws IOException {
		GraphContext graph = new GraphContext();
		Map<String, y> nodes = new HashMap<String, y>();
		int number = 0;
		for (String line; (line = in.readLine()) != null;) {
			number++;
			// Everything from the first # to the end of the line is dropped before trimming, so
			// blank and comment-only lines are skipped but still counted in number.
			String text = line.replaceFirst("#.*", "").trim();
			if (text.isEmpty())
				continue;
			String[] words = text.split("\\s+");
			// A final "selected" word is a flag and is left out of count, so "node A 10 20
			// selected" has 5 words and count 4.
			boolean selected = words[words.length - 1].equals("selected");
			int count = selected ? words.length - 1 : words.length;
			try {
				// Only 4 words (centre) or 6 words (centre and size) make a node; a name that is
				// already used falls through to the throw below.
				if (words[0].equals("node") && (count == 4 || count == 6) && !nodes.containsKey(words[1])) {
					y node = graph.q();
					node.label = words[1];
					graph.c(node, Double.parseDouble(words[2]), Double.parseDouble(words[3]));
					if (count == 6)
						graph.d(node, Double.parseDouble(words[4]), Double.parseDouble(words[5]));
					nodes.put(words[1], node);
					graph.setSelected(node, selected);
				} else if (words[0].equals("edge") && count >= 3 && count % 2 == 1 && nodes.containsKey(words[1])
						&& nodes.containsKey(words[2])) {
					x edge = graph.a(nodes.get(words[1]), nodes.get(words[2]));
					for (int i = 3; i < count; i += 2)
						edge.bends.add(new Point(Double.parseDouble(words[i]), Double.parseDouble(words[i + 1])));
					graph.setSelected(edge, selected);
				} else
					throw new IllegalArgumentException();
			} catch (IllegalArgumentException malformed) {
				// A NumberFormatException from parseDouble is also an IllegalArgumentException, so
				// bad numbers end up here too; the message gives the 1-based line number and the
				// original text.
				throw new IllegalArgumentException("line " + number + " cannot be read: " + line.trim());
			}
		}
		return graph;
	}

	private static void show(GraphContext graph, String title) {
		GraphView view = new GraphView(graph);
		JMenu layout = new JMenu("Layout");
		for (AbstractLayoutOptions module : new AbstractLayoutOptions[] { new ChannelEdgeRouter(),
				new PolylineEdgeRouterOptions(), new GraphTransformerOptions() }) {
			// Each module gets the view before its menu item is built, and the item's enabled
			// state is read only once, here.
			module.setView(view);
			JMenuItem item = layout.add(module.getModuleName());
			item.setEnabled(module.isEnabled());
			item.addActionListener(event -> module.run());
		}
		layout.add("RESTRICTED_LAYOUT").addActionListener(
				event -> new LayoutRunner(new RestrictedLayouter(), graph).start());
		JMenu edit = new JMenu("Edit");
		edit.add("Duplicate selection").addActionListener(event -> graph.duplicateSelection(20, 20));
		JMenuBar bar = new JMenuBar();
		bar.add(layout);
		bar.add(edit);
		JFrame frame = new JFrame("Program - " + title);
		frame.setJMenuBar(bar);
		JScrollPane scroll = new JScrollPane(view);
		// The viewport gets the preferred size before pack, so the frame is sized around a 900 by
		// 650 view.
		scroll.getViewport().setPreferredSize(new Dimension(900, 650));
		frame.add(scroll);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
