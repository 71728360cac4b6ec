// Stand-in for com.WacomGSS.STU.UsbDevice of the Wacom STU signature pad SDK, outside this project: a signature pad on USB; without the SDK's native part no pad is ever found.
package com.WacomGSS.STU;

public class UsbDevice {

	public static UsbDevice[] getUsbDevices() {
		return new UsbDevice[0];
	}
}
