// Stand-in for axs.object.beans.BaseIdItem of the maker's library, outside this project: an id with a name.
package axs.object.beans;

import java.io.Serializable;

public class BaseIdItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int id;
	private final String name;

	public BaseIdItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static BaseIdItem[] getArray(String[] names) {
		BaseIdItem[] items = new BaseIdItem[names.length];
		for (int i = 0; i < names.length; i++)
			items[i] = new BaseIdItem(i, names[i]);
		return items;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof BaseIdItem && ((BaseIdItem) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
