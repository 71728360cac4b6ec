// Stand-in for com.WacomGSS.STU.Protocol.InkingMode of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public enum InkingMode {
	Off,
	On
}
