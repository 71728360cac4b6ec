// Stand-in for axs.xatlas.Reason, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Reason {
}
