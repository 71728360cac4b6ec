// Stand-in for axs.wsm.descriptor.BaseDescriptor of the maker's library, outside this project: the id, type and site of a bean as the server describes it.
package axs.wsm.descriptor;

import java.io.Serializable;

public abstract class BaseDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private short type;
	private int site;

	protected BaseDescriptor() {
	}

	protected BaseDescriptor(int id, short type) {
		this.id = id;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public int getSite() {
		return site;
	}

	public void setSite(int site) {
		this.site = site;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof BaseDescriptor))
			return false;
		BaseDescriptor other = (BaseDescriptor) obj;
		return id == other.id && type == other.type;
	}

	@Override
	public int hashCode() {
		return type * 31 + id;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + type + ":" + id + "]";
	}
}
