/*
 * Edits an XPointTypology through a combo of id/label items and converts between the selected item
 * and the enum on every read and write. getComboValues lists every constant except UNDEFINED,
 * getValue maps the selected item's id back through forId, and setValue selects by identifier.
 * When that selection fails, setValue may log a warning and mark the property changed; a change
 * event is fired in every case.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.BaseIdItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.ListCellRenderer;

public class XpointTypologyComboEditor extends ComboEditor {

    @Override
    protected ListCellRenderer getRenderer() {
        return new IdItemComboRenderer();
    }

    @Override
    protected Object[] getComboValues() {
        // EnumSet.allOf returns a new mutable set, so removing UNDEFINED does not touch any shared
        // state.
        Set<XPointTypology> typologies = EnumSet.allOf(XPointTypology.class);
        /*
         * unkown id not supported
         */
        typologies.remove(XPointTypology.UNDEFINED);
        IdItem[] typologyItems = new IdItem[typologies.size()];
        int it = 0;
        for (XPointTypology typology : typologies) {
            typologyItems[it++] = new IdItem(typology.identifier(), ResourceManager.getString(typology.label()));
        }
        Arrays.sort(typologyItems);
        return typologyItems;
    }

    @Override
    public Object getValue() {
        // No selection gives null; otherwise the item's id is narrowed to short before the enum
        // lookup.
        BaseIdItem vp = (BaseIdItem)super.getValue();
        Object val = vp != null ? XPointTypology.forId((short)vp.getId()) : null;
        return val;
    }

    @Override
    public void setValue(Object value) {
        // The old value is captured before selecting, so the fired event carries both the previous
        // and the resulting typology.
        Object vold = getValue();
        boolean changed = true;
        if (value != null) {
            XPointTypology typology = (XPointTypology)value;
            // On a successful selection the method fires and returns at once, skipping the warning
            // path.
            changed = GuiUtils.selectId(combo, typology.identifier(), false);
            if (changed) {
                fireValueChanged(vold, getValue());
                return;
            }
        }
        // Reached when value is null or its identifier is not in the combo; for a bean that is not
        // new this is logged, and an editable editor is flagged as changed.
        if (!BeanUtils.isNew(getBean())) {
            GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
            if (!isReadOnly()) {
                setPropertyChanged(true);
            }
        }
        fireValueChanged(vold, getValue());
    }

    @Override
    public String print(ExtCoreBean exbean, Object value) {
        // Enum values print their localized label; anything else falls back to the parent
        // formatting.
        if (value instanceof XPointTypology) {
            return ResourceManager.getString(((XPointTypology)value).label());
        }
        return super.print(exbean, value);
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
