// Stand-in for axs.xpoint.common.control.internal.Counter, the transit counter of a terminal.
package axs.xpoint.common.control.internal;

import axs.xpoint.common.event.ValueChangeListener;

public interface Counter {

	boolean isActive();

	void setActive(boolean active);

	int getCount();

	void setCount(int count);

	void addActiveListener(ValueChangeListener<Boolean> listener);

	void removeActiveListener(ValueChangeListener<Boolean> listener);

	void addCountListener(ValueChangeListener<Integer> listener);

	void removeCountListener(ValueChangeListener<Integer> listener);
}
