/*
 * Builds a search box with a free-text field, a subject combo and an acknowledged combo, stacked
 * in one column. Each combo starts with an "any" entry whose id is -1, and the getters turn that
 * entry into null. Listeners given to setDefaultActionListener fire when Enter is pressed in the
 * text field. refresh does nothing, since both combo lists are fixed when the panel is built.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Operator journal search bean box: text / subject / acknowledged.
 *
 */

public class OperatorJournalTinyPanel extends TinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 6498734995184700560L;
	private JTextField textField;
	private JComboBox subjectCombo;
	private JComboBox ackCombo;
	
	public OperatorJournalTinyPanel() {
		super();
		setTitle("TinyPanel.operatorJournal");
		textField = TinyPanelFactory.createSearchTextField();
		textField.setDocument(new LimitedTextDocument());
		IdItem any = new IdItem(-1, ResourceManager.getString("any"));
		// One renderer instance is set on both combos.
		IdItemComboRenderer renderer = new IdItemComboRenderer();
		subjectCombo = TinyPanelFactory.createCombo();
		subjectCombo.setModel(new DefaultComboBoxModel(GuiUtils.addFirstOption(GuiUtils.getOperatorJournalSubjects(), any)));
		subjectCombo.setRenderer(renderer);
		ackCombo = TinyPanelFactory.createCombo();
		ackCombo.setModel(new DefaultComboBoxModel(GuiUtils.addFirstOption(GuiUtils.getOperatorJournalAckItems(), any)));
		ackCombo.setRenderer(renderer);
		// Add content to panel
		this.getConstraints().weightx = 1;
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		this.add(textField, this.getConstraints());
		// Incrementing gridy between adds puts the three components on rows 0, 1 and 2 while
		// reusing the same constraints object.
		this.getConstraints().gridy++;
		this.add(subjectCombo, this.getConstraints());
		this.getConstraints().gridy++;
		this.add(ackCombo, this.getConstraints());
	}

	/**
	 * The id is narrowed to short before the sign check. Any id of zero or more is returned boxed,
	 * while -1 from the "any" entry gives null.
	 */
	public Short getSubject(){
		short subject = (short)((IdItem)subjectCombo.getSelectedItem()).getId();
		if (subject >= 0) {
			return new Short(subject);
		}
		return null;
	}
	
	/**
	 * Any non-negative id is cast to a char and boxed, so an id of 65 would come back as 'A'. The
	 * "any" entry's -1 yields null.
	 */
	public Character getAcknowledged(){
		int ack = ((IdItem)ackCombo.getSelectedItem()).getId();
		if (ack >= 0) {
			return new Character((char)ack);
		}
		return null;
	}

	/**
	 * Leading and trailing whitespace is removed, so a field holding only spaces returns the empty
	 * string.
	 */
	public String getText(){
		return textField.getText().trim();
	}
	
	public void setDefaultActionListener(ActionListener listener){
		textField.addActionListener(listener);
	}
	
	/**
	 * Removes a listener added through setDefaultActionListener so it no longer fires on Enter.
	 */
	public void removeDefaultActionListener(ActionListener listener){
		textField.removeActionListener(listener);
	}

	public void refresh() {
		// nothing to do
	}
}
