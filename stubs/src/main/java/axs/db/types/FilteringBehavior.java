// Stand-in for axs.db.types.FilteringBehavior of the maker's library, outside this project: which identifiers a reader accepts and whether rejected swipes are discarded.
package axs.db.types;

import java.io.Serializable;

public class FilteringBehavior implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean swipeFilterEnabled;
	private boolean acceptInternalUser = true;
	private boolean acceptExternalUser = true;
	private boolean acceptVehicle = true;
	private boolean acceptVisitor = true;
	private boolean discardRejectedSwipe;

	public boolean isSwipeFilterEnabled() {
		return swipeFilterEnabled;
	}

	public void setSwipeFilterEnabled(boolean swipeFilterEnabled) {
		this.swipeFilterEnabled = swipeFilterEnabled;
	}

	public boolean isAcceptInternalUser() {
		return acceptInternalUser;
	}

	public void setAcceptInternalUser(boolean acceptInternalUser) {
		this.acceptInternalUser = acceptInternalUser;
	}

	public boolean isAcceptExternalUser() {
		return acceptExternalUser;
	}

	public void setAcceptExternalUser(boolean acceptExternalUser) {
		this.acceptExternalUser = acceptExternalUser;
	}

	public boolean isAcceptVehicle() {
		return acceptVehicle;
	}

	public void setAcceptVehicle(boolean acceptVehicle) {
		this.acceptVehicle = acceptVehicle;
	}

	public boolean isAcceptVisitor() {
		return acceptVisitor;
	}

	public void setAcceptVisitor(boolean acceptVisitor) {
		this.acceptVisitor = acceptVisitor;
	}

	public boolean isDiscardRejectedSwipe() {
		return discardRejectedSwipe;
	}

	public void setDiscardRejectedSwipe(boolean discardRejectedSwipe) {
		this.discardRejectedSwipe = discardRejectedSwipe;
	}
}
