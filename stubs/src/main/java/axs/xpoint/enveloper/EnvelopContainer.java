// Stand-in for axs.xpoint.enveloper.EnvelopContainer, the menus of a terminal built from its items and profiles; without the terminal software it builds empty menus.
package axs.xpoint.enveloper;

import java.awt.Component;

import javax.swing.JPanel;

public class EnvelopContainer {

	private final String name;
	private final MenuInfoProducer menuProducer;
	private final PreviewActivityProducer activityProducer;
	private final TimeController timeController;
	private final TreeInfos treeInfos;
	private boolean reloadIdleTabs;
	private boolean reloadIdleFunction;

	public EnvelopContainer(String name, MenuInfoProducer menuProducer, PreviewActivityProducer activityProducer, TimeController timeController, TreeInfos treeInfos) {
		this.name = name;
		this.menuProducer = menuProducer;
		this.activityProducer = activityProducer;
		this.timeController = timeController;
		this.treeInfos = treeInfos;
	}

	public String getName() {
		return name;
	}

	public boolean isReloadIdleTabs() {
		return reloadIdleTabs;
	}

	public void setReloadIdleTabs(boolean reloadIdleTabs) {
		this.reloadIdleTabs = reloadIdleTabs;
	}

	public boolean isReloadIdleFunction() {
		return reloadIdleFunction;
	}

	public void setReloadIdleFunction(boolean reloadIdleFunction) {
		this.reloadIdleFunction = reloadIdleFunction;
	}

	public boolean isItemModified() {
		boolean items = menuProducer.isItemChanged();
		boolean profiles = menuProducer.isProfileChanged();
		return items || profiles;
	}

	public Component getTabs(int userId, int profileId, boolean idleChanging, long time, boolean interactive) {
		return new JPanel();
	}

	public Component getFunctionKeys(int userId, int profileId, boolean idleChanging, long time) {
		return new JPanel();
	}
}
