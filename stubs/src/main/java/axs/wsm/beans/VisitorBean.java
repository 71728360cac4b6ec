// Stand-in for axs.wsm.beans.VisitorBean of the maker's library, outside this project: a visitor.
package axs.wsm.beans;

public class VisitorBean extends SystemUserBean {

	private Integer userId;
	private Document[] documents;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Document[] getDocuments() {
		return documents == null ? new Document[4] : documents;
	}

	public void setDocuments(Document[] documents) {
		this.documents = documents;
	}
}
