/*
 * Collects actions per Position through chained putButton and addDropDownItem calls, then toPanel
 * lays out one group per position in a single GridBagLayout row. Each group holds the position's
 * button, if any, followed by an arrow that pops up the position's drop-down actions. Glue with
 * weight 1 between the groups pushes LEFT, CENTER and RIGHT apart, while the groups keep their
 * preferred width.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.SmallSquareButton;
import axs.gui.util.image.ImageLoader;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Builds a panel of buttons: a button at each position, with an optional drop down menu of further actions
 */
public class ButtonTinyPanelBuilder {

	public enum Position {
		LEFT, CENTER, RIGHT
	}

	/**
	 * A later putButton at the same position replaces the earlier action.
	 */
	private final Map<Position, Action> buttons = new EnumMap<Position, Action>(Position.class);
	/**
	 * Each list is created on its first add and keeps insertion order, which becomes the menu
	 * order.
	 */
	private final Map<Position, List<Action>> dropDownItems = new EnumMap<Position, List<Action>>(Position.class);

	private ButtonTinyPanelBuilder() {
	}

	public static ButtonTinyPanelBuilder newBuilder() {
		return new ButtonTinyPanelBuilder();
	}

	public ButtonTinyPanelBuilder putButton(Position position, Action action) {
		buttons.put(position, action);
		return this;
	}

	public ButtonTinyPanelBuilder addDropDownItem(Position position, Action action) {
		List<Action> items = dropDownItems.get(position);
		if (items == null) {
			items = new ArrayList<Action>();
			dropDownItems.put(position, items);
		}
		items.add(action);
		return this;
	}

	public JPanel toPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.insets = new Insets(1, 1, 1, 1);
		// Cells run from gridx 0 to 4: group LEFT, glue, group CENTER, glue, group RIGHT.
		for (Position position : Position.values()) {
			if (position != Position.LEFT) {
				c.weightx = 1;
				panel.add(Box.createGlue(), c);
				c.gridx++;
			}
			c.weightx = 0;
			panel.add(createGroup(position), c);
			c.gridx++;
		}
		return panel;
	}

	private Component createGroup(Position position) {
		JPanel group = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		Action action = buttons.get(position);
		if (action != null)
			group.add(new JButton(action));
		final List<Action> items = dropDownItems.get(position);
		// The arrow exists only if items were added before toPanel; the menu is rebuilt from the
		// same list on every click, so later additions still appear, just below the arrow.
		if (items != null && !items.isEmpty()) {
			final JButton arrow = new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
			arrow.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					JPopupMenu menu = new JPopupMenu();
					for (Action item : items)
						menu.add(item);
					menu.show(arrow, 0, arrow.getHeight());
				}
			});
			group.add(arrow);
		}
		return group;
	}
}
