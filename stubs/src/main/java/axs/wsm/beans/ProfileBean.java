// Stand-in for axs.wsm.beans.ProfileBean of the maker's library, outside this project: an operator profile and the rights it holds.
package axs.wsm.beans;

import axs.login.ProfileRight;

import java.util.HashSet;
import java.util.Set;

public class ProfileBean extends ExtCoreBean {

	private boolean editable = true;
	private Set<ProfileRight> rights = new HashSet<ProfileRight>();
	private int limitedPolicy;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public Set<ProfileRight> getRights() {
		return rights;
	}

	public void setRights(Set<ProfileRight> rights) {
		this.rights = rights;
	}

	public int getLimitedPolicy() {
		return limitedPolicy;
	}

	public void setLimitedPolicy(int limitedPolicy) {
		this.limitedPolicy = limitedPolicy;
	}

	public boolean hasRight(short rightType, String rightName) {
		if (rights == null || rightName == null) return false;
		for (ProfileRight right : rights) {
			if (right.getObjectType() != rightType || right.getRight() == null) continue;
			if (right.getRight().equals(rightName) || rightName.startsWith(right.getRight() + ".")) return true;
		}
		return false;
	}
}
