/*
 * Adds WSM entries after the inherited configuration properties. These are a read-only IP address,
 * a read-only cluster name and xatlasId only when the service manager's WSM bean reports
 * clustering, and a synoptic combo when view right 53 is held.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.combo.SynopticComboEditor;
import axs.gui.bean.editors.text.AcronymTextEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.managers.ServiceManager;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * Gui per visualizzare e modificare la configurazione di un {@link axs.gui.bean.info.WsmInfo WSM}
 */
public class WsmConfigBeanPanel extends ConfigBeanPanel implements ProfileConstants  {

    public WsmConfigBeanPanel(ObjectBeanInfo beanInfo) {
        super(beanInfo);
    }

    @Override
    protected void addProperties() throws IntrospectionException {

        super.addProperties();

        // The IP address is display-only in this panel.
        AxsPropertyDescriptor ipAddressDescriptor = createPropertyDescriptor("ipAddress");
        ipAddressDescriptor.setPropertyEditorClass(NetAddressTextEditor.class);
        ipAddressDescriptor.setDisplayName("ipAddress");
        ipAddressDescriptor.setReadOnly(true);
        addProperty(ipAddressDescriptor);

        // Clustering is checked when addProperties runs, so a later change in clustered state does
        // not add or remove these entries here.
        if (ServiceManager.instance().getWsmBean().isClustered()) {

            // The acronym property is shown under the cluster-name label.
            AxsPropertyDescriptor acronymDescriptor = createPropertyDescriptor("acronym");
            acronymDescriptor.setPropertyEditorClass(AcronymTextEditor.class);
            acronymDescriptor.setDisplayName("Wsm.clusterName");
            acronymDescriptor.setReadOnly(true);
            addProperty(acronymDescriptor);

            AxsPropertyDescriptor xatlasIdDescriptor = createPropertyDescriptor("xatlasId");
            xatlasIdDescriptor.setPropertyEditorClass(GenericNumberTextEditor.class);
            xatlasIdDescriptor.setDisplayName("Wsm.xatlasId");
            xatlasIdDescriptor.setReadOnly(true);
            addProperty(xatlasIdDescriptor);
        }
        // The right is checked by its numeric code 53; ZoneConfigBeanPanel gates its synoptic
        // entry the same way.
        if (VisibilityUtils.hasViewRight((short) 53)) {
            AxsPropertyDescriptor synopticDescriptor = createPropertyDescriptor("synopticId");
            synopticDescriptor.setPropertyEditorClass(SynopticComboEditor.class);
            synopticDescriptor.setDisplayName("synoptic");
            addProperty(synopticDescriptor);
        }
    }

}
