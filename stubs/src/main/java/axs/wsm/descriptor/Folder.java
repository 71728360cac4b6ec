// Stand-in for axs.wsm.descriptor.Folder of the maker's library, outside this project: a tree folder that holds the beans of one or more types.
package axs.wsm.descriptor;

import java.util.Arrays;

public class Folder extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private final short[] types;

	public Folder(String name) {
		this(new short[0], name);
	}

	public Folder(short type, String name) {
		super(0, type);
		this.types = new short[] { type };
		setName(name);
	}

	public Folder(short[] types, String name) {
		super(0, (short) 0);
		this.types = types;
		setName(name);
	}

	public short[] getTypes() {
		return types;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Folder))
			return false;
		Folder other = (Folder) obj;
		return getType() == other.getType() && Arrays.equals(types, other.types)
				&& (getName() == null ? other.getName() == null : getName().equals(other.getName()));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(types) * 31 + (getName() == null ? 0 : getName().hashCode());
	}
}
