/*
 * Card format combo extended with a text field, editing a CardFormatKind made of a format id and a
 * kind text. The combo carries the id and the field carries the text. setValue splits a
 * CardFormatKind across them and getValue rebuilds one. Once armed, each document edit in the
 * field marks the property changed. checkValidity also requires the text to be an integer from 0
 * to 9999.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.combo.CardFormatComboEditor;
import axs.gui.swing.AxsTextField;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.CardFormatKind;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CardFormatKindEditor extends CardFormatComboEditor implements ChangeListener, DocumentListener {

	protected AxsTextField kind;
	private JComponent component;

	public void build() {
		super.build();

		kind = new AxsTextField(60);

		component = Box.createHorizontalBox();
		// Calls super.getComponentEditor because this class's own override returns the box being
		// built here.
		component.add(super.getComponentEditor());
		component.add(kind);
	}

	public JComponent getComponentEditor() {
		return component;
	}

	public void setValue(Object value) {
		// Expects a non-null CardFormatKind, since the cast and the field read fail otherwise.
		CardFormatKind val = (CardFormatKind)value; 
		super.setValue(new Integer(val.cardFormatId));
		kind.setText(val.kind);
	}

	public Object getValue() {
		Integer val = (Integer)super.getValue(); 
		// An empty combo selection yields id 0.
		int id = val == null ? 0 : val;
		String text = kind.getText().trim();
		return new CardFormatKind(id, text);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		kind.setEnabled(enabled);
	}

	public void arm() {
		if (!isArmed())
			kind.getDocument().addDocumentListener(this);
		super.arm(); 
	}

	public void destroy() {
		if (isArmed())
			kind.getDocument().removeDocumentListener(this);
		super.destroy(); 
	}

	public void stateChanged(ChangeEvent e) {
		setPropertyChanged(true);
	}

	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

	public void changedUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

    public boolean checkValidity() throws FormException {
    	if (super.checkValidity()) {
    		int id=0;
    		// Blank text counts as 0, and unparsable text becomes -1, which falls outside 0 to
    		// 9999. For example, "42" passes while "12a" is rejected.
    		try {
				String text = kind.getText().trim();
				if (text.length() > 0)
					id=Integer.parseInt(text);				
    		}
    		catch (Throwable e) {
    			id=-1;
    		}
        	
			GuiUtils.checkValidRange(getProperty().getDisplayName(), id, 0, 9999);

			return true;
        }
        else return false;
    }
    
}
