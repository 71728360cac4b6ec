// Stand-in for axs.xpoint.common.event.ValueChangeListener, a listener of the changes of a value.
package axs.xpoint.common.event;

public interface ValueChangeListener<T> {

	void valueChanged(Object source, T oldValue, T newValue);
}
