// Stand-in for axs.client.event.IObjectListener, a source that change listeners register with.
package axs.client.event;

public interface IObjectListener {

	void register(ObjectChangeListener listener);

	void unregister(ObjectChangeListener listener);

	void register(StatusChangeListener listener);

	void unregister(StatusChangeListener listener);
}
