/*
 * Keyed configuration panel whose fields are declared in addFields. It holds a text field for the
 * serial port, choices for speed, data bits and stop bits, and integer fields for parity, flow
 * control, two timeouts and a script id.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration of a Zucchetti Axess card encoder on a serial port. */
public class ZucchettiAxessDeviceConfigurationPanel extends KeyedCfgPanel {

	private static final long serialVersionUID = 1L;

	public ZucchettiAxessDeviceConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}

	@Override
	protected void addFields() {
		addText("port", "Station.device.port", "COM1");
		// The choices are strings, not numbers, and each default is passed as one of those
		// strings.
		addChoice("bps", "Station.device.bps", new Object[] { "9600", "19200", "38400", "57600", "115200" }, "9600", false);
		addChoice("dataBits", "Station.device.dataBits", new Object[] { "5", "6", "7", "8" }, "8", false);
		addChoice("stopBit", "Station.device.stopBit", new Object[] { "1", "2" }, "1", false);
		addInt("parityBitControl", "Station.device.parityBitControl", 0, 2, 0);
		addInt("flowControl", "Station.device.flowControl", 0, 3, 0);
		addInt("timeoutOpenPort", "Station.device.timeoutOpenPort", 0, 60000, 2000);
		addInt("timeoutWaitAnswer", "Station.device.timeoutWaitAnswer", 0, 60000, 2000);
		addInt("scriptId", "Station.device.scriptId", 0, Integer.MAX_VALUE, 0);
	}
}
