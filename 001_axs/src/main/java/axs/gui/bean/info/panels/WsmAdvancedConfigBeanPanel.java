/*
 * Lists the advanced configuration entries of a WSM. These are the RMI HTTP and HTTPS URIs, a
 * read-only RMI port and an editable timeout, then entries gated by debug mode, a development
 * build or a user right, and finally a field-properties feature. Each property is created from its
 * name, given an editor class and a display key, and then added.
 */
package axs.gui.bean.info.panels;

import axs.Version;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.PingSettingsEditor;
import axs.gui.bean.editors.button.VirtualIpAddressEnabledCheckBoxEditor;
import axs.gui.bean.editors.combo.WsmSocketTypeComboEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.RmiTimeoutEditor;
import axs.gui.bean.editors.text.VirtualIpAddressTextEditor;
import axs.gui.bean.editors.text.WsmRmiHttpUriTextEditor;
import axs.gui.bean.editors.text.WsmRmiHttpsUriTextEditor;
import axs.gui.bean.editors.varied.FieldPropertiesEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * Gui per visualizzare e modificare la configurazione di un {@link axs.gui.bean.info.WsmInfo WSM}
 */
public class WsmAdvancedConfigBeanPanel extends PanelBeanInfo implements ProfileConstants  {

    public WsmAdvancedConfigBeanPanel(ObjectBeanInfo beanInfo) {
        super(beanInfo);
    }

    @Override
    protected void addProperties() throws IntrospectionException {

        // Most entries are built with createPropertyDescriptor and configured by hand; socketType
        // instead uses the three-argument addProperty helper, which returns the descriptor so it
        // can be flagged afterwards.
        AxsPropertyDescriptor rmiHttpUriDescriptor = createPropertyDescriptor("rmiHttpURI");
        rmiHttpUriDescriptor.setPropertyEditorClass(WsmRmiHttpUriTextEditor.class);
        rmiHttpUriDescriptor.setDisplayName("Wsm.rmiHttpURI");
        addProperty(rmiHttpUriDescriptor);
        AxsPropertyDescriptor rmiHttpsUriDescriptor = createPropertyDescriptor("rmiHttpsURI");
        rmiHttpsUriDescriptor.setPropertyEditorClass(WsmRmiHttpsUriTextEditor.class);
        rmiHttpsUriDescriptor.setDisplayName("Wsm.rmiHttpsURI");
        addProperty(rmiHttpsUriDescriptor);
        // Socket type appears only in debug mode and is not shareable.
        if (GuiProperties.isDebug()) {
            AxsPropertyDescriptor socketTypeDescriptor = addProperty("socketType", "FM.socketType", WsmSocketTypeComboEditor.class);
            socketTypeDescriptor.setShareable(false);
        }
        AxsPropertyDescriptor rmiPortDescriptor = createPropertyDescriptor("rmiPort");
        rmiPortDescriptor.setPropertyEditorClass(GenericNumberTextEditor.class);
        rmiPortDescriptor.setDisplayName("rmiPort");
        // The RMI port is shown but is read-only here and is not shareable.
        rmiPortDescriptor.setReadOnly(true);
        rmiPortDescriptor.setShareable(false);
        addProperty(rmiPortDescriptor);

        AxsPropertyDescriptor rmiTimeoutDescriptor = createPropertyDescriptor("rmiTimeout");
        // The timeout has its own editor class and, unlike the port, stays editable.
        rmiTimeoutDescriptor.setPropertyEditorClass(RmiTimeoutEditor.class);
        rmiTimeoutDescriptor.setDisplayName("rmiTimeout");
        addProperty(rmiTimeoutDescriptor);

        // Without the "panel.configurationPanel.pingSettings" right the ping settings entry is
        // left out entirely.
        if (hasRight("panel.configurationPanel.pingSettings")) {
            AxsPropertyDescriptor pingSettingsDescriptor = createPropertyDescriptor("pingSettings");
            pingSettingsDescriptor.setPropertyEditorClass(PingSettingsEditor.class);
            pingSettingsDescriptor.setDisplayName("NetDevice.pingSettings");
            addProperty(pingSettingsDescriptor);
        }

        // Virtual IP entries appear in debug mode or in a development build; the enabled flag and
        // the address are always added together, flag first.
        if (GuiProperties.isDebug() || Version.isDevelopment()) {
            AxsPropertyDescriptor virtualIpEnabledDescriptor = createPropertyDescriptor("virtualIpEnabled");
            virtualIpEnabledDescriptor.setPropertyEditorClass(VirtualIpAddressEnabledCheckBoxEditor.class);
            virtualIpEnabledDescriptor.setDisplayName("Wsm.virtualIpEnabled");
            addProperty(virtualIpEnabledDescriptor);

            AxsPropertyDescriptor virtualIpAddressDescriptor = createPropertyDescriptor("virtualIpAddress");
            virtualIpAddressDescriptor.setPropertyEditorClass(VirtualIpAddressTextEditor.class);
            virtualIpAddressDescriptor.setDisplayName("Wsm.virtualIpAddress");
            addProperty(virtualIpAddressDescriptor);
        }
    }

    @Override
    protected void addAdditionalProperties() {
        // Field properties are added as a feature rather than a bean property, under the
        // "FM.fieldProperties" key.
        addFeature("fieldProperties", "FM.fieldProperties", FieldPropertiesEditor.class);
    }

    @Override
    public String getPanelName() {
        return "advancedConfigurationPanel";
    }


}
