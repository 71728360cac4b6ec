/*
 * Edits a card code as a fixed-length string of digits, whose length comes from the card format
 * chosen in the sibling cardFormatId editor. build creates the formatted field and gives it the
 * required colour when needed. It reads the digit count from the format bean on the server and
 * installs the mask through setCyphers. Once arm has run, every document change marks the property
 * changed. checkValidity compares this value with its startCardCode or endCardCode sibling so that
 * a range start never exceeds its end.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.CardFormatBean;

import java.awt.Color;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.MaskFormatter;

public class CardRangeCardCodeTextEditor extends PropertyEditor implements DocumentListener
{
	//MaskFormatter
	private JFormattedTextField ftf;
	/**
	 * Shared by build and setCyphers, which replaces its mask and installs it again on ftf; both
	 * fields are null until build runs.
	 */
	private MaskFormatter mf;
	// END attributes -------------------------------------------------------------------------------------------------

	/* methods ------------------------------------------------------------------------------------------------ */
	public void build() {
		super.build();
		ftf = new JFormattedTextField();
		mf = new MaskFormatter();
		// Positions the user has not typed yet are displayed as '0'.
		mf.setPlaceholderCharacter('0');
		ftf.setPreferredSize(new Dimension(160, 25));
		ftf.setHorizontalAlignment(SwingConstants.RIGHT);
		Color bcolor = (Color)UIManager.get ("TextField.background");
		// Required properties use the shared required colour instead of the look-and-feel default.
		if(getProperty().isRequired()){
			bcolor = GuiConstants.REQUIRED_FIELD_COLOR;
		}
		ftf.setBackground(bcolor);
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		ftf.setBorder(border);
		// the number of ciphers comes from the selected card format
		PropertyEditor editor = getEditor("cardFormatId");
		// Stays 0 when no format is selected or the read fails, which gives an empty mask.
		byte cypherNumber = 0;
		if(editor != null && editor.getValue() != null){
			int cardFormatId = (Integer)editor.getValue();
			try {
				// A RemoteException is only logged, so the editor is still built with the fallback
				// count.
				CardFormatBean bean = (CardFormatBean) ServiceManager.instance().readBean(cardFormatId, (short) 14);
				cypherNumber = bean.getCardCodeCiphers();
			} catch (RemoteException e) {
				GuiLogger.printEx(e);
			}
		}
		setCyphers(cypherNumber);
	}

	public JComponent getComponentEditor() {
		return ftf;
	}

	/**
	 * Clears the text, then builds a mask with one '#' (any digit) per cipher and installs it. For
	 * example, 4 gives "####", so the field takes exactly four digits.
	 */
	public void setCyphers(byte cypherNum){
		ftf.setText("");
		axs.utilities.strings.StringBuilder sb = new axs.utilities.strings.StringBuilder();
		for(int i=0; i<cypherNum; i++){
			sb.append("#");
		}
		try {
			mf.setMask(sb.toString());
			mf.install(ftf);
		} catch (ParseException e) {
			GuiLogger.printEx(e);
		}
	}

	public Object getValue() {
		return ftf.getText();
	}

	public void setValue(Object value) {
		ftf.setText((String)value);
	}

	/**
	 * The document listener is added only on the first arm, so repeated calls do not register it
	 * twice; destroy removes it only while the editor is armed.
	 */
	public void arm() {
		if(!isArmed()){
			ftf.getDocument().addDocumentListener(this);
		}
		super.arm();
	}


	public void destroy() {
		if(isArmed()){
			ftf.getDocument().removeDocumentListener(this);
		}
		super.destroy();
	}
	
	/**
	 * Disables the field when read-only and arms it when editable, so edits are tracked from then
	 * on.
	 */
	public void setReadOnly(boolean bool){
		setEnabled(!bool);
		if(!bool){
			arm();
		}
		super.setReadOnly(bool);
	}
	
	public void setEnabled(boolean bool){
		ftf.setEnabled(bool);
	}
	
	/**
	 * Both texts are parsed as longs, so leading zeros from the mask do not count. Start "0050"
	 * and end "0020" give 50 > 20 and throw, while equal codes pass. For any other property name
	 * both values stay 0 and the check passes.
	 */
	public boolean checkValidity() throws FormException{
		//check start< end
		long startCode = 0, endCode = 0;
		if(getProperty().getName().equals("startCardCode")){
			String endCardCodeString = (String) getEditor("endCardCode").getValue();
			endCode = Long.parseLong(endCardCodeString);
			String startCardCodeString = (String) getValue();
			startCode = Long.parseLong(startCardCodeString);
		}else if(getProperty().getName().equals("endCardCode")){
			String startCardCodeString = (String) getEditor("startCardCode").getValue();
			startCode = Long.parseLong(startCardCodeString);
			String endCardCodeString = (String) getValue();
			endCode = Long.parseLong(endCardCodeString);
		}
		if(startCode > endCode){
			throw new FormException("FormException.startCardCodeAfterEndCardCode");
		}
		return true;
	}

	// methods from DocumentListener -------------------------
	public void changedUpdate(DocumentEvent e) {
		// No change detail is inspected; every kind of document change marks the property changed.
		setPropertyChanged(true);
	}
	// Gives notification that there was an insert into the document.
	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}
	// Gives notification that a portion of the document has been removed.
	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}
}
