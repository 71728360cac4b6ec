// Stand-in for axs.wsm.beans.SelfCheckoutsSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class SelfCheckoutsSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean independent;
	private boolean withoutTransaction;
	private boolean withContact;

	public boolean isIndependent() {
		return independent;
	}

	public void setIndependent(boolean independent) {
		this.independent = independent;
	}

	public boolean isWithoutTransaction() {
		return withoutTransaction;
	}

	public void setWithoutTransaction(boolean withoutTransaction) {
		this.withoutTransaction = withoutTransaction;
	}

	public boolean isWithContact() {
		return withContact;
	}

	public void setWithContact(boolean withContact) {
		this.withContact = withContact;
	}
}
