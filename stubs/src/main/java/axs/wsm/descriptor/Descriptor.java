// Stand-in for axs.wsm.descriptor.Descriptor of the maker's library, outside this project: what the client knows of a bean without reading it: id, type, site, name and description.
package axs.wsm.descriptor;

import java.io.Serializable;

import axs.interfaces.Identifiable;

public class Descriptor implements Serializable, Identifiable, Comparable<Descriptor> {

	private static final long serialVersionUID = 1L;

	private int id;
	private short type;
	private int site;
	private String name;
	private String description;

	public Descriptor() {
	}

	public Descriptor(short type) {
		this(0, type);
	}

	public Descriptor(int id, short type) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Descriptor))
			return false;
		Descriptor other = (Descriptor) obj;
		return id == other.id && type == other.type;
	}

	@Override
	public int hashCode() {
		return type * 31 + id;
	}

	public int compareTo(Descriptor other) {
		int order = (name == null ? "" : name).compareToIgnoreCase(other.name == null ? "" : other.name);
		if (order != 0)
			return order;
		return type != other.type ? Integer.compare(type, other.type) : Integer.compare(id, other.id);
	}

	@Override
	public String toString() {
		return name != null ? name : getClass().getSimpleName() + "[" + type + ":" + id + "]";
	}
}
