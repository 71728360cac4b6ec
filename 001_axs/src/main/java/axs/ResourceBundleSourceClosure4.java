/*
 * Maps a file to its bare name.
 */
package axs;

import com.google.common.base.Function;

import java.io.File;

final class ResourceBundleSourceClosure4 implements Function<File, String> {
    @Override
    public String apply(File file) {
        return file.getName();
    }
}
