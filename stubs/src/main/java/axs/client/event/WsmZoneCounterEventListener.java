// Stand-in for axs.client.event.WsmZoneCounterEventListener, a listener of zone counter updates.
package axs.client.event;

public interface WsmZoneCounterEventListener {

	void receiveWsmZoneCounterEvent(WsmZoneCounterEvent event);
}
