/*
 * Password editor that requires exactly 16 characters, since its minimum and maximum lengths are
 * both 16, and adds a device-level validity check. The labels reuse the FTP password resource
 * keys.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.TraxDeviceBean;

/**
 * Text editor holding the Encryption Password in Trax device configuration.
 * Password length is fixed to 16 characters.
 */

public class TraxEncryptionPasswordEditor extends PasswordTextEditor
{
    protected int getMinimumPasswordLength() { return 16; }
    protected int getMaximumPasswordLength() { return 16; }

    public Object getValue()
    {
        try{
            return super.getValue();
        }catch(Throwable th)
        {
            // Any failure in the parent is swallowed and a fixed 16-character string is returned,
            // so getValue does not throw.
            return "0123456789ABCDEF";

        }
    }


    public void build()
    {
        super.build();
        passwordFieldLabel.setText(ResourceManager.getString("FtpPassword.password"));
        confirmPasswordFieldLabel.setText(ResourceManager.getString("FtpPassword.passwordConfirm"));
    }

    /**
     * The device check runs only when the parent's checks pass.
     */
    public boolean checkValidity() throws FormException
    { return super.checkValidity() && TraxDeviceBean.isEncryptionPasswordValid((String)getValue()); }


}
