// Stand-in for axs.client.event.WsmZoneCounterRegister, a source that zone counter listeners register with.
package axs.client.event;

public interface WsmZoneCounterRegister {

	void register(WsmZoneCounterEventListener listener);

	void unregister(WsmZoneCounterEventListener listener);
}
