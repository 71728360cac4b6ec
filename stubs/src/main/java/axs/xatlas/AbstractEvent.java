// Stand-in for axs.xatlas.AbstractEvent, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface AbstractEvent {
}
