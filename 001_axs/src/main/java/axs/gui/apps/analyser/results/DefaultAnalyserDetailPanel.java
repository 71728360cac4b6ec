/*
 * Lays out a bold title and, for each property, a name label in grid column 0 and a value label in
 * grid column 1, inside a borderless scroll pane. update fills the value labels from the result of
 * the selected row. hasValue and getDisplayValue are the hooks that subclasses override to decide
 * whether a property is present and how it reads.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.util.GuiLogger;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Detail panel showing the given properties of the selected result,
 * each as a label and its value
 */
public class DefaultAnalyserDetailPanel extends AnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Index-aligned: values[i] shows properties[i].
	 */
	private final String[] properties;
	private final JLabel[] values;
	private final FixedJLabel title;

	public DefaultAnalyserDetailPanel(String titleKey, String[] properties) {
		super();
		this.properties = properties;
		this.values = new JLabel[properties.length];
		this.title = new FixedJLabel(titleKey);
		title.setFont(title.getFont().deriveFont(Font.BOLD));

		JPanel grid = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 5, 2, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		// The title spans both columns of row 0, so property rows start at row 1.
		c.gridwidth = 2;
		grid.add(title, c);
		c.gridwidth = 1;
		for (int i = 0; i < properties.length; i++) {
			c.gridy++;
			c.gridx = 0;
			// The name column keeps its natural size, while the value column takes all extra
			// width.
			c.weightx = 0;
			c.fill = GridBagConstraints.NONE;
			grid.add(new FixedJLabel(properties[i]), c);
			c.gridx = 1;
			c.weightx = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			values[i] = new JLabel();
			grid.add(values[i], c);
		}
		// An empty label with weighty 1 in the last row takes the extra height and keeps the rows
		// at the top.
		c.gridy++;
		c.weighty = 1;
		grid.add(new JLabel(), c);

		setLayout(new BorderLayout());
		JScrollPane scroll = new JScrollPane(grid);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		add(scroll, BorderLayout.CENTER);
	}

	public void update() {
		Object result = selectedRow == null ? null : selectedRow.getResult();
		for (int i = 0; i < properties.length; i++) {
			// With no selection every value is cleared; a property the result lacks shows
			// AnalyserUtils.NOT_AVAILABLE_BRIEF.
			if (result == null) {
				values[i].setText("");
			} else if (hasValue(result, properties[i])) {
				values[i].setText(getDisplayValue(result, properties[i]));
			} else {
				values[i].setText(AnalyserUtils.NOT_AVAILABLE_BRIEF);
			}
		}
		GuiLogger.debug(DefaultAnalyserDetailPanel.class, "showing " + result);
		// revalidate lets the grid lay itself out again for the new text lengths.
		revalidate();
		repaint();
	}

	/**
	 * @return true if the result has the property
	 */
	protected boolean hasValue(Object result, String property) {
		return AnalyserUtils.hasProperty(result, property);
	}

	/**
	 * @return the text showing the property of the result
	 */
	protected String getDisplayValue(Object result, String property) {
		return AnalyserUtils.toDisplayString(AnalyserUtils.getProperty(result, property));
	}
}
