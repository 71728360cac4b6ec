// Stand-in for axs.wsm.data.DataDependence of the maker's library, outside this project: the beans of one type that depend on a bean the client wants to delete.
package axs.wsm.data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataDependence implements Serializable {

	private static final long serialVersionUID = 1L;

	private short beanType;
	private Short commonDependenceBeanType;
	private int dependenceCount;
	private ArrayList objectsList;

	public short getBeanType() {
		return beanType;
	}

	public void setBeanType(short beanType) {
		this.beanType = beanType;
	}

	public Short getCommonDependenceBeanType() {
		return commonDependenceBeanType;
	}

	public void setCommonDependenceBeanType(Short commonDependenceBeanType) {
		this.commonDependenceBeanType = commonDependenceBeanType;
	}

	public int getDependenceCount() {
		return dependenceCount;
	}

	public void setDependenceCount(int dependenceCount) {
		this.dependenceCount = dependenceCount;
	}

	public boolean isObjectListAvailable() {
		return objectsList != null;
	}

	public ArrayList getObjectsList() {
		return objectsList;
	}

	public void setObjectsList(ArrayList objectsList) {
		this.objectsList = objectsList;
	}
}
