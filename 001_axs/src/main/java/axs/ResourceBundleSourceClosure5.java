/*
 * Orders locales by comparing language, then country, then variant as strings, with the first
 * difference deciding.
 */
package axs;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Locale;

final class ResourceBundleSourceClosure5 extends Ordering<Locale> {
    @Override
    public int compare(Locale locale1, Locale locale2) {
        return ComparisonChain.start()
                .compare(locale1.getLanguage(), locale2.getLanguage())
                .compare(locale1.getCountry(), locale2.getCountry())
                .compare(locale1.getVariant(), locale2.getVariant())
                .result();
    }
}
