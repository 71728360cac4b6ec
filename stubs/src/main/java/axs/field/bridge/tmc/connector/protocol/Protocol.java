// Stand-in for axs.field.bridge.tmc.connector.protocol.Protocol of the maker's library, outside this project.
package axs.field.bridge.tmc.connector.protocol;

public class Protocol {
}
