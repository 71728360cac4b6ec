// Stand-in for axs.xpoint.common.control.internal.CounterInfo of the maker's library, outside this project.
package axs.xpoint.common.control.internal;

public class CounterInfo {
}
