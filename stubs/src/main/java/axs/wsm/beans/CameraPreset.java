// Stand-in for axs.wsm.beans.CameraPreset of the maker's library, outside this project: a preset position of a camera.
package axs.wsm.beans;

import java.io.Serializable;

public class CameraPreset implements Serializable {

	private static final long serialVersionUID = 1L;

	private int cameraId;
	private byte type;
	private int value;
	private String valueString;

	public int getCameraId() {
		return cameraId;
	}

	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getValueString() {
		return valueString;
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}
}
