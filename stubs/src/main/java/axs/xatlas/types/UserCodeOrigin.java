// Stand-in for axs.xatlas.types.UserCodeOrigin, where a user's card code came from.
package axs.xatlas.types;

public enum UserCodeOrigin implements XTranslatable {
	MANUAL(0);

	private final int id;

	private UserCodeOrigin(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return "UserCodeOrigin." + name();
	}

	public String getTooltip() {
		return "UserCodeOrigin." + name();
	}
}
