/*
 * Makes the text read through _access$300 match literally when it is placed inside a regular
 * expression.
 */
package axs;

import com.google.common.base.Function;

import java.util.regex.Pattern;

final class ResourceBundleSourceClosure6 implements Function<ResourceBundleSource, String> {
    @Override
    public String apply(ResourceBundleSource source) {
        return Pattern.quote(ResourceBundleSource._access$300(source));
    }
}
