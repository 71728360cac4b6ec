// Stand-in for axs.xatlas.types.StationDeviceConstants, the kinds of devices attached to a workstation.
package axs.xatlas.types;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum StationDeviceConstants implements XTranslatable {
	CARD_READER_DEVICE(0, "CardReader"),
	THERMIC_BIOMETRIC_SENSOR_DEVICE(1, "ThermicBiometricSensor"),
	CAPACITIVE_BIOMETRIC_SENSOR_DEVICE(2, "CapacitiveBiometricSensor"),
	SFR300S_V2_BIOMETRIC_SENSOR_DEVICE(3, "SFR300Sv2BiometricSensor"),
	SFR400A_BIOMETRIC_SENSOR_DEVICE(4, "SFR400ABiometricSensor"),
	SFR410A_BIOMETRIC_SENSOR_DEVICE(5, "SFR410ABiometricSensor"),
	MIFARE_WRITER_DEVICE(6, "MifareWriter"),
	SCANNER_DEVICE(7, "Scanner"),
	CAMERA_DEVICE(8, "Camera"),
	MIFARE_WRITER_DEVICE_EVOLUTION(9, "MifareWriterEvolution"),
	FARGO_OMNIKEY(10, "FargoOmnikey"),
	ZUCCHETTI_AXESS_DEVICE(11, "ZucchettiAxessDevice"),
	FARGO_ZUCCHETTI_AXESS(12, "FargoZucchettiAxess"),
	FARGO_ZUCCHETTI_AXESS_READER(13, "FargoZucchettiAxessReader");

	public static final Map<String, StationDeviceConstants> CONVERT_STRING_TO_STATION_DEVICE;

	public static final List<String> DEVICES_HAVING_CARD_FORMATS = Collections.singletonList(CARD_READER_DEVICE.getDeviceName());

	static {
		Map<String, StationDeviceConstants> map = new HashMap<String, StationDeviceConstants>();
		for (StationDeviceConstants device : values()) {
			map.put(device.getDeviceName(), device);
		}
		CONVERT_STRING_TO_STATION_DEVICE = Collections.unmodifiableMap(map);
	}

	private final int id;
	private final String deviceName;

	private StationDeviceConstants(int id, String deviceName) {
		this.id = id;
		this.deviceName = deviceName;
	}

	public int getId() {
		return id;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getLabel() {
		return "StationDevice." + deviceName;
	}

	public String getTooltip() {
		return "StationDevice." + deviceName;
	}
}
