// Stand-in for com.WacomGSS.STU.Protocol.PenDataEncrypted of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class PenDataEncrypted {

	private final PenData penData1;
	private final PenData penData2;

	public PenDataEncrypted(PenData penData1, PenData penData2) {
		this.penData1 = penData1;
		this.penData2 = penData2;
	}

	public PenData getPenData1() {
		return penData1;
	}

	public PenData getPenData2() {
		return penData2;
	}
}
