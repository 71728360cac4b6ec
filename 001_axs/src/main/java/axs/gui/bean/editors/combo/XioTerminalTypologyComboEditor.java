/*
 * Lets the user pick an XioTerminalTypology while the inherited id combo works on its byte code.
 * getComboValues builds one item per enum constant, getValue maps the selected number back to a
 * constant, and setValue turns a constant into its byte before handing it to the parent.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.XioTerminalTypology;

import java.util.Arrays;
import java.util.EnumSet;

public class XioTerminalTypologyComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        EnumSet<XioTerminalTypology> editableXioTypologies = EnumSet.allOf(XioTerminalTypology.class);
        IdItem[] editableXioTypologiesItems = new IdItem[editableXioTypologies.size()];
        int index = 0;
        for (XioTerminalTypology xioType : editableXioTypologies) {
            // Each label key is built from the constant's name, so renaming a constant needs a
            // matching resource entry.
            editableXioTypologiesItems[index++] = new IdItem(xioType.getTypo(), ResourceManager.getString("XioTerminal.typology." + xioType.name()));
        }
        // The displayed order follows IdItem's natural ordering, not the enum declaration order.
        Arrays.sort(editableXioTypologiesItems);
        return editableXioTypologiesItems;
    }

    @Override
    public Object getValue() {
        // The parent value is read as any Number and narrowed to a byte before lookup.
        final byte typo = ((Number)super.getValue()).byteValue();
        return XioTerminalTypology.byTypo(typo);
    }

    @Override
    public void setValue(Object value) {
        XioTerminalTypology typo = (XioTerminalTypology)value;
        byte byteValue;
        if (typo != null) {
            byteValue = typo.getTypo();
        }
        else {
            // A null typology selects code 0.
            byteValue = 0;
        }
        super.setValue(byteValue);
    }
}
