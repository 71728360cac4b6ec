/*
 * Lists beans of type 63 as combo choices with a leading none entry, and prints a stored integer
 * id as the name of the matching descriptor. When the edited bean's type is 72, build shows or
 * hides this editor according to the Boolean value of the editor found under "ta".
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;

public class FieldProfileComboEditor extends BeanComboEditor{
    
    @Override
    public void build() {
        super.build();
        if(getBeanType() == 72) {
            PropertyEditor te = getEditor( "ta");

            if (te != null){
                // Expects the "ta" editor to hold a non-null Boolean, since the value is cast and
                // unboxed directly.
                setVisible(((Boolean)te.getValue()).booleanValue());
            }
        }
    }

    
    @Override
    protected short getComboBeanType() {
        return 63;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        if(value == null)
        {
            return super.print(bean, value);
        }
        if(value instanceof Integer
           && ((Integer) value).intValue() == 0)
        {
            return ResourceManager.getString("none");
        }
        Object[] descriptors = getComboValues();
        for(int cont = 0; cont < descriptors.length; cont++)
        {
            Descriptor descriptor =
                    (Descriptor) descriptors[cont];
            // Expects any non-null value to be an Integer; if no descriptor id matches, the raw
            // value is printed below.
            if(((Integer) value).intValue() 
               == descriptor.getId())
            {
                return super.print(bean,
                                   new String(descriptor.getName()));
            }
        }

        return super.print(bean, value);
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
