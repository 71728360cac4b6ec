// Stand-in for axs.field.bridge.tmc.connector.test.Wrap of the maker's library, outside this project.
package axs.field.bridge.tmc.connector.test;

public class Wrap {
}
