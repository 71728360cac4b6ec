// Stand-in for axs.object.beans.BeanKey of the maker's library, outside this project: the type and id that name a bean.
package axs.object.beans;

import java.io.Serializable;

public class BeanKey implements Serializable {

	private static final long serialVersionUID = 1L;

	public final short type;
	public final int id;

	public BeanKey() {
		this((short) 0, 0);
	}

	public BeanKey(short type, int id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BeanKey))
			return false;
		BeanKey other = (BeanKey) obj;
		return type == other.type && id == other.id;
	}

	@Override
	public int hashCode() {
		return type * 31 + id;
	}

	@Override
	public String toString() {
		return type + ":" + id;
	}
}
