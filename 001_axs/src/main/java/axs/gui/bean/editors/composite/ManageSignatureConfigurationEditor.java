/*
 * Builds a toggled composite editor for a ManageSignatureConfiguration bean. It holds two
 * firm-policy combos, for check-in and check-out, a layout combo shared by the
 * signature-parameters and font-size editors, and two update checkboxes. Reception settings are
 * loaded from the service while the editors are added, and they decide how the safety checkbox is
 * labelled.
 */
package axs.gui.bean.editors.composite;

import axs.gui.apps.tree.TreeBuilder;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.ManageFirmPolicyComboEditor;
import axs.gui.bean.editors.combo.SignatureLayoutComboEditor;
import axs.gui.bean.editors.text.SignatureFontSizeEditor;
import axs.gui.bean.editors.varied.SpecificSignatureEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ManageSignatureConfiguration;
import axs.wsm.data.XPassSettings;

public class ManageSignatureConfigurationEditor extends DefaultCompositeEditor
{
    public ManageSignatureConfigurationEditor() {
        setCompositeType(ManageSignatureConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        add(new ManageFirmPolicyComboEditor(),
                "Station.signature.managePolicy", "signatureManagePolicy");

        add(new ManageFirmPolicyComboEditor(),
                "Station.signature.managePolicyCheckOut", "signatureManagePolicyCheckOut");

        // Created before its dependents because SpecificSignatureEditor and
        // SignatureFontSizeEditor both take this same instance.
        final SignatureLayoutComboEditor signatureLayoutEditor = new SignatureLayoutComboEditor();

        final SpecificSignatureEditor signatureEditor = new SpecificSignatureEditor(signatureLayoutEditor, this);

        add(signatureLayoutEditor, "Station.signature.layoutId", "layoutId");
        add(signatureEditor, "Station.signature", "signatureParameters",
                !GuiProperties.isDebug(), false);
        add(new SignatureFontSizeEditor(signatureLayoutEditor, this, signatureEditor),
                "Station.signature.fontSize", "signatureFontSize", !GuiProperties.isDebug(), false);
        add(new CheckBoxEditor(), "Station.signature.updatePrivacy", "signatureUpdatePrivacy");

        // When settings are present, the safety checkbox uses the parameterised label key with the
        // settings' safety label as an extra argument; otherwise it uses the plain key. Both
        // branches bind to signatureUpdateFilm.
        XPassSettings settings = loadSettings();
        if(settings != null)
        {
            add(new CheckBoxEditor(), "Station.signature.updateSafetyParam",
                    settings.getSafetyLabel(),  "signatureUpdateFilm");
        }
        else
        {
            add(new CheckBoxEditor(), "Station.signature.updateSafety",  "signatureUpdateFilm");
        }
    }

    /**
     * Fills a fresh XPassSettings in place through ServiceManager.loadSettings under
     * XPASS_SETTINGS_NAME and returns that same object, logging before and after the load.
     */
    private static XPassSettings loadSettings()
    {
        GuiLogger.debug(TreeBuilder.class, "load reception settings");
        XPassSettings settings = new XPassSettings();
        ServiceManager.instance().loadSettings(XPassSettings.XPASS_SETTINGS_NAME, settings);
        GuiLogger.debug(TreeBuilder.class, "reception settings: " + settings);
        return settings;
    }
}
