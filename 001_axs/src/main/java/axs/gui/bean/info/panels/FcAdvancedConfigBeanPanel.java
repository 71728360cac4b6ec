/*
 * Builds the FC module's advanced configuration panel by registering property descriptors with the
 * parent bean info in a fixed sequence. Some properties are built step by step through
 * createPropertyDescriptor, where the editor class, display key and shareable flag are set before
 * addProperty; others are added in one addProperty call. The socketType, rmiFirewallEnabled and
 * ipCache entries appear only when GuiProperties.isDebug() is true, and ping settings appear only
 * when the user holds the matching right.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.IpCacheSettingsEditor;
import axs.gui.bean.editors.button.PingSettingsEditor;
import axs.gui.bean.editors.button.WsmHttpReverseCheckBoxEditor;
import axs.gui.bean.editors.button.WsmHttpSecureCheckBoxEditor;
import axs.gui.bean.editors.combo.SocketTypeComboEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.HttpTunnelIdentifierTextEditor;
import axs.gui.bean.editors.text.RmiTimeoutEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * <p>FC module advanced configuration panel.</p>
 * 
 * @see PanelBeanInfo
 */
public class FcAdvancedConfigBeanPanel extends PanelBeanInfo
    implements ProfileConstants
{
    /**
     * Default Constructor.
     * @param parent The <code>ObjectBeanInfo</code> panel is linked with.
     */
    public FcAdvancedConfigBeanPanel(ObjectBeanInfo parent)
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

        // The tunnel and secure switches are marked shareable, while rmiPort and socketType set
        // the flag to false.
        pd = createPropertyDescriptor("wsmHttpTunnel");
        pd.setPropertyEditorClass(CheckBoxEditor.class);
        pd.setDisplayName("FC.wsmHttpTunnel");
        pd.setShareable(true);
        addProperty(pd);

        addProperty("wsmHttpReverseTunnel", "FC.wsmHttpReverseTunnel", WsmHttpReverseCheckBoxEditor.class);
        // Unlike the other one-call additions, this one passes a fourth argument, 12, to the
        // addProperty overload.
        addProperty("fmcHttpTunnelIdentifier", "FC.fmcHttpTunnelIdentifier", HttpTunnelIdentifierTextEditor.class, 12);

        pd = createPropertyDescriptor("wsmHttpSecure");
        pd.setPropertyEditorClass(WsmHttpSecureCheckBoxEditor.class);
        pd.setDisplayName("FC.wsmHttpSecure");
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
        // No shareable flag is set on this descriptor, so it keeps whatever value
        // createPropertyDescriptor gives it.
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
	        // The display key comes from the NetDevice namespace rather than the FC prefix used
	        // above.
	        pd.setDisplayName("NetDevice.pingSettings");
	        addProperty(pd);
    	}
        
        // for debug
        if(GuiProperties.isDebug())
        	addProperty("ipCache", "FMC.ipCache", IpCacheSettingsEditor.class);
    }

    
    @Override
    public String getPanelName()
    {
    	return "advancedConfigurationPanel";
    }
}
