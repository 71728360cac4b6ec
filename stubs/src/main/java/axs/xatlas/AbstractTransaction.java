// Stand-in for axs.xatlas.AbstractTransaction, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface AbstractTransaction {

	String getUserSurname();

	String getUserFirstname();

	String getUserIdentifier();
}
