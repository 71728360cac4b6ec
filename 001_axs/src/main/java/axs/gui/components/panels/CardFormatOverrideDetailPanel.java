/*
 * Read-only panel showing the name and description of the card format that an override refers to.
 * construct must be called once after the constructor to lay out the fields, and it leaves the
 * panel empty and disabled. setOverride fills the fields from the format, getOverride writes the
 * format's id into the override, and reset clears and disables the panel again. Document listeners
 * are registered on both fields at once.
 */
package axs.gui.components.panels;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.CardFormatBeanOverride;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

/**
 * Details of the card format override selected in a card format override list.
 */
public class CardFormatOverrideDetailPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField formatName = new JTextField();

	private final JTextField formatDescription = new JTextField();

	public CardFormatOverrideDetailPanel() {
		// The constructor only sets the layout; construct adds the fields.
		super(new GridBagLayout());
	}

	/**
	 * Lays out the fields of the panel.
	 */
	public void construct() {
		setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("CardFormatOverride.details")));
		formatName.setEditable(false);
		formatDescription.setEditable(false);
		// A fixed preferred size keeps the fields 250 pixels wide even when they are empty.
		formatName.setPreferredSize(new Dimension(250, 25));
		formatDescription.setPreferredSize(new Dimension(250, 25));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		add(new JLabel(ResourceManager.getString("name")), gbc);
		gbc.gridx = 1;
		add(formatName, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		add(new JLabel(ResourceManager.getString("description")), gbc);
		gbc.gridx = 1;
		add(formatDescription, gbc);
		// Starts cleared and disabled until an override is shown.
		reset();
	}

	/**
	 * Shows the given override of the given format.
	 */
	public void setOverride(CardFormatBeanOverride override, CardFormatBean format) {
		// Fills the text only and does not change the enabled state.
		formatName.setText(format.getName());
		formatDescription.setText(format.getDescription());
	}

	/**
	 * Copies the values of the panel into the override of the given format.
	 */
	public void getOverride(CardFormatBeanOverride override, CardFormatBean format) {
		// Only the format id is copied, since the text fields are not editable.
		override.setCardFormatId(format.getId());
	}

	/**
	 * Shows no override.
	 */
	public void reset() {
		formatName.setText("");
		formatDescription.setText("");
		setEnabled(false);
	}

	/**
	 * Overridden so that enabling the panel also enables both fields; a plain JPanel does not pass
	 * the state on to its children.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		formatName.setEnabled(enabled);
		formatDescription.setEnabled(enabled);
	}

	/**
	 * Listeners are stored in the component's listenerList under ActionListener.class.
	 */
	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		listenerList.remove(ActionListener.class, l);
	}

	/**
	 * The same listener is added to both documents, so an edit to either field reaches it.
	 */
	public void addDocumentListener(DocumentListener l) {
		formatName.getDocument().addDocumentListener(l);
		formatDescription.getDocument().addDocumentListener(l);
	}

	public void removeDocumentListener(DocumentListener l) {
		formatName.getDocument().removeDocumentListener(l);
		formatDescription.getDocument().removeDocumentListener(l);
	}
}
