/*
 * Compares two locales by their display names, as written in the workbench's current locale, using
 * the collator passed in by the caller.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiProperties;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders the locales by their display name in the language of the workbench.
 */
final class LanguageComboEditorClosure implements Comparator<Locale> {
    private final LanguageComboEditor editor;
    private final Collator collator;

    LanguageComboEditorClosure(LanguageComboEditor editor, Collator collator) {
        this.editor = editor;
        this.collator = collator;
    }

    public int compare(Locale l1, Locale l2) {
        // The locale is read on each comparison, so a sort run after a language switch uses the
        // new names.
        Locale current = GuiProperties.getCurrentLocale();
        return collator.compare(l1.getDisplayName(current), l2.getDisplayName(current));
    }
}
