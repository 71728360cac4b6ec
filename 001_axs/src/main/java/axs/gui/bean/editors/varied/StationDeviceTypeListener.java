package axs.gui.bean.editors.varied;

/**
 * An editor that depends on the type of device of a station device.
 */
public interface StationDeviceTypeListener {

	/**
	 * @param deviceType the name of the device type chosen
	 */
	void typeChanged(String deviceType);
}
