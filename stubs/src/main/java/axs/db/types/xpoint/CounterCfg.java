// Stand-in for axs.db.types.xpoint.CounterCfg of the maker's library, outside this project: the transit counter shown by an XPoint touch terminal.
package axs.db.types.xpoint;

import java.io.Serializable;

public class CounterCfg implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean alwaysOn;

	public boolean isAlwaysOn() {
		return alwaysOn;
	}

	public void setAlwaysOn(boolean alwaysOn) {
		this.alwaysOn = alwaysOn;
	}
}
