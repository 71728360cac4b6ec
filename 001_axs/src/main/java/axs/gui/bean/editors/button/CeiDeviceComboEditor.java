/*
 * Offers one combo entry per CeiBean.DEVICES element, using the array index as the id and a label
 * looked up under "FD.cei.device." plus that element. When the selection changes on a bean that is
 * still new, ids 0 to 2 preset fixed port and ceiAddress values. Other ids, and beans that are not
 * new, leave those fields as they are.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.CeiBean;
import axs.wsm.beans.BeanUtils;

public class CeiDeviceComboEditor extends IdItemComboEditor {

    protected int getPreferredWidth() {
        return 250;
    }

    protected Object[] getComboValues() {
        // The id equals the index, so the switch in comboValueChanged depends on the order of
        // CeiBean.DEVICES.
        IdItem[] items = new IdItem[CeiBean.DEVICES.length];
        for (int i = 0; i < items.length; ++i) {
            String mod = CeiBean.DEVICES[i];
            String device = ResourceManager.getString("FD.cei.device." + mod);
            items[i] = new IdItem(i, device);
        }
        return items;
    }

    /**
     * Aggiornamento automatico dei dati quando scegliamo
     * una device frequente, ma solo se questo device e' nuovo
     */ 
    protected void comboValueChanged() {
        super.comboValueChanged();
        if (BeanUtils.isNew(getBean())) {
            // Each case writes both fields together, so moving between presets replaces both; e.g.
            // choosing id 1 sets port to 10002.
            switch (getSelectedId()) {
                case 0:
                    setValue("port", new Integer(3001));
                    setValue("ceiAddress", new Integer(3342387));
                    break;
                case 1:
                    setValue("port", new Integer(10002));
                    setValue("ceiAddress", new Integer(842203138));
                    break;
                case 2:
                    setValue("port", new Integer(26));
                    setValue("ceiAddress", new Integer(0));
                    break;
                default:
                    break; // nothing
            }
        }
    }

}
