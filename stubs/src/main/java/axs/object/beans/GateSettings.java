// Stand-in for axs.object.beans.GateSettings of the maker's library, outside this project: the timings and the input and output functions of a gate.
package axs.object.beans;

import axs.util.ExtDbType;

public class GateSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int typology;
	private int openTimeout;
	private int closeTimeout;
	private int openTimeExt;
	private int closeTimeExt;
	private int outTime1;
	private int outTime2;
	private int outTime3;
	private int output1;
	private int output2;
	private int output3;
	private int input1;
	private int input2;
	private int input3;
	private int input4;

	public GateSettingsValidator[] getValidators() {
		GateSettingsValidator[] validators = new GateSettingsValidator[GateSettingsValidator.TYPOLOGIES.length];
		for (int i = 0; i < validators.length; i++)
			validators[i] = new GateSettingsValidator(i);
		return validators;
	}

	public void setGateDefaultValues() {
		openTimeout = 10;
		closeTimeout = 10;
		openTimeExt = 0;
		closeTimeExt = 0;
		outTime1 = 5;
		outTime2 = 5;
		outTime3 = 5;
		boolean used = typology != 0;
		output1 = used ? 1 : 0;
		output2 = 0;
		output3 = 0;
		input1 = used ? 1 : 0;
		input2 = used ? 2 : 0;
		input3 = 0;
		input4 = 0;
	}

	public int getTypology() {
		return typology;
	}

	public void setTypology(int typology) {
		this.typology = typology;
	}

	public int getOpenTimeout() {
		return openTimeout;
	}

	public void setOpenTimeout(int openTimeout) {
		this.openTimeout = openTimeout;
	}

	public int getCloseTimeout() {
		return closeTimeout;
	}

	public void setCloseTimeout(int closeTimeout) {
		this.closeTimeout = closeTimeout;
	}

	public int getOpenTimeExt() {
		return openTimeExt;
	}

	public void setOpenTimeExt(int openTimeExt) {
		this.openTimeExt = openTimeExt;
	}

	public int getCloseTimeExt() {
		return closeTimeExt;
	}

	public void setCloseTimeExt(int closeTimeExt) {
		this.closeTimeExt = closeTimeExt;
	}

	public int getOutTime1() {
		return outTime1;
	}

	public void setOutTime1(int outTime1) {
		this.outTime1 = outTime1;
	}

	public int getOutTime2() {
		return outTime2;
	}

	public void setOutTime2(int outTime2) {
		this.outTime2 = outTime2;
	}

	public int getOutTime3() {
		return outTime3;
	}

	public void setOutTime3(int outTime3) {
		this.outTime3 = outTime3;
	}

	public int getOutput1() {
		return output1;
	}

	public void setOutput1(int output1) {
		this.output1 = output1;
	}

	public int getOutput2() {
		return output2;
	}

	public void setOutput2(int output2) {
		this.output2 = output2;
	}

	public int getOutput3() {
		return output3;
	}

	public void setOutput3(int output3) {
		this.output3 = output3;
	}

	public int getInput1() {
		return input1;
	}

	public void setInput1(int input1) {
		this.input1 = input1;
	}

	public int getInput2() {
		return input2;
	}

	public void setInput2(int input2) {
		this.input2 = input2;
	}

	public int getInput3() {
		return input3;
	}

	public void setInput3(int input3) {
		this.input3 = input3;
	}

	public int getInput4() {
		return input4;
	}

	public void setInput4(int input4) {
		this.input4 = input4;
	}
}
