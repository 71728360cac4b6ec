// Stand-in for axs.object.beans.IpCacheSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;
import axs.util.TimeField;

public class IpCacheSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private TimeField cacheTime;
	private boolean enabled;
	private TimeField failTime;

	public TimeField getCacheTime() {
		return cacheTime;
	}

	public void setCacheTime(TimeField cacheTime) {
		this.cacheTime = cacheTime;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public TimeField getFailTime() {
		return failTime;
	}

	public void setFailTime(TimeField failTime) {
		this.failTime = failTime;
	}
}
