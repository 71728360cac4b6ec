// Stand-in for axs.client.event.ObjectChangeEvent, the AXS server's notice that a bean was created, modified or deleted.
package axs.client.event;

import java.io.Serializable;

public class ObjectChangeEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final byte OBJECT_MODIFIED = 0;
	public static final byte OBJECT_CREATED = 1;
	public static final byte OBJECT_DELETED = 2;

	private final byte eventType;
	private final short beanType;
	private final int beanId;
	private final boolean generatedByMe;

	public ObjectChangeEvent(byte eventType, short beanType, int beanId, boolean generatedByMe) {
		this.eventType = eventType;
		this.beanType = beanType;
		this.beanId = beanId;
		this.generatedByMe = generatedByMe;
	}

	public byte getEventType() {
		return eventType;
	}

	public short getBeanType() {
		return beanType;
	}

	public int getBeanId() {
		return beanId;
	}

	public boolean isGeneratedByMe() {
		return generatedByMe;
	}

	@Override
	public String toString() {
		return "ObjectChangeEvent[eventType=" + eventType + ", beanType=" + beanType + ", beanId=" + beanId + ", generatedByMe=" + generatedByMe + "]";
	}
}
