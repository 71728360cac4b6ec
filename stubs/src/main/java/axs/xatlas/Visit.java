// Stand-in for axs.xatlas.Visit, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Visit {
}
