// Stand-in for axs.xatlas.OperatorJournalInterface, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface OperatorJournalInterface {
}
