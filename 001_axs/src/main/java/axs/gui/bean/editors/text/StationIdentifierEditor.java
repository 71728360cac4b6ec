/*
 * Station identifier text field that is forced read-only when the station's identifier counts as
 * unidentifiable, and is required whenever editable.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.StationBean;
import axs.xatlas.types.StationInfo;

public class StationIdentifierEditor extends ShortTextFieldEditor
{

    public void setReadOnly(boolean readonly)
    {
        String identifier = ((StationBean) getBean()).getIdentifier();
        if (StationInfo.isUnidentifiable(identifier))
            readonly = true;

        super.setReadOnly(readonly);
    }


    public boolean checkValidity() throws FormException
    {
        // An editable field holding only whitespace fails validation here, before the inherited
        // checks run.
        if (!isReadOnly() && textField.getText().trim().length() <= 0)
            return false;

        return super.checkValidity();
    }

}
