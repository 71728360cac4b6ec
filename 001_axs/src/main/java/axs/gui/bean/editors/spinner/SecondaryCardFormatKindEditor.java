package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.combo.SecondaryCardFormatComboEditor;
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

public class SecondaryCardFormatKindEditor extends SecondaryCardFormatComboEditor implements ChangeListener, DocumentListener {

	protected AxsTextField kind;
	private JComponent component;

	public SecondaryCardFormatKindEditor() {}

	public void build(){
		super.build();
		kind = new AxsTextField(60);
		component = Box.createHorizontalBox();
		component.add(super.getComponentEditor());
		component.add(kind);
	}

	public JComponent getComponentEditor(){
		return component;
	}

	public void setValue(Object obj) {
		CardFormatKind cfk = (CardFormatKind) obj;
		super.setValue(new Integer(cfk.cardFormatId));
		kind.setText(cfk.kind);
	}

	public Object getValue(){
		Integer id = (Integer) super.getValue();

		int cardFormatId = (id == null ? 0 : id.intValue());
		String kindVal = kind.getText().trim();

		return new CardFormatKind(cardFormatId, kindVal);
	}

	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		kind.setEnabled(enable);
	}

	public void arm() {
		// Verifica che non sia già armato
		if (!isArmed()){
			kind.getDocument().addDocumentListener(this);
		}
		super.arm();
	}

	public void destroy() {
		// Verifica che sia armato
		if (isArmed()){
			kind.getDocument().removeDocumentListener(this);
		}
		super.destroy();
	}

	// Modifica nel caso di spinner
	public void stateChanged(ChangeEvent evt) {
		setPropertyChanged(true);
	}

	// Modifica nel caso di inserimento
	public void insertUpdate(DocumentEvent evt) {
		setPropertyChanged(true);
	}

	// Modifica nel caso di cancellazione
	public void removeUpdate(DocumentEvent evt) {
		setPropertyChanged(true);
	}

	// Modifica se cambia il documento
	public void changedUpdate(DocumentEvent evt) {
		setPropertyChanged(true);
	}

	public boolean checkValidity() throws FormException {
		// Verifica i dati del tipo con l'id impostato, in questo modo controlla anche se è stato inserito un id valido
		if (super.checkValidity()) {
			int cardFormatId = 0;
			// Controlla l'id inserito manualmente, che può essere: vuoto, un intero etichettato o l'id 0
			try {
				String kindVal = kind.getText().trim();
				if (kindVal.length() > 0) {				// Viene valutato solamente il kind, l'id viene ignorato
					cardFormatId = Integer.valueOf(kindVal);
				}
				else {									// Se il kind è vuoto, si valuta l'id nel combo
					Integer value = (Integer) super.getValue();
					/**
					 * Se l'id è diverso da 0, allora intendeva digitare anche il kind, l'errore viene fatto senza attributo.
					 */
					if (value != null  && value != 0) {
						cardFormatId = -2;		// In questo modo, si forza la visualizzazione dell'errore
					}
				}
			} catch(Throwable e) {
				cardFormatId = -1;
			}
			// Controlla che il cardFormatId sia un numero tra 0 e 9999
			GuiUtils.checkValidRange(getProperty().getDisplayName(), cardFormatId, 0, 9999);
			return true;
		}
		return false;
	}
}
