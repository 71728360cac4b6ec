package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.ConnectionLogicSettingsEditor;
import axs.gui.bean.editors.button.DegradedOperatingEditor;
import axs.gui.bean.editors.combo.SynopticComboEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * <p>FC module config panel.</p>
 * <p>This panel contains the props that are specific for an FC module</p>
 *
 * @see ConfigBeanPanel
 */
public class FcConfigBeanPanel extends ConfigBeanPanel
	implements ProfileConstants
{
    /**
     * Default Constructor.
     * @param parent The <code>ObjectBeanInfo</code> panel is linked with.
     */
    public FcConfigBeanPanel(ObjectBeanInfo parent)
    {
        super(parent);
    }

    // ==================================== CONTROL METHODS ================================
    /**
     * Adds properties to panel.
     * @see PanelBeanInfo
     */
    @Override
    protected void addProperties() throws IntrospectionException
    {
    	super.addProperties();

        AxsPropertyDescriptor pd;
	    // The MC Anti-manumission
        pd = createPropertyDescriptor("antiManumission");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FC.antiManumission");
        addProperty(pd);

        // The MC Power Supply
        pd = createPropertyDescriptor("powerSupply");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FC.powerSupply");
        addProperty(pd);
                
        // the IP address
        pd = createPropertyDescriptor("ipAddress");
        pd.setPropertyEditorClass(NetAddressTextEditor.class);
        pd.setDisplayName("ipAddress");
        addProperty(pd);

        // TCP connection logic settings
        addProperty("connectionLogicSettings", "FMC.connectionLogicSettings", ConnectionLogicSettingsEditor.class);
        
        // the degrade operational mode
        pd = createPropertyDescriptor("degradedOperatingMode");
        pd.setPropertyEditorClass(DegradedOperatingEditor.class);
        pd.setDisplayName("FM.degradedOperatingMode");
        addProperty(pd);
        
        // the synoptic
    	if (VisibilityUtils.hasViewRight((short) 53)) {
	        pd = createPropertyDescriptor("synopticId");
	        pd.setPropertyEditorClass(SynopticComboEditor.class);
	        pd.setDisplayName("synoptic");
	        addProperty(pd);
    	}
    }
}
