package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.ConnectionLogicSettingsEditor;
import axs.gui.bean.editors.button.DegradedOperatingEditor;
import axs.gui.bean.editors.button.ExternalServerSettingsEditor;
import axs.gui.bean.editors.button.ResetLunchTimesEditor;
import axs.gui.bean.editors.button.TransactionBasedControlSettingsEditor;
import axs.gui.bean.editors.combo.SynopticComboEditor;
import axs.gui.bean.editors.spinner.ApbGroupSpinnerEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.ProgrammedActionsSupervisorCheckBoxEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.keys.KeyData;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * <p>FM module config panel.</p>
 * <p>This panel contains the props that are specific for an FM module</p>
 * 
 * @see ConfigBeanPanel
 */
public class FmConfigBeanPanel extends ConfigBeanPanel
	implements ProfileConstants
{
    /**
     * Default Constructor.
     * @param parent The <code>ObjectBeanInfo</code> panel is linked with.
     */
    public FmConfigBeanPanel(ObjectBeanInfo parent)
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
    	
    	// retrieve key data
    	KeyData keyData = GuiUtils.getKeyData();

        AxsPropertyDescriptor pd;
	    // The MC Programmed actions supervisor
        pd = createPropertyDescriptor("programmedActionsSupervisor");
        pd.setPropertyEditorClass(ProgrammedActionsSupervisorCheckBoxEditor.class);
        pd.setDisplayName("FM.programmedActionsSupervisor");
        addProperty(pd);
        
	    // The MC Anti-manumission
        pd = createPropertyDescriptor("antiManumission");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FM.antiManumission");
        addProperty(pd);

        // The MC Power Supply
        pd = createPropertyDescriptor("powerSupply");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FM.powerSupply");
        addProperty(pd);
                
        // the IP address
        pd = createPropertyDescriptor("ipAddress");
        pd.setPropertyEditorClass(NetAddressTextEditor.class);
        pd.setDisplayName("ipAddress");
        addProperty(pd);

        // the APB Group Id
        // APB Group available only with the access module enabled
        if (GuiUtils.isAccessModuleEnabled(keyData)) {
	        pd = createPropertyDescriptor("apbGroupId");
	        pd.setPropertyEditorClass(ApbGroupSpinnerEditor.class);
	        pd.setDisplayName("FM.apbGroupId");
	        addProperty(pd);
        }
        
        // the degrade operational mode
        pd = createPropertyDescriptor("degradedOperatingMode");
        pd.setPropertyEditorClass(DegradedOperatingEditor.class);
        pd.setDisplayName("FM.degradedOperatingMode");
        addProperty(pd);

        // the lunch times
        // Lunch Time available only with the access module enabled
        if (GuiUtils.isAccessModuleEnabled(keyData)) {
	        pd = createPropertyDescriptor("resetLunchTimes");
	        pd.setPropertyEditorClass(ResetLunchTimesEditor.class);
	        pd.setDisplayName("FM.resetLunchTimes");
	        addProperty(pd);
        }

        // TCP connection logic settings
        addProperty("connectionLogicSettings", "FMC.connectionLogicSettings", ConnectionLogicSettingsEditor.class);

        // External server settings
        addProperty("externalServerSettings", "Terminal.httpRequestSettings",
        		ExternalServerSettingsEditor.class, 4);

        // the transaction-based controls settings
        if (!GuiUtils.isXAM(keyData)) {
	        pd = createPropertyDescriptor("transactionBasedControlSettings");
	        pd.setPropertyEditorClass(TransactionBasedControlSettingsEditor.class);
	        pd.setDisplayName("FM.transactionBasedControlSettings");
	        addProperty(pd);
        }

        // the synoptic
    	if (VisibilityUtils.hasViewRight((short) 53)) {
	        pd = createPropertyDescriptor("synopticId");
	        pd.setPropertyEditorClass(SynopticComboEditor.class);
	        pd.setDisplayName("synoptic");
	        addProperty(pd);
    	}
    }

}
