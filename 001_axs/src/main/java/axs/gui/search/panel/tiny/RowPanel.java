/*
 * Places a label of fixed width to the left of a field. A changed flag is set by any document edit
 * of a text field or any action of a combo box, and it stays set until resetChangedFlag clears it.
 */
package axs.gui.search.panel.tiny;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A row of a tiny panel: a label and its field, remembering whether the field has been changed
 */
class RowPanel extends JPanel implements ActionListener, DocumentListener {

	private static final long serialVersionUID = 1L;

	private static final int LABEL_WIDTH = 80;

	/**
	 * Programmatic setText or setSelectedItem also sets this flag, because the listeners cannot
	 * tell those calls apart from user input.
	 */
	private boolean changed = false;

	RowPanel(JLabel label, JComponent component) {
		super(new BorderLayout(5, 0));
		// Only the width is fixed, at 80 pixels. The label keeps its own preferred height, so
		// labels in stacked rows line up.
		label.setPreferredSize(new Dimension(LABEL_WIDTH, label.getPreferredSize().height));
		label.setLabelFor(component);
		add(label, BorderLayout.WEST);
		add(component, BorderLayout.CENTER);

		// Other component types get no listener, so isChanged stays false for them.
		if (component instanceof JTextComponent)
			((JTextComponent) component).getDocument().addDocumentListener(this);
		else if (component instanceof JComboBox)
			((JComboBox) component).addActionListener(this);
	}

	public boolean isChanged() {
		return changed;
	}

	public void resetChangedFlag() {
		changed = false;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		changed = true;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		changed = true;
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		changed = true;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		changed = true;
	}
}
