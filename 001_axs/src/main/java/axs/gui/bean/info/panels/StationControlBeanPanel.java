/*
 * Adds two read-only label entries after the basic control panel's properties: the logged
 * operator's login, present only when the user holds the "panel.controlsPanel.loggedOperator.view"
 * right, and the station's last login date. The operator entry reads operatorLogin through
 * StationControlInfoBean, while the date reads lastLogin through StationBean, each shown by its
 * own label editor.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.label.DateLabelEditor;
import axs.gui.bean.editors.label.OperatorLoggedLabelEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationControlInfoBean;

import java.beans.IntrospectionException;

public class StationControlBeanPanel extends BasicControlBeanPanel implements ProfileConstants {

    public StationControlBeanPanel(final ObjectBeanInfo beanInfo) {
        super(beanInfo);
    }

    @Override
    protected void addProperties() throws IntrospectionException {
        // Inherited properties are added first, so these two entries come after them.
        super.addProperties();
        if (hasRight("panel.controlsPanel.loggedOperator.view")) {
            // The login entry is marked controllable; the last-login entry below is not.
            AxsPropertyDescriptor loggedDescriptor = new AxsPropertyDescriptor("operatorLogin",
                                                                               StationControlInfoBean.class,
                                                                               getBeanType());
            loggedDescriptor.setPropertyEditorClass(OperatorLoggedLabelEditor.class);
            loggedDescriptor.setDisplayName("loggedOperator");
            loggedDescriptor.setControllable(true);
            loggedDescriptor.setReadOnly(true);
            addProperty(loggedDescriptor);
        }
        AxsPropertyDescriptor lastLoginDescriptor = new AxsPropertyDescriptor("lastLogin",
                                                                              StationBean.class,
                                                                              getBeanType());
        lastLoginDescriptor.setPropertyEditorClass(DateLabelEditor.class);
        lastLoginDescriptor.setDisplayName("Station.lastLogin");
        lastLoginDescriptor.setReadOnly(true);
        // Unlike the operator entry, last login is explicitly set not shareable.
        lastLoginDescriptor.setShareable(false);
        addProperty(lastLoginDescriptor);
    }
}
