// Stand-in for axs.wsm.descriptor.CameraDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CameraDescriptor extends ControllableDescriptor {

	private static final long serialVersionUID = 1L;

	private byte cameraType;

	public byte getCameraType() {
		return cameraType;
	}

	public void setCameraType(byte cameraType) {
		this.cameraType = cameraType;
	}
}
