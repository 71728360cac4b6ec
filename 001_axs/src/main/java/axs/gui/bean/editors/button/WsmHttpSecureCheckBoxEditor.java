/*
 * Checkbox editor tied to the bean's HTTP-tunnel flag, hidden and printed as false while
 * tunnelling is off. A listener on the sibling wsmHttpTunnel editor's value is added on the first
 * arm and removed on destroy while still armed.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;

import java.beans.PropertyChangeListener;

public class WsmHttpSecureCheckBoxEditor extends CheckBoxEditor {

	private final PropertyChangeListener httpTunnelListener = new WsmHttpSecureCheckBoxEditorClosure(this);


	@Override
	public void arm() {
		// The isArmed check stops a second arm from adding the listener twice.
		if (!isArmed()) {
			PropertyEditor httpTunnel = getEditor("wsmHttpTunnel");
			if (httpTunnel != null) {
				httpTunnel.addPropertyChangeListener(httpTunnelListener, "value");
			}
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if (isArmed()) {
			PropertyEditor httpTunnel = getEditor("wsmHttpTunnel");
			if (httpTunnel != null) {
				httpTunnel.removePropertyChangeListener(httpTunnelListener, "value");
			}
		}
		super.destroy();
	}

	@Override
	public void setValue(Object value) {
		ExtFMCBean wsmHttp = (ExtFMCBean) getBean();
		setVisible(wsmHttp == null || wsmHttp.isWsmHttpTunnel());
		super.setValue(value);
	}

    @Override
    public String print(ExtCoreBean bean, Object value) {
        ExtFMCBean wsmHttp = (ExtFMCBean) bean;

        // A null bean falls through and prints the given value unchanged.
        if (wsmHttp != null && !wsmHttp.isWsmHttpTunnel()) {
            return super.print(bean, Boolean.FALSE);
        }
        return super.print(bean, value);
    }

}
