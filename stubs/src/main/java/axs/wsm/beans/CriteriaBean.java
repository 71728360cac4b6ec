// Stand-in for axs.wsm.beans.CriteriaBean of the maker's library, outside this project: a saved search criteria.
package axs.wsm.beans;

public class CriteriaBean extends ExtCoreBean {

	private String contents;
	private String entityClass;

	public CriteriaBean() {
		setType((short) 54);
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
}
