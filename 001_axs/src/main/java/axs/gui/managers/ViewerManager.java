/*
 * Tracks open properties viewers, each mapped by identity to the reference object it was opened
 * for. getViewer builds and registers a viewer. closeViewer asks the viewer to close and only then
 * unregisters and destroys it, while the force variants skip that question. The map is guarded by
 * its own lock, and destroy runs outside it. The last tab name is one plain static value for the
 * whole application.
 */
package axs.gui.managers;

import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.components.viewers.PropertiesViewerFrame;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ViewerManager {

	/**
	 * Identity keys keep two viewers as separate entries even if equals would treat them alike.
	 */
	private static final Map<PropertiesViewer, Object> viewers = new IdentityHashMap<PropertiesViewer, Object>();
	private static String lastTabName;

	public static PropertiesViewer getViewer(Object reference, ExtCoreBean bean, boolean framed)
		throws RightException, InvalidParametersException {
		// If construction or build throws, nothing is registered.
		PropertiesViewer viewer = framed ? new PropertiesViewerFrame(bean) : new PropertiesViewer(bean);
		viewer.build();
		synchronized (viewers) {
			viewers.put(viewer, reference);
		}
		GuiLogger.debug(ViewerManager.class, "opened viewer " + viewer + (framed ? " in a frame" : ""));
		return viewer;
	}

	public static Object getReference(PropertiesViewer viewer) {
		synchronized (viewers) {
			return viewers.get(viewer);
		}
	}

	public static boolean closeViewer(PropertiesViewer viewer) {
		if (viewer == null) {
			return true;
		}
		// A viewer that declines to close stays open and registered.
		if (!viewer.close()) {
			return false;
		}
		forceCloseViewer(viewer);
		return true;
	}

	/**
	 * null is ignored, and a viewer not in the map is still destroyed.
	 */
	public static void forceCloseViewer(PropertiesViewer viewer) {
		if (viewer == null) {
			return;
		}
		synchronized (viewers) {
			viewers.remove(viewer);
		}
		viewer.destroy();
	}

	/**
	 * Matching framed viewers are collected under the lock and closed after it, because
	 * forceCloseViewer removes from the same map and locks it again.
	 */
	public static void forceCloseFramedViewers(int beanId) {
		List<PropertiesViewer> toClose = new ArrayList<PropertiesViewer>();
		synchronized (viewers) {
			for (PropertiesViewer viewer : viewers.keySet()) {
				if (viewer.isFramed() && viewer.getBeanId() == beanId) {
					toClose.add(viewer);
				}
			}
		}
		for (PropertiesViewer viewer : toClose) {
			forceCloseViewer(viewer);
		}
	}

	public static boolean isFresh(PropertiesViewer viewer) {
		return viewer != null && viewer.isFresh();
	}

	public static boolean isUnsaved(PropertiesViewer viewer) {
		return viewer != null && viewer.isUnsaved();
	}

	/**
	 * Both type and id must match; null on either side gives false.
	 */
	public static boolean isSameEntity(BaseDescriptor descriptor, PropertiesViewer viewer) {
		return descriptor != null && viewer != null && viewer.getBeanType() == descriptor.getType() && viewer.getBeanId() == descriptor.getId();
	}

	public static String getLastTabName() {
		return lastTabName;
	}

	public static void setLastTabName(String tabName) {
		lastTabName = tabName;
	}
}
