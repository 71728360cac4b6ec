package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.LanguageComboRenderer;
import axs.wsm.beans.BeanUtils;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class LanguageComboEditor extends ComboEditor {

    /**
     * Lays out the editor.
     */
    public void build() {
        super.build();
        combo.setMaximumRowCount(15);
    }

    /**
     * {@inheritDoc}
     *
     * Gets the available locales in the system, sorts them using the current locale and
     * returns them in a Locale array.
     */
    protected Object[] getComboValues() {
        Locale[] componentLanguages = Locale.getAvailableLocales();
        Collator collator = Collator.getInstance(GuiProperties.getCurrentLocale());
        collator.setStrength(Collator.SECONDARY);
        collator.setDecomposition(Collator.FULL_DECOMPOSITION);
        Arrays.sort(componentLanguages, new LanguageComboEditorClosure(this, collator));
        return componentLanguages;
    }

    /**
     * Overridden since we need to use a custom renderer that works with Locales.
     * <p/>
     * {@inheritDoc}
     */
    protected ListCellRenderer getRenderer() {
        return new LanguageComboRenderer();
    }

    /**
     * {@inheritDoc}
     *
     * @return A String object corresponding to the selected item.
     */
    public Object getValue() {
        Object val = combo.getSelectedItem();
        return val == null ? null : val.toString();
    }

    /**
     * Compares the toString value of the Locales against the value that is sent as a parameter to selected
     * it as appropriate.
     * If not found, the system's default locale is selected and, unless the bean is new, a warning is logged.
     *
     * <p/>
     * {@inheritDoc}
     * @param value The String name of the locale to be selected.
     */
    public void setValue(Object value) {
        if (value != null) {
            String strVal = (String) value;
            ComboBoxModel comboModel = combo.getModel();
            for (int i = 0 ; i < comboModel.getSize(); i++) {
                if (combo.getItemAt(i).toString().equals(strVal)){
                    combo.setSelectedIndex(i);
                    return;
                }
            }
        }

        // not found, we will default it as the system's default locale
        GuiUtils.selectValue(combo, Locale.getDefault());

        // The warning will only be logged if this is not a new bean (isNew) and we still haven't found a match.
        if (! BeanUtils.isNew(getBean())) {
            GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + this.toString());
            if (!isReadOnly()) {
                // flag the property as changed so that the user is prompted to save
                setPropertyChanged(true);
            }
        }

    }
}
