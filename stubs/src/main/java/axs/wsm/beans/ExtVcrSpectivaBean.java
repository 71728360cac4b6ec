// Stand-in for axs.wsm.beans.ExtVcrSpectivaBean of the maker's library, outside this project: a Spectiva video server.
package axs.wsm.beans;

public class ExtVcrSpectivaBean extends ExtAxsBean {

	private byte cameraType;

	public byte getCameraType() {
		return cameraType;
	}

	public void setCameraType(byte cameraType) {
		this.cameraType = cameraType;
	}
}
