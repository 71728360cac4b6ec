// Stand-in for com.WacomGSS.STU.Protocol.PenDataTimeCountSequence of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class PenDataTimeCountSequence extends PenData {

	public PenDataTimeCountSequence(int sw, int x, int y) {
		super(sw, x, y);
	}
}
