/*
 * PIN editor that fills incoming values with '0' up to the maximum password length and returns the
 * edited text parsed as a Short.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.text.PinCodeEditor;
import axs.util.TextUtils;

public class KWUserPinEditor extends PinCodeEditor {

	public KWUserPinEditor() {
	}

	public Object getValue(){
		return new Short((String) super.getValue());
	}
	
	public void setValue(Object val){
		// Riempie con zeri
		if (val != null){
			super.setValue(TextUtils.append(val.toString(), getMaximumPasswordLength(), '0'));
		}
	}

}
