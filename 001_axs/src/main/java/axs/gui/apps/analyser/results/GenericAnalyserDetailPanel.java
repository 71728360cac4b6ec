/*
 * Rebuilds its grid on each update, with one line per column of the selected row: the column name,
 * then the display string of the value. Without a selected row the grid stays empty.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.util.AnalyserUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Detail panel showing each column of the selected row with the name of its column
 */
public class GenericAnalyserDetailPanel extends AnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Emptied and refilled by update.
	 */
	private final JPanel grid = new JPanel(new GridBagLayout());

	public GenericAnalyserDetailPanel() {
		super();
		setLayout(new BorderLayout());
		JScrollPane scroll = new JScrollPane(grid);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		add(scroll, BorderLayout.CENTER);
	}

	public void update() {
		grid.removeAll();
		if (selectedRow != null) {
			GridBagConstraints c = new GridBagConstraints();
			c.insets = new Insets(2, 5, 2, 5);
			c.anchor = GridBagConstraints.WEST;
			c.gridy = 0;
			for (int i = 0; i < selectedRow.getColumnCount(); i++) {
				// The name comes from the table model when the model has that column; otherwise
				// the label is the column number counted from 1, so column 0 is labelled 1.
				String name = tableModel != null && i < tableModel.getColumnCount() ? tableModel.getColumnName(i) : String.valueOf(i + 1);
				c.gridx = 0;
				c.weightx = 0;
				c.fill = GridBagConstraints.NONE;
				grid.add(new FixedJLabel(name, false), c);
				c.gridx = 1;
				c.weightx = 1;
				c.fill = GridBagConstraints.HORIZONTAL;
				grid.add(new JLabel(AnalyserUtils.toDisplayString(selectedRow.getValueAt(i))), c);
				c.gridy++;
			}
			// A filler in the row after the last pair takes the extra height.
			c.weighty = 1;
			grid.add(new JLabel(), c);
		}
		// Revalidating is needed after removeAll and add, so that the new labels are laid out.
		grid.revalidate();
		grid.repaint();
	}
}
