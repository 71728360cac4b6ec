// Stand-in for axs.wsm.beans.LayoutBean of the maker's library, outside this project.
package axs.wsm.beans;

public class LayoutBean extends ExtCoreBean {

	private short subType;

	public short getSubType() {
		return subType;
	}

	public void setSubType(short subType) {
		this.subType = subType;
	}
}
