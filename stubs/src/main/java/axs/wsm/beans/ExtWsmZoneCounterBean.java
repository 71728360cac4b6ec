// Stand-in for axs.wsm.beans.ExtWsmZoneCounterBean of the maker's library, outside this project: a zone counter of the server.
package axs.wsm.beans;

public class ExtWsmZoneCounterBean extends ExtAxsBean {

	private byte counterType;

	public byte getCounterType() {
		return counterType;
	}

	public void setCounterType(byte counterType) {
		this.counterType = counterType;
	}
}
