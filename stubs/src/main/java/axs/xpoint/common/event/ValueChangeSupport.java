// Stand-in for axs.xpoint.common.event.ValueChangeSupport, the listeners of a value and their notification.
package axs.xpoint.common.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class ValueChangeSupport<T> {

	private final Object source;
	private final CopyOnWriteArrayList<ValueChangeListener<T>> listeners = new CopyOnWriteArrayList<ValueChangeListener<T>>();

	public ValueChangeSupport(Object source) {
		this.source = source;
	}

	public void addValueChangeListener(ValueChangeListener<T> listener) {
		listeners.addIfAbsent(listener);
	}

	public void removeValueChangeListener(ValueChangeListener<T> listener) {
		listeners.remove(listener);
	}

	public void fireValueChange(T oldValue, T newValue) {
		if (oldValue == null ? newValue == null : oldValue.equals(newValue))
			return;
		for (ValueChangeListener<T> listener : listeners) {
			listener.valueChanged(source, oldValue, newValue);
		}
	}
}
