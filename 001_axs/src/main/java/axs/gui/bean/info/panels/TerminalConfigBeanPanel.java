/*
 * Declares the rows of a terminal's configuration panel. The constructor only hands the bean info
 * to ConfigBeanPanel. addProperties first runs the inherited registration and then registers ten
 * properties, each as a bean property name, a resource key and the editor class that edits it.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.HttpRequestSettingsToggleEditor;
import axs.gui.bean.editors.button.RequestMatchedTransSettingsEditor;
import axs.gui.bean.editors.button.SemiAutomaticSettingsToggleEditor;
import axs.gui.bean.editors.button.TerminalBehaviorToggleEditor;
import axs.gui.bean.editors.button.TerminalCardEncodingEditor;
import axs.gui.bean.editors.button.TerminalEnabledEditor;
import axs.gui.bean.editors.combo.LocationTerminalEditor;
import axs.gui.bean.editors.combo.TransactionTypeComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a terminal: name, description, whether it is enabled (only under an enabled gate)
 * and the type of the transactions it makes.
 */
public class TerminalConfigBeanPanel extends ConfigBeanPanel {

	public TerminalConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The inherited registration runs first, so whatever ConfigBeanPanel adds is registered
		// before the terminal rows below.
		super.addProperties();
		addProperty("enabled", "enabled", TerminalEnabledEditor.class);
		// The bean property transactionTypeMask is shown under the Terminal.transactionType key,
		// so renaming one does not rename the other.
		addProperty("transactionTypeMask", "Terminal.transactionType", TransactionTypeComboEditor.class);
		// Group card encoding and location are the only rows here flagged NOT_REQUIRED; every
		// other row uses the three-argument overload.
		addProperty("groupCardEncoding", "FD.groupCardEncoding", TerminalCardEncodingEditor.class, NOT_REQUIRED);
		addProperty("location", "Terminal.location", LocationTerminalEditor.class, NOT_REQUIRED);
		addProperty("behavior", "Terminal.behavior", TerminalBehaviorToggleEditor.class);
		addProperty("httpRequestSettings", "Terminal.httpRequestSettings", HttpRequestSettingsToggleEditor.class);
		// These three rows share RequestMatchedTransSettingsEditor and differ only in the suffix
		// of the bean property and key: DefconNone, Defcon1 and Defcon2.
		addProperty("requestMatchedTransSettingsDefconNone", "Terminal.requestMatchedTransSettingsDefconNone", RequestMatchedTransSettingsEditor.class);
		addProperty("requestMatchedTransSettingsDefcon1", "Terminal.requestMatchedTransSettingsDefcon1", RequestMatchedTransSettingsEditor.class);
		addProperty("requestMatchedTransSettingsDefcon2", "Terminal.requestMatchedTransSettingsDefcon2", RequestMatchedTransSettingsEditor.class);
		addProperty("semiAutomaticSettings", "Terminal.semiAutomaticSettings", SemiAutomaticSettingsToggleEditor.class);
	}
}
