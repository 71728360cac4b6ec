// Stand-in for com.WacomGSS.STU.Protocol.EncodingMode of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public enum EncodingMode {
	EncodingMode_1bit,
	EncodingMode_16bit,
	EncodingMode_16bit_Bulk
}
