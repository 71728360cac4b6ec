/*
 * Accepts a localized file only when the value read from it through _access$100 is in a fixed set
 * of locales.
 */
package axs;

import ca.odell.glazedlists.matchers.Matcher;

import com.google.common.collect.ImmutableSet;

import java.util.Locale;

/**
 * Immutable once built, so a change of selection needs a new instance rather than editing this
 * one.
 */
final class LocaleMatcher implements Matcher<ResourceBundleCollector.LocalizedFile> {

    private final ImmutableSet<Locale> locales;

    LocaleMatcher(ImmutableSet<Locale> locales) {
        this.locales = locales;
    }

    @Override
    public boolean matches(ResourceBundleCollector.LocalizedFile file) {
        return locales.contains(ResourceBundleCollector.LocalizedFile._access$100(file));
    }
}
