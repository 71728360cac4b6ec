// Stand-in for axs.wsm.data.query.CriteriaFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class CriteriaFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String entityClass;

	public CriteriaFilter() {
		super((short) 145);
		setBeanType((short) 54);
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
}
