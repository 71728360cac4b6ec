// Stand-in for axs.wsm.beans.LayoutBean of the maker's library, outside this project: a print layout and its nodes.
package axs.wsm.beans;

import java.io.Serializable;

public class LayoutBean extends ExtCoreBean {

	private short subType;

	public short getSubType() {
		return subType;
	}

	public void setSubType(short subType) {
		this.subType = subType;
	}

	public static class Node implements Serializable {

		private static final long serialVersionUID = 1L;

		private byte type;
		private byte[] blob;

		public byte getType() {
			return type;
		}

		public void setType(byte type) {
			this.type = type;
		}

		public byte[] getBlob() {
			return blob;
		}

		public void setBlob(byte[] blob) {
			this.blob = blob;
		}
	}
}
