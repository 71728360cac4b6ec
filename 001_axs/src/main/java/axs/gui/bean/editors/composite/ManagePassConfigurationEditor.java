/*
 * Builds a toggled composite editor for a ManagePassConfiguration bean. It holds a print-pass
 * button, a layout combo, and three editors for pass parameters, font size and width that all
 * depend on that single layout combo.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.PrintPassEditor;
import axs.gui.bean.editors.combo.PassLayoutComboEditor;
import axs.gui.bean.editors.text.NumberTextEditorPass;
import axs.gui.bean.editors.text.PassParametersFontSizeEditor;
import axs.gui.bean.editors.varied.SpecificPassEditor;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ManagePassConfiguration;

public class ManagePassConfigurationEditor extends DefaultCompositeEditor
{
    public ManagePassConfigurationEditor() {
        setCompositeType(ManagePassConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        // The layout combo and the SpecificPassEditor are created first and shared: the font-size
        // and width editors receive both of them plus this composite.
        final PassLayoutComboEditor passLayoutEditor = new PassLayoutComboEditor();
        final SpecificPassEditor passEditor = new SpecificPassEditor(passLayoutEditor, this);
        add(new PrintPassEditor(), "Station.printPass", "printPass");
        add(passLayoutEditor, "Station.pass.layoutId", "layoutId");
        // These three adds pass !GuiProperties.isDebug() and false as extra flags, so they are
        // added differently when debug mode is on.
        add(passEditor, "Station.pass", "passParameters", !GuiProperties.isDebug(), false);
        add(new PassParametersFontSizeEditor(passLayoutEditor, this, passEditor),
                "Station.pass.fontSize", "fontSize", !GuiProperties.isDebug(), false);
        add(new NumberTextEditorPass(passLayoutEditor, this, passEditor) ,
                "Station.pass.passWidth", "passWidth", !GuiProperties.isDebug(), false);
    }
}
