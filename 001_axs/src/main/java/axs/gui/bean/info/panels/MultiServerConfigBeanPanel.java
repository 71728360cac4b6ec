/*
 * Builds the multi-server panel, which registers two properties through hand-built descriptors: a
 * super WSM enabled check box and the super WSM IP address text field.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.text.MultiServerIpAddressTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class MultiServerConfigBeanPanel extends PanelBeanInfo
		implements ProfileConstants {

	public MultiServerConfigBeanPanel(ObjectBeanInfo parent) {
		super(parent);	
	}
	
	protected void addProperties() throws IntrospectionException {
        AxsPropertyDescriptor pd;
        
        // super WSM enabled
        pd = createPropertyDescriptor("superWsmEnabled");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("Wsm.superWsmEnabled");
        // The enabled flag is marked read-only here, while the address descriptor below makes no
        // setReadOnly call.
        pd.setReadOnly(true);
        addProperty(pd);

        // super WSM address
        pd = createPropertyDescriptor("superWsmIpAddress");
        pd.setPropertyEditorClass(MultiServerIpAddressTextEditor.class);
        pd.setDisplayName("Wsm.superWsmIpAddress");
        addProperty(pd);
	}

	@Override
	public String getPanelName() {
		// Unlike the advanced configuration panels, which share a name, this panel reports its own
		// name.
		return "multiServerPanel";
	}

}
