// Stand-in for axs.xpoint.common.control.internal.ValueOrException of the maker's library, outside this project.
package axs.xpoint.common.control.internal;

public class ValueOrException<T, U> {
}
