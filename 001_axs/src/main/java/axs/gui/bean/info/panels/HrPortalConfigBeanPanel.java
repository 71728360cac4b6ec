/*
 * Builds the sheet of an HR portal controller. After the name and the description it registers the
 * protocol, address and port used to reach the portal, then the login and the proxy. Last come the
 * terminal policy and the limits and timing of each transaction push.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.HrPortalLoginEditor;
import axs.gui.bean.editors.button.HrPortalProxyEditor;
import axs.gui.bean.editors.text.HrPortalPortNumberTextEditor;
import axs.gui.bean.editors.text.HrPortalProtocolEditor;
import axs.gui.bean.editors.text.HrPortalTerminalPolicyEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an HR portal controller: where the portal is, how the server logs in,
 * and how it pushes the transactions.
 */
public class HrPortalConfigBeanPanel extends ConfigBeanPanel {

	public HrPortalConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("protocol", "HrPortal.protocol", HrPortalProtocolEditor.class);
		// Uses the plain ipAddress label key and the same NetAddressTextEditor as the network
		// address of a camera.
		addProperty("ipAddress", "ipAddress", NetAddressTextEditor.class);
		addProperty("port", "HrPortal.port", HrPortalPortNumberTextEditor.class);
		addProperty("login", "HrPortal.login", HrPortalLoginEditor.class);
		addProperty("proxy", "HrPortal.proxy", HrPortalProxyEditor.class);
		// The terminal policy label key sits under the ExportTransaction group, not directly under
		// HrPortal.
		addProperty("terminalPolicy", "HrPortal.ExportTransaction.terminalPolicy", HrPortalTerminalPolicyEditor.class);
		// None of the entries here passes NOT_REQUIRED, including the four push limits and
		// timings.
		addProperty("maxTransForCall", "HrPortal.maxTransForCall", MaxTransForCallEditor.class);
		addProperty("minTimeBetweenCall", "HrPortal.minTimeBetweenCall", MixTimeBetweenCallEditor.class);
		addProperty("maxTimeBetweenCall", "HrPortal.maxTimeBetweenCall", MaxTimeBetweenCallEditor.class);
		addProperty("pushTransactionsRelayTimeout", "HrPortal.pushTransactionsRelayTimeout", PushTransactionsRelayTimeoutEditor.class);
	}
}
