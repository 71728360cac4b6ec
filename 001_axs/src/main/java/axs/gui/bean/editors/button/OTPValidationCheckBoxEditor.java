/*
 * A composite editor for OTPConfigurationSettings built from an sms check box, an email check box
 * and a mail template combo. The constructor attaches a listener to each check box. addEditors
 * registers the three editors under resource keys and property names. buildExtra forces exactly
 * one channel to be selected, defaulting to email, and ties the template combo's enabled state to
 * the email editor.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.OTPMailTemplateComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.wsm.beans.OTPConfigurationSettings;

import javax.swing.JComponent;

public class OTPValidationCheckBoxEditor extends DefaultCompositeEditor {

    private final CheckBoxEditor sms = new CheckBoxEditor();
    private final CheckBoxEditor email = new CheckBoxEditor();
    OTPMailTemplateComboEditor OTPMailTemplate = new OTPMailTemplateComboEditor();

    public OTPValidationCheckBoxEditor() {
        setCompositeType(OTPConfigurationSettings.class);
        setToggled();
        sms.addPropertyChangeListener(new OTPValidationCheckBoxEditorClosure(this));

        email.addPropertyChangeListener(new OTPValidationCheckBoxEditorClosure2(this));

    }

    @Override
    protected void addEditors() {
        // The third argument is the property name each sub-editor is bound to.
        add(sms, "Totem.settings.OTPValidation.sms", "sms");
        add(email, "Totem.settings.OTPValidation.email", "email");
        add(OTPMailTemplate, "Totem.settings.OTPMailTemplate", "OTPTemplate");
    }

    @Override
    protected JComponent buildExtra() {
        // Exactly one of the two options must be selected
        if (!(sms.isSelected() ^ email.isSelected())) {
            // XOR is false when both or neither are ticked; either case resets to email only, so
            // sms=true with email=true becomes sms=false with email=true.
            email.setSelected(true);
            sms.setSelected(false);
        }
        // Passes the email editor itself, not a boolean, so the template combo follows that
        // editor.
        OTPMailTemplate.setEnabled(email);
        return super.buildExtra();
    }

    /**
     * Returns the sms editor; access$100 returns the email editor.
     */
    static CheckBoxEditor access$000(OTPValidationCheckBoxEditor editor) {
        return editor.sms;
    }

    static CheckBoxEditor access$100(OTPValidationCheckBoxEditor editor) {
        return editor.email;
    }
}
