/*
 * The five fingers of a hand, each printed as its lowercase name; forIndex maps 0 to 4 onto them
 * and returns null outside that range.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

public enum Finger {
	THUMB("thumb"),
	INDEX("index"),
	MIDDLE("middle"),
	RING("ring"),
	LITTLE("little");

	private final String description;

	private Finger(String description) {
		this.description = description;
	}

	public static Finger forIndex(int index) {
		Finger[] values = values();
		return index >= 0 && index < values.length ? values[index] : null;
	}

	public String toString() {
		return description;
	}
}
