// Stand-in for axs.xatlas.AbstractTransactionsDaily, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface AbstractTransactionsDaily {
}
