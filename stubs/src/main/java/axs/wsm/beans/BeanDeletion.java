// Stand-in for axs.wsm.beans.BeanDeletion of the maker's library, outside this project: the deletion of a bean, written among other beans.
package axs.wsm.beans;

import axs.interfaces.remote.IdentifiableType;

public class BeanDeletion implements IdentifiableType {

	private static final long serialVersionUID = 1L;

	private final int id;
	private final short type;
	private final boolean cascade;

	public BeanDeletion(int id, short type, boolean cascade) {
		this.id = id;
		this.type = type;
		this.cascade = cascade;
	}

	public int getId() {
		return id;
	}

	public short getType() {
		return type;
	}

	public boolean isCascade() {
		return cascade;
	}
}
