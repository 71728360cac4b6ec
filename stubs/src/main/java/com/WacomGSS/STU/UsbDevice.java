// Stand-in for com.WacomGSS.STU.UsbDevice of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU;

public class UsbDevice {
}
