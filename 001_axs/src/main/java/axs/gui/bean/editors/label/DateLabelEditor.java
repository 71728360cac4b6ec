/*
 * Shows a date value as formatted text, using "unknown" for null and zero.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.gui.util.LocaleUtils;

import java.awt.Dimension;
import java.util.Date;


public class DateLabelEditor extends LabelEditor {

    @Override
    public void setValue(Object value) {
        String unknown = ResourceManager.getString("unknown");

        if (value == null)
            value = unknown;

        // A Long is taken as epoch milliseconds; 0 means no date. Values other than Long and Date
        // are shown by their toString.
        if (value instanceof Long) {

            long date = ((Long) value).longValue();
            value = date == 0 ? unknown : LocaleUtils.getInstance(6).format(new Date(date));
        } else if (value instanceof Date)

            value = LocaleUtils.getInstance(6).format(value);


        getLabel().setText(value.toString());
        // Keeps the computed width but fixes the height at 25.
        getLabel().setPreferredSize(new Dimension(getLabel().getPreferredSize().width, 25));
    }

}
