/*
 * Defines the controls panel for a user pool that adds no ordinary properties; its only entry is
 * an additional "users" feature edited by PooledUsersEditor.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsFeatureDescriptor;
import axs.gui.bean.editors.varied.PooledUsersEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class UserPoolControlBeanPanel extends PanelBeanInfo implements ProfileConstants {

    public UserPoolControlBeanPanel(ObjectBeanInfo beanInfo) {
        super(beanInfo);
    }

    @Override
    protected void addProperties() throws IntrospectionException {
    }

    @Override
    protected void addAdditionalProperties() {
        AxsFeatureDescriptor desc = createFeatureDescriptor("users");
        desc.setPropertyEditorClass(PooledUsersEditor.class);
        desc.setDisplayName("UserPool.users");
        addAdditionalProperty(desc);
    }

    @Override
    public String getPanelName() {
        return "controlsPanel";
    }
}
