/*
 * Extends the secure HTTP checkbox editor by listening to the value of the "wsmHttpTunnel" editor
 * while armed. A missing tunnel editor is skipped both when arming and when destroying.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.beans.PropertyChangeListener;

public class WsmHttpReverseCheckBoxEditor extends WsmHttpSecureCheckBoxEditor {

	private final PropertyChangeListener listener = new WsmHttpReverseCheckBoxEditorClosure(this);

	@Override
	public void arm() {
		if (!isArmed()) {
			PropertyEditor httpTunnel = getEditor("wsmHttpTunnel");
			if (httpTunnel != null) {
				httpTunnel.addPropertyChangeListener(listener, "value");
			}
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if (isArmed()) {
			PropertyEditor httpTunnel = getEditor("wsmHttpTunnel");
			if (httpTunnel != null) {
				httpTunnel.removePropertyChangeListener(listener, "value");
			}
		}
		super.destroy();
	}

}
