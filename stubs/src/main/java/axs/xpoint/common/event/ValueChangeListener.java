// Stand-in for axs.xpoint.common.event.ValueChangeListener of the maker's library, outside this project.
package axs.xpoint.common.event;

public class ValueChangeListener<T> {
}
