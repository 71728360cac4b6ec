package axs.gui.util;

import axs.gui.managers.ResourceManager;

import java.io.Serializable;

public class IdItem implements Comparable<IdItem>, Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public IdItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public static IdItem newItem(int id, String key) {
		return new IdItem(id, ResourceManager.getString(key));
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int compareTo(IdItem other) {
		String n1 = name != null ? name : "";
		String n2 = other.name != null ? other.name : "";
		int result = n1.compareToIgnoreCase(n2);
		if (result == 0) {
			result = id < other.id ? -1 : (id == other.id ? 0 : 1);
		}
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		return id == ((IdItem) obj).id;
	}

	public int hashCode() {
		return id;
	}

	public String toString() {
		return name;
	}
}
