// Stand-in for axs.wsm.beans.ManageConsentsConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ManageConsentsConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int privacyPolicy;
	private int filmPolicy;

	public int getPrivacyPolicy() {
		return privacyPolicy;
	}

	public void setPrivacyPolicy(int privacyPolicy) {
		this.privacyPolicy = privacyPolicy;
	}

	public int getFilmPolicy() {
		return filmPolicy;
	}

	public void setFilmPolicy(int filmPolicy) {
		this.filmPolicy = filmPolicy;
	}
}
