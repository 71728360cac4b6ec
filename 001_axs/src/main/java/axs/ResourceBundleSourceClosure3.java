/*
 * Derives a locale from a bundle file name using the pattern read through _access$000.
 */
package axs;

import axs.util.StringUtils;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;

class ResourceBundleSourceClosure3 implements Function<File, Locale> {

    final ResourceBundleSource source;

    ResourceBundleSourceClosure3(ResourceBundleSource source) {
        this.source = source;
    }

    @Override
    public Locale apply(File file) {
        Matcher m = ResourceBundleSource._access$000(source).matcher(file.getName());
        // A name that does not fit the pattern throws IllegalArgumentException.
        Preconditions.checkArgument(m.matches());
        String localeSuffix = StringUtils.check(m.group(1));
        // A file with no locale suffix is taken as English.
        if (localeSuffix.length() == 0) {
            return Locale.ENGLISH;
        }
        // The first character is dropped before splitting; if the splitter yields de and CH, the
        // result is Locale(de, CH, "").
        Iterator<String> components = ResourceBundleSource._access$200().split(
                localeSuffix.substring(1)).iterator();
        String language = components.next();
        // Missing parts default to empty, and parts after the third are ignored.
        String country = components.hasNext() ? components.next() : "";
        String variant = components.hasNext() ? components.next() : "";
        return new Locale(language, country, variant);
    }
}
