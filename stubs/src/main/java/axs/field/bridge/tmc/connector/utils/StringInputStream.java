// Stand-in for axs.field.bridge.tmc.connector.utils.StringInputStream of the maker's library, outside this project.
package axs.field.bridge.tmc.connector.utils;

public class StringInputStream {
}
