// Stand-in for axs.wsm.beans.ExtCoreBean of the maker's library, outside this project: the extended bean the server hands the client.
package axs.wsm.beans;

import axs.interfaces.remote.IdentifiableType;
import axs.object.beans.CoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ExtCoreBean extends BaseDescriptor implements IdentifiableType {

	private static final long serialVersionUID = 1L;

	private int company;
	private int area;
	private int layer;
	private CoreBean bean;

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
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
		if (bean != null) return bean;
		CoreBean core = new CoreBean();
		core.setId(getId());
		core.setType(getType());
		return core;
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
	public boolean equals(Object obj) {
		if (getId() == 0) return this == obj;
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getId() == 0 ? System.identityHashCode(this) : super.hashCode();
	}
}
