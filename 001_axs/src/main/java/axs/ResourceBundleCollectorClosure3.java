/*
 * Reduces a LocalizedFile to the name of the value that _access$400 reads from it.
 */
package axs;

import ca.odell.glazedlists.FunctionList;

final class ResourceBundleCollectorClosure3 implements FunctionList.Function<ResourceBundleCollector.LocalizedFile, String> {
    @Override
    public String evaluate(ResourceBundleCollector.LocalizedFile entry) {
        return ResourceBundleCollector.LocalizedFile._access$400(entry).getName();
    }
}
