// Stand-in for axs.wsm.beans.VisitorBean of the maker's library, outside this project: a visitor.
package axs.wsm.beans;

public class VisitorBean extends SystemUserBean {

	private Integer userId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
