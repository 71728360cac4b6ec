// Stand-in for axs.xpoint.common.objects.ZoneCounterSetUp, the settings of the zone counter application of a terminal.
package axs.xpoint.common.objects;

import axs.object.beans.BeanKey;

import java.io.Serializable;

public class ZoneCounterSetUp implements Serializable {

	private static final long serialVersionUID = 1L;

	private BeanKey selectorKey;
	private boolean fullScreen;
	private boolean launchOnStart;
	private boolean countAll;

	public BeanKey getSelectorKey() {
		return selectorKey;
	}

	public void setSelectorKey(BeanKey selectorKey) {
		this.selectorKey = selectorKey;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public boolean isLaunchOnStart() {
		return launchOnStart;
	}

	public void setLaunchOnStart(boolean launchOnStart) {
		this.launchOnStart = launchOnStart;
	}

	public boolean isCountAll() {
		return countAll;
	}

	public void setCountAll(boolean countAll) {
		this.countAll = countAll;
	}
}
