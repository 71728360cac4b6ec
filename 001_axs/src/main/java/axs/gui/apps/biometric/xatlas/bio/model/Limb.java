package axs.gui.apps.biometric.xatlas.bio.model;

public enum Limb {
	RIGHT_HAND("Right hand"),
	LEFT_HAND("Left hand");

	private final String description;

	private Limb(String description) {
		this.description = description;
	}

	/**
	 * Index follows declaration order; out of range, negative included, yields null rather than
	 * throwing.
	 */
	public static Limb forIndex(int index) {
		Limb[] values = values();
		return index >= 0 && index < values.length ? values[index] : null;
	}

	public String toString() {
		return description;
	}
}
