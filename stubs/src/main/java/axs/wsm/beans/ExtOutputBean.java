// Stand-in for axs.wsm.beans.ExtOutputBean of the maker's library, outside this project: an output port of a device.
package axs.wsm.beans;

public class ExtOutputBean extends ExtIOPortBean {

	private boolean outputOnly;
	private boolean inputOnly;
	private byte modality = 1;
	private byte outputNormality = 2;
	private byte initialValue = 2;
	private int pulseTime;

	public boolean isOutputOnly() {
		return outputOnly;
	}

	public void setOutputOnly(boolean outputOnly) {
		this.outputOnly = outputOnly;
	}

	public boolean isInputOnly() {
		return inputOnly;
	}

	public void setInputOnly(boolean inputOnly) {
		this.inputOnly = inputOnly;
	}

	public byte getModality() {
		return modality;
	}

	public void setModality(byte modality) {
		this.modality = modality;
	}

	public byte getOutputNormality() {
		return outputNormality;
	}

	public void setOutputNormality(byte outputNormality) {
		this.outputNormality = outputNormality;
	}

	public byte getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(byte initialValue) {
		this.initialValue = initialValue;
	}

	public int getPulseTime() {
		return pulseTime;
	}

	public void setPulseTime(int pulseTime) {
		this.pulseTime = pulseTime;
	}
}
