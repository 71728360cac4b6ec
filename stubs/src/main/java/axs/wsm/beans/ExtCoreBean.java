// Stand-in for axs.wsm.beans.ExtCoreBean of the maker's library, outside this project: the extended bean the server hands the client.
package axs.wsm.beans;

import axs.object.beans.CoreBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ExtCoreBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private short type;
	private String name;
	private String description;
	private int company;
	private int site;
	private int area;
	private int layer;
	private CoreBean bean;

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

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public int getSite() {
		return site;
	}

	public void setSite(int site) {
		this.site = site;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getLayer() {
		return layer;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public CoreBean getBean() {
		return bean;
	}

	public void setBean(CoreBean bean) {
		this.bean = bean;
	}

	public int getBeanSize() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(this);
		} catch (IOException e) {
			return 0;
		}
		return bytes.size();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || o.getClass() != getClass()) return false;
		ExtCoreBean other = (ExtCoreBean) o;
		if (id == 0 && other.id == 0) return false;
		return id == other.id && type == other.type;
	}

	@Override
	public int hashCode() {
		return id == 0 ? System.identityHashCode(this) : 31 * type + id;
	}
}
