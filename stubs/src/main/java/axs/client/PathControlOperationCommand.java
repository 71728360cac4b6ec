// Stand-in for axs.client.PathControlOperationCommand, the command that reads or resets the path control state of a card.
package axs.client;

public class PathControlOperationCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final int cardId;
	private boolean reset;

	public PathControlOperationCommand(int cardId) {
		super((byte) 50);
		this.cardId = cardId;
	}

	public int getCardId() {
		return cardId;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}
}
