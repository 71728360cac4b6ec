// Stand-in for axs.xatlas.Transaction, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Transaction {
}
