/*
 * Supplies 0 and 7 as bounds for the plant-code cipher count and, once the superclass has built
 * the combo, attaches an action listener to it. destroy detaches that same listener before the
 * superclass tears down, so build must run first.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ActionListener;

public class CardFormatPlantCodeCiphersComboEditor extends CardFormatGenericComboEditor {
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 7;

    private ActionListener listener;

    protected int getMaxValue() {
        return MAX_VALUE;
    }

    protected int getMinValue() {
        return MIN_VALUE;
    }

    public void build() {
        super.build();
        // Created after super.build because the combo is used on the next line.
        listener = new CardFormatPlantCodeCiphersComboEditorClosure(this);
        combo.addActionListener(listener);
    }

    public void destroy() {
        combo.removeActionListener(listener);
        super.destroy();
    }

    static PropertyEditor access$000(CardFormatPlantCodeCiphersComboEditor editor, String s) {
        return editor.getEditor(s);
    }
}
