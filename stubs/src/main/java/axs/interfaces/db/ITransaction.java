// Stand-in for axs.interfaces.db.ITransaction of the maker's library, outside this project.
package axs.interfaces.db;

public interface ITransaction {
}
