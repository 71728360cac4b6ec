// Stand-in for com.WacomGSS.STU.Tablet of the Wacom STU signature pad SDK, outside this project: no signature pad is attached here, so every connection fails.
package com.WacomGSS.STU;

import java.util.ArrayList;
import java.util.List;

import com.WacomGSS.STU.Protocol.Capability;
import com.WacomGSS.STU.Protocol.EncodingMode;
import com.WacomGSS.STU.Protocol.Information;
import com.WacomGSS.STU.Protocol.InkingMode;

public class Tablet {

	public static final int ERROR_DEVICE_NOT_CONNECTED = 1167;

	private final List<ITabletHandler> handlers = new ArrayList<ITabletHandler>();

	private boolean connected;

	/**
	 * This stub always returns the not-connected code and leaves connected false, so every getter
	 * throws; the STU SDK's usbConnect opens the attached pad and returns 0 on success.
	 */
	public int usbConnect(UsbDevice usbDevice, boolean exclusiveLock) {
		connected = false;
		return ERROR_DEVICE_NOT_CONNECTED;
	}

	public int tlsConnect(TlsDevice tlsDevice) {
		connected = false;
		return ERROR_DEVICE_NOT_CONNECTED;
	}

	public void disconnect() {
		connected = false;
	}

	public void addTabletHandler(ITabletHandler handler) {
		handlers.add(handler);
	}

	public Capability getCapability() throws STUException {
		checkConnected();
		return null;
	}

	public Information getInformation() throws STUException {
		checkConnected();
		return null;
	}

	public int getProductId() throws STUException {
		checkConnected();
		return 0;
	}

	public boolean supportsWrite() throws STUException {
		checkConnected();
		return false;
	}

	public void setInkingMode(InkingMode inkingMode) throws STUException {
		checkConnected();
	}

	public void setClearScreen() throws STUException {
		checkConnected();
	}

	public void writeImage(EncodingMode encodingMode, byte[] data) throws STUException {
		checkConnected();
	}

	private void checkConnected() throws STUException {
		if (!connected) {
			throw new STUException("No signature pad connected");
		}
	}
}
