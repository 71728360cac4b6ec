// Stand-in for axs.client.event.StatusChangeEvent, the AXS server's notice that the status of a controlled object changed.
package axs.client.event;

import axs.object.status.Status;

import java.io.Serializable;

public class StatusChangeEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final byte STATUS_CHANGED = 3;

	private final short beanType;
	private final int beanId;
	private final Status status;

	public StatusChangeEvent(short beanType, int beanId, Status status) {
		this.beanType = beanType;
		this.beanId = beanId;
		this.status = status;
	}

	public byte getEventType() {
		return STATUS_CHANGED;
	}

	public short getBeanType() {
		return beanType;
	}

	public int getBeanId() {
		return beanId;
	}

	public Status getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "StatusChangeEvent[beanType=" + beanType + ", beanId=" + beanId + ", status=" + status + "]";
	}
}
