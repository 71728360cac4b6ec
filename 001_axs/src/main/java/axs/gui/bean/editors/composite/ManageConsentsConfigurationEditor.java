/*
 * Builds a toggled composite editor for a ManageConsentsConfiguration bean with two combo editors,
 * bound to the privacyPolicy and filmPolicy properties, each under its own Station label key.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.ManageContentsComboEditor;
import axs.gui.bean.editors.combo.ManageFilmPolicyComboEditor;
import axs.wsm.beans.ManageConsentsConfiguration;

public class ManageConsentsConfigurationEditor extends DefaultCompositeEditor
{
    public ManageConsentsConfigurationEditor() {
        setCompositeType(ManageConsentsConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        add(new ManageContentsComboEditor(), "Station.privacyPolicy", "privacyPolicy");
        add(new ManageFilmPolicyComboEditor(), "Station.filmPolicy", "filmPolicy");
    }
}
