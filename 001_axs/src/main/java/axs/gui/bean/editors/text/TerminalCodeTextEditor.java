package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;

import java.rmi.RemoteException;

import org.apache.commons.lang.StringUtils;

/**
 * <p> Title: TerminalCodeTextEditor.java </p>
 * <p> Description: Shows a TextField editor for terminal aliases. Pre-fills the alias with its own plant code </p>
 */

public class TerminalCodeTextEditor extends ShortTextFieldEditor
{
    protected int getTextLimit()
    {
        return 16;
    }

    protected int getPreferredWidth()
    {
        return 100;
    }

    @Override
    public void setValue(Object value)
    {
        if (value == null)
        {
            try
            {
                super.setValue("XA" + fillKey(ServiceManager.instance().getKey().getPlantCode()));
            }
            catch (RemoteException e)
            {
            }
        }
        else
            super.setValue(value);
    }

    private String fillKey(int key)
    {
        String toPad = key + "";
        try
        {
            // pads the plant code with leading zeros up to 10 digits
            return StringUtils.leftPad(toPad, 10, "0");
        }
        catch (Exception exc)
        {
            return "";
        }
    }
}
