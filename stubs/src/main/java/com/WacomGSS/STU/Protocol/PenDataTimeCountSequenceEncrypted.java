// Stand-in for com.WacomGSS.STU.Protocol.PenDataTimeCountSequenceEncrypted of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class PenDataTimeCountSequenceEncrypted extends PenDataTimeCountSequence {

	public PenDataTimeCountSequenceEncrypted(int sw, int x, int y) {
		super(sw, x, y);
	}
}
