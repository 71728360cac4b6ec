// Stand-in for axs.xatlas.LastTransaction, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface LastTransaction {
}
