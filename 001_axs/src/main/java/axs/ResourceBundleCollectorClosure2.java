/*
 * Wraps each locale-to-file map entry as a LocalizedFile, for use where a Guava Function is
 * expected.
 */
package axs;

import com.google.common.base.Function;

import java.io.File;
import java.util.Locale;
import java.util.Map;

final class ResourceBundleCollectorClosure2 implements Function<Map.Entry<Locale, File>, ResourceBundleCollector.LocalizedFile> {
    @Override
    public ResourceBundleCollector.LocalizedFile apply(Map.Entry<Locale, File> entry) {
        return new ResourceBundleCollector.LocalizedFile(entry);
    }
}
