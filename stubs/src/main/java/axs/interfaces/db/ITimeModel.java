// Stand-in for axs.interfaces.db.ITimeModel of the maker's library, outside this project.
package axs.interfaces.db;

public interface ITimeModel {
}
