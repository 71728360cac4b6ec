// Stand-in for axs.object.beans.CoreBean of the maker's library, outside this project: the core of a bean as the server stores it, with its id and type.
package axs.object.beans;

import java.io.Serializable;

public class CoreBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private short type;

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

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		CoreBean other = (CoreBean) obj;
		return id == other.id && type == other.type;
	}

	@Override
	public int hashCode() {
		return type * 31 + id;
	}
}
