// Stand-in for axs.wsm.beans.StructureAttribute of the maker's library, outside this project: the organizational structure values of a user.
package axs.wsm.beans;

import axs.xatlas.types.UserAttributeValue;

import java.io.Serializable;

public class StructureAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private int structureId;
	private short structureType;
	private UserAttributeValue[] attributes;

	public int getStructureId() {
		return structureId;
	}

	public void setStructureId(int structureId) {
		this.structureId = structureId;
	}

	public short getStructureType() {
		return structureType;
	}

	public void setStructureType(short structureType) {
		this.structureType = structureType;
	}

	public UserAttributeValue[] getAttributes() {
		return attributes;
	}

	public void setAttributes(UserAttributeValue[] attributes) {
		this.attributes = attributes;
	}
}
