package axs.gui.bean.editors.composite;

import axs.object.beans.GateSettingsValidator;

/**
 * The gate typologies, outputs and inputs that a kind of device offers to its gate settings.
 */
public enum IoCount {
	DEFAULT(GateSettingsValidator.OUT_INDEXES.length, GateSettingsValidator.INP_INDEXES.length),
	X1_DEVICE(2, 4),
	MAX_GATE(3, 4),
	TRAX_GATE(2, 2),
	SUPER_TRAX_GATE(3, 4);

	private final int outputNumber;
	private final int inputNumber;

	private IoCount(int outputNumber, int inputNumber) {
		this.outputNumber = outputNumber;
		this.inputNumber = inputNumber;
	}

	/**
	 * Returns the gate typologies offered, the indexes of GateSettingsValidator.TYPOLOGIES.
	 */
	public int[] getTypologies() {
		int[] typologies = new int[GateSettingsValidator.TYPOLOGIES.length];
		for (int i = 0; i < typologies.length; i++) {
			typologies[i] = i;
		}
		return typologies;
	}

	public int getOutputNumber() {
		return outputNumber;
	}

	public int getInputNumber() {
		return inputNumber;
	}
}
