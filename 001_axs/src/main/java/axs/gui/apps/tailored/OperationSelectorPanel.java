/*
 * Builds its component on the first getComponent call. The suppliers are asked once, null
 * operations are skipped, and each operation's component goes into a CardLayout under its name,
 * switched by a combo at the top. showPanel, hidePanel and clearPanel do nothing, so the built
 * component is kept and reused.
 */
package axs.gui.apps.tailored;

import axs.gui.components.panels.CardPanePanel;
import axs.gui.managers.ResourceManager;

import com.google.common.base.Supplier;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Card listing a group of operations: the operator picks one in a combo and its controls are shown below.
 */
public class OperationSelectorPanel implements CardPanePanel {

	private final String name;

	/**
	 * Read only once, by the first getComponent call; later results from the suppliers are never
	 * seen.
	 */
	private final Iterable<Supplier<Operation>> operations;

	private JPanel component;

	public OperationSelectorPanel(String name, Iterable<Supplier<Operation>> operations) {
		this.name = name;
		this.operations = operations;
	}

	public String getName() {
		return name;
	}

	public void showPanel() {
	}

	public void hidePanel() {
	}

	public void clearPanel() {
	}

	public JComponent getComponent() {
		if (component == null) {
			component = createComponent();
		}
		return component;
	}

	private JPanel createComponent() {
		final List<Operation> list = new ArrayList<Operation>();
		for (Supplier<Operation> supplier : operations) {
			Operation operation = supplier.get();
			if (operation != null) {
				list.add(operation);
			}
		}
		final CardLayout cards = new CardLayout();
		final JPanel operationPanel = new JPanel(cards);
		for (Operation operation : list) {
			// Operation names are the card keys, so with a duplicate name the later component
			// replaces the earlier one under that key.
			operationPanel.add(operation.getComponent(), operation.getName());
		}
		// The combo holds the Operation objects themselves, and the renderer shows the resource
		// string for each name. CardLayout shows the first added card at start, which matches the
		// combo's first selected item. With no operations, both the combo and the card area are
		// empty.
		final JComboBox combo = new JComboBox(list.toArray());
		combo.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				Object text = value instanceof Operation ? ResourceManager.getString(((Operation) value).getName()) : value;
				return super.getListCellRendererComponent(l, text, index, isSelected, cellHasFocus);
			}
		});
		combo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events switch cards, since a selection change also fires
				// DESELECTED for the previous item.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cards.show(operationPanel, ((Operation) e.getItem()).getName());
				}
			}
		});
		JPanel panel = new JPanel(new BorderLayout());
		panel.setName(name);
		panel.add(combo, BorderLayout.NORTH);
		panel.add(operationPanel, BorderLayout.CENTER);
		return panel;
	}
}
