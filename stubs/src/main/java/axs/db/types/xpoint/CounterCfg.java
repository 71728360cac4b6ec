// Stand-in for axs.db.types.xpoint.CounterCfg of the maker's library, outside this project.
package axs.db.types.xpoint;

public class CounterCfg {
}
