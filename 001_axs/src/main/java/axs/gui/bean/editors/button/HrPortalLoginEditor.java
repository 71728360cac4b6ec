/*
 * Defines a composite editor bound to HrPortalLoginConfiguration whose addEditors builds three
 * child editors, for the user name, the password and the environment code, each registered under
 * an HrPortal resource key and a property name.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.text.EnvironmentCodeTextEditor;
import axs.gui.bean.editors.text.HrPortalPassword;
import axs.gui.bean.editors.text.HrPortalUserNameTextEditor;
import axs.object.beans.HrPortalLoginConfiguration;

public class HrPortalLoginEditor extends DefaultCompositeEditor {

    public HrPortalLoginEditor() {
        setCompositeType(HrPortalLoginConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        // All three fields pass the same false and true flags, whose meaning is set by
        // DefaultCompositeEditor.add.
        add(new HrPortalUserNameTextEditor(), "HrPortal.userName", "userName", false, true);
        add(new HrPortalPassword(), "HrPortal.password", "password", false, true);
        add(new EnvironmentCodeTextEditor(), "HrPortal.environmentcode", "environmentcode", false, true);
    }

}
