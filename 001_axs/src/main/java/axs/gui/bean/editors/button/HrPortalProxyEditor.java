/*
 * Defines a composite editor bound to HrPortalProxyConfiguration whose addEditors builds five
 * child editors: an enable checkbox, the proxy host name, a port editor, the proxy user name and a
 * masked password editor.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.text.HrPortalPortNumberTextEditor;
import axs.gui.bean.editors.text.PasswordTextEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.object.beans.HrPortalProxyConfiguration;

public class HrPortalProxyEditor extends DefaultCompositeEditor{

    public HrPortalProxyEditor() {
        setCompositeType(HrPortalProxyConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        // Every proxy field passes both flags as false, unlike the login editor. CheckBoxEditor
        // resolves from this package without an import.
        add(new CheckBoxEditor(), "HrPortal.proxyEnabled", "proxyEnabled", false, false);
        add(new TextFieldEditor(), "HrPortal.proxyName", "proxyName", false, false);
        add(new HrPortalPortNumberTextEditor(), "HrPortal.proxyPort", "proxyPort", false, false);
        add(new TextFieldEditor(), "HrPortal.proxyUserName", "proxyUserName", false, false);
        add(new PasswordTextEditor(), "HrPortal.proxyPwd", "proxyPwd", false, false);
    }

}
