// Stand-in for axs.xpoint.common.event.ValueChangeSupport of the maker's library, outside this project.
package axs.xpoint.common.event;

public class ValueChangeSupport<T> {
}
