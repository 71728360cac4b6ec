// Stand-in for com.WacomGSS.STU.Protocol.PenDataOption of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class PenDataOption extends PenData {

	public PenDataOption(int sw, int x, int y) {
		super(sw, x, y);
	}
}
