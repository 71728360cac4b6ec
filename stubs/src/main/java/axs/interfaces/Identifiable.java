// Stand-in for axs.interfaces.Identifiable of the maker's library, outside this project: anything with an id.
package axs.interfaces;

public interface Identifiable {

	int getId();
}
