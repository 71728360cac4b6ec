/*
 * Builds the FM module's advanced configuration panel. addProperties first registers the same
 * tunnel, socket and RMI entries as the FC panel, then FM-only entries for user images, web
 * server, slow video, SAP and ONVIF tables, lock validity and the NTP server. Debug mode
 * (GuiProperties.isDebug()) gates socketType, rmiFirewallEnabled and ipCache, and a right gates
 * ping settings. addAdditionalProperties adds one more entry through addFeature rather than
 * addProperty. The panel reports the same name, advancedConfigurationPanel, as the FC and HR
 * portal panels.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.IpCacheSettingsEditor;
import axs.gui.bean.editors.button.LockValiditySettingsEditor;
import axs.gui.bean.editors.button.PingSettingsEditor;
import axs.gui.bean.editors.button.WsmHttpReverseCheckBoxEditor;
import axs.gui.bean.editors.button.WsmHttpSecureCheckBoxEditor;
import axs.gui.bean.editors.combo.SocketTypeComboEditor;
import axs.gui.bean.editors.composite.DownloadUserImagesEditor;
import axs.gui.bean.editors.composite.WebServerConfigurationEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.HttpTunnelIdentifierTextEditor;
import axs.gui.bean.editors.text.RmiTimeoutEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.FieldPropertiesEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * <p>FM module advanced configuration panel.</p>
 * 
 * @see PanelBeanInfo
 */
public class FmAdvancedConfigBeanPanel extends PanelBeanInfo 
    implements ProfileConstants
{
    /**
     * Default Constructor.
     * @param parent The <code>ObjectBeanInfo</code> panel is linked with.
     */
    public FmAdvancedConfigBeanPanel(ObjectBeanInfo parent)
    {
        super(parent);
    }

    // ==================================== CONTROL METHODS ================================
    /**
     * Adds properties to panel.
     * @see PanelBeanInfo
     */
    protected void addProperties() throws IntrospectionException
    {
        AxsPropertyDescriptor pd;

        // A hand-built descriptor is used where the shareable flag must be set explicitly; here
        // the tunnel switch is shareable.
        pd = createPropertyDescriptor("wsmHttpTunnel");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FM.wsmHttpTunnel");
        pd.setShareable(true);
        addProperty(pd);

        addProperty("wsmHttpReverseTunnel", "FM.wsmHttpReverseTunnel", WsmHttpReverseCheckBoxEditor.class);
        addProperty("fmcHttpTunnelIdentifier", "FM.fmcHttpTunnelIdentifier", HttpTunnelIdentifierTextEditor.class, 12);

        pd = createPropertyDescriptor("wsmHttpSecure");
        pd.setPropertyEditorClass(WsmHttpSecureCheckBoxEditor.class);
        pd.setDisplayName("FM.wsmHttpSecure");
        pd.setShareable(true);
        addProperty(pd);
        
        if(GuiProperties.isDebug())
        	addProperty("socketType", "FM.socketType", SocketTypeComboEditor.class).setShareable(false);

        pd = createPropertyDescriptor("rmiPort");
        pd.setPropertyEditorClass(GenericNumberTextEditor.class);
        pd.setDisplayName("rmiPort");
        pd.setShareable(false);
        addProperty(pd);
        
        // The TCP timeout
        pd = createPropertyDescriptor("rmiTimeout");
        pd.setPropertyEditorClass(RmiTimeoutEditor.class);
        pd.setDisplayName("rmiTimeout");
        addProperty(pd);
        
        // RMI Firewall support
        if (GuiProperties.isDebug()) {
        	addProperty("rmiFirewallEnabled", "FM.rmiFirewallEnabled", CheckBoxEditor.class);
        }

    	// ping settings
    	if (hasRight("panel.configurationPanel.pingSettings")) {
	        pd = createPropertyDescriptor("pingSettings");
	        pd.setPropertyEditorClass(PingSettingsEditor.class);
	        pd.setDisplayName("NetDevice.pingSettings");
	        addProperty(pd);
    	}
    	
        // These entries, and the ones after the debug block, are added for every user regardless
        // of debug mode or rights.
        addProperty("downloadUserImages", "FM.downloadUserImages", DownloadUserImagesEditor.class);
        addProperty("webServerConfig", "FM.webServerConfig", WebServerConfigurationEditor.class);
        addProperty("slowVideo", "FM.slowVideo", CheckBoxEditor.class);

        // for debug
        if(GuiProperties.isDebug())
        	addProperty("ipCache", "FMC.ipCache", IpCacheSettingsEditor.class);

        // The SAP table, ONVIF, lock and NTP entries below use display keys in the FMC namespace,
        // while the entries just above use FM.
        addProperty("downloadSapTable", "FMC.downloadSapTable", CheckBoxEditor.class);
        
        addProperty("onvifTableManagement", "FMC.onvifTableManagement", CheckBoxEditor.class);
        
        addProperty("lockValidity", "FMC.lock.validity", LockValiditySettingsEditor.class);
        
        // Among the FM-only entries, only this one passes a fourth argument, 4, to addProperty.
        addProperty("fmcNtpServer", "FMC.fmcNtpServer", TextFieldEditor.class, 4);
    }

    @Override
    protected void addAdditionalProperties() {
        // Unlike addProperties, this hook declares no IntrospectionException, and it registers the
        // field properties entry with addFeature.
        addFeature("fieldProperties", "FM.fieldProperties", FieldPropertiesEditor.class);
    }

    @Override
    public String getPanelName()
    {
    	return "advancedConfigurationPanel";
    }
}
