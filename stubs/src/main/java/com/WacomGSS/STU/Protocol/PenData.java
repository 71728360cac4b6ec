// Stand-in for com.WacomGSS.STU.Protocol.PenData of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class PenData {

	private final int sw;
	private final int x;
	private final int y;

	public PenData(int sw, int x, int y) {
		this.sw = sw;
		this.x = x;
		this.y = y;
	}

	public int getSw() {
		return sw;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
