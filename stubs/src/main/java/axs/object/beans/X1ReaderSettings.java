// Stand-in for axs.object.beans.X1ReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class X1ReaderSettings extends ReaderSettings {

	private static final long serialVersionUID = 1L;

	private int displayCardCodePosition;
	private int displayCardCodeLength;
	private boolean relayActivation;
	private boolean pinRequest;

	public int getDisplayCardCodePosition() {
		return displayCardCodePosition;
	}

	public void setDisplayCardCodePosition(int displayCardCodePosition) {
		this.displayCardCodePosition = displayCardCodePosition;
	}

	public int getDisplayCardCodeLength() {
		return displayCardCodeLength;
	}

	public void setDisplayCardCodeLength(int displayCardCodeLength) {
		this.displayCardCodeLength = displayCardCodeLength;
	}

	public boolean isRelayActivation() {
		return relayActivation;
	}

	public void setRelayActivation(boolean relayActivation) {
		this.relayActivation = relayActivation;
	}

	public boolean isPinRequest() {
		return pinRequest;
	}

	public void setPinRequest(boolean pinRequest) {
		this.pinRequest = pinRequest;
	}
}
