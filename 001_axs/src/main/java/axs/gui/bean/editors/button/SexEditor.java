/*
 * Radio editor mapping a stored sex string to one of three buttons. "M" and "F", compared
 * case-insensitively, select male and female; anything else, null included, selects not available.
 * getValue maps back to "M", "F" or null, so "f" is returned as "F" and "X" as null.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCoreBean;

public class SexEditor extends RadioPlusEditor
{

    private final String M = "M";
    private final String F = "F";

    private final byte MALE   = 0;
    private final byte FEMALE = 1;
    private final byte ND     = 2;

    @Override
    protected String[] initLabels()
    {
        // Same order as initValues: male, female, not available.
        String[] values = { ResourceManager.getString("User.sex.male"), ResourceManager.getString("User.sex.female"),
                ResourceManager.getString("notAvailable") };

        return values;
    }

    @Override
    protected byte[] initValues()
    {
        byte[] values = { this.MALE, this.FEMALE, this.ND };

        return values;
    }

    @Override
    public void setValue(Object value)
    {
        byte sex = this.ND;

        if (value != null)
        {
            // A non-null value must be a String, since it is cast without a check.
            if (((String)value).equalsIgnoreCase(this.M)) {
                sex = this.MALE;
            } else if (((String)value).equalsIgnoreCase(this.F)) {
                sex = this.FEMALE;
            }
        }

        super.setValue(new Byte(sex));
    }

    @Override
    public Object getValue()
    {
        Object value = super.getValue();
        if (value != null)
        {
            byte sex = ((Byte)value).byteValue();
            if (sex == this.MALE)
                return this.M;
            else if (sex == this.FEMALE)
                return this.F;
        }
        // ND and a null superclass value both return null.
        return null;
    }

    @Override
    public String print(final ExtCoreBean bean, final Object value)
    {
        final String sex = (String)value;
        if (this.M.equalsIgnoreCase(sex))
            return ResourceManager.getString("User.sex.male");
        else if (this.F.equalsIgnoreCase(sex))
            return ResourceManager.getString("User.sex.female");
        // Null and unrecognised values print as not available.
        return ResourceManager.getString("notAvailable");
    }
}
