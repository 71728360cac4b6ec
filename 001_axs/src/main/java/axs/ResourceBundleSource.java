/*
 * Finds the properties files of one bundle base name in a directory and groups them by locale. The
 * constructor compiles a pattern made of a prefix that ResourceBundleSourceClosure6 builds from
 * this source, then up to three underscore-led alphanumeric segments, then .properties.
 * getLocalizedFiles lists the regular files matching that pattern and sorts them. It then indexes
 * them by locale through ResourceBundleSourceClosure3 and orders the keys with LOCALE_ORDERING.
 */
package axs;

import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

class ResourceBundleSource {

    private static final Splitter LOCALE_SPLITTER = Splitter.on('_');
    private static final Ordering<Locale> LOCALE_ORDERING = new ResourceBundleSourceClosure5();

    private final File directory;
    private final String baseName;
    private final Pattern pattern;

    ResourceBundleSource(File directory, String baseName) {
        this.directory = directory;
        this.baseName = baseName;
        // Group 1 captures the suffix: with _de_CH.properties after the prefix, group 1 is _de_CH.
        // A fourth segment makes the name fail to match.
        this.pattern = Pattern.compile(new ResourceBundleSourceClosure6().apply(this) + "((?:_[A-Za-z0-9]+){0,3})\\.properties");
    }

    ImmutableListMultimap<Locale, File> getLocalizedFiles() {
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && pattern.matcher(file.getName()).matches();
            }
        });
        // listFiles returns null when the directory cannot be listed, for example when it does not
        // exist; an empty multimap is returned then.
        if (files == null) {
            return ImmutableListMultimap.of();
        }
        // Sorting first fixes the order of the files within each locale, because index and the
        // builder keep the value order and orderKeysBy only reorders keys.
        Arrays.sort(files, Ordering.natural().onResultOf(new ResourceBundleSourceClosure4()));
        return ImmutableListMultimap.<Locale, File>builder().orderKeysBy(LOCALE_ORDERING).putAll(Multimaps.index(Arrays.asList(files), (Function<File, Locale>) new ResourceBundleSourceClosure3(this))).build();
    }

    static Pattern _access$000(ResourceBundleSource source) {
        return source.pattern;
    }

    static Splitter _access$200() {
        return LOCALE_SPLITTER;
    }

    static String _access$300(ResourceBundleSource source) {
        return source.baseName;
    }
}
