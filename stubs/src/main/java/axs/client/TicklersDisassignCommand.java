// Stand-in for axs.client.TicklersDisassignCommand, the command that takes an object off a tickler or meeting.
package axs.client;

public class TicklersDisassignCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final int objectId;
	private final int ticklerId;

	public TicklersDisassignCommand(int objectId, int ticklerId) {
		super((byte) 80);
		this.objectId = objectId;
		this.ticklerId = ticklerId;
	}

	public int getObjectId() {
		return objectId;
	}

	public int getTicklerId() {
		return ticklerId;
	}
}
