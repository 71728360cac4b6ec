// Stand-in for axs.wsm.beans.ExtVcrControllableBean of the maker's library, outside this project: a controllable video recorder.
package axs.wsm.beans;

public class ExtVcrControllableBean extends ExtAxsBean {

	private byte vcrType;

	public byte getVcrType() {
		return vcrType;
	}

	public void setVcrType(byte vcrType) {
		this.vcrType = vcrType;
	}
}
