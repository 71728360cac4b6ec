// Stand-in for axs.db.types.CounterConfigurator of the maker's library, outside this project.
package axs.db.types;

public class CounterConfigurator {
}
