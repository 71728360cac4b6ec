/*
 * Keeps a list filter in step with a row of locale check boxes. Each change builds a new
 * LocaleMatcher from the boxes that are ticked at that moment. The constructor fires once so the
 * filter matches the starting state. Ticking a box fires a relaxed change and unticking fires a
 * constrained change, so the filtered list knows which way the match set moved.
 */
package axs;

import ca.odell.glazedlists.matchers.AbstractMatcherEditor;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.Map;

import javax.swing.JCheckBox;

final class LocaleMatcherEditor extends AbstractMatcherEditor<ResourceBundleCollector.LocalizedFile> implements ItemListener {

    private final Map<Locale, JCheckBox> localeButtons;

    LocaleMatcherEditor(Map<Locale, JCheckBox> localeButtons) {
        this.localeButtons = localeButtons;
        fireChanged(new LocaleMatcher(getSelectedLocales()));
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Selecting a box adds a locale, so the new matcher accepts everything the old one did
        // plus more.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            fireRelaxed(new LocaleMatcher(getSelectedLocales()));
        } else if (e.getStateChange() == ItemEvent.DESELECTED) {
            fireConstrained(new LocaleMatcher(getSelectedLocales()));
        } else {
            fireChanged(new LocaleMatcher(getSelectedLocales()));
        }
    }

    /**
     * Maps.filterValues returns a live view; copying its keys takes a snapshot so a built matcher
     * does not shift as boxes change later.
     */
    private ImmutableSet<Locale> getSelectedLocales() {
        return ImmutableSet.copyOf(Maps.filterValues(
                localeButtons, new Predicate<JCheckBox>() {
            @Override
            public boolean apply(JCheckBox input) {
                return input.isSelected();
            }
        }).keySet());
    }
}
