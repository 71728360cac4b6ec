// Stand-in for axs.xatlas.Scheduler, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Scheduler {
}
