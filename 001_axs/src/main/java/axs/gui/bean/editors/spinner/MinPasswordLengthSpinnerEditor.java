package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.OperatorBean;

import java.beans.PropertyChangeListener;

/**
 * Lunghezza minima della password.
 */
public class MinPasswordLengthSpinnerEditor extends SpinnerEditor {
	public MinPasswordLengthSpinnerEditor() {
	}

	private final PropertyChangeListener ldapPolicyListener = new MinPasswordLengthSpinnerEditorClosure(this);

	public void arm() {
		// Verifica che non sia già armato
		if (!isArmed()){
			PropertyEditor editor = getEditor("ldapPolicy");
			// Se l'editor per l'ldapPolicy è già stato costruito si associa il listener
			if (editor != null){
				editor.addPropertyChangeListener(ldapPolicyListener, "value");
			}
		}
		super.arm();
	}

	public void destroy(){
		// Verifica che sia armato
		if (isArmed()){
			PropertyEditor editor = getEditor("ldapPolicy");
			// Se l'editor per l'ldapPolicy è già stato costruito si rimuove il listener
			if (editor != null){
				editor.removePropertyChangeListener(ldapPolicyListener, "value");
			}
		}
		super.destroy();
	}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 16;
	}

	public void setValue(Object val){
		OperatorBean bean = (OperatorBean) getBean();
		setVisible(bean == null || bean.getLdapPolicy() == 0);
		super.setValue(val);
	}
}
