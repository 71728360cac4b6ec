// Stand-in for axs.xpoint.common.control.internal.CounterService of the maker's library, outside this project.
package axs.xpoint.common.control.internal;

public interface CounterService {
}
