// Stand-in for axs.xatlas.AbstractLogEvent, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface AbstractLogEvent {
}
