/*
 * Saves through the properties viewer of whichever application ApplicationManager reports as
 * selected; nothing happens when that application has no viewer or the viewer reports no changes.
 */
package axs.gui.search;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ApplicationManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the object open in the viewer of the selected application.
 */
public class SearchPanelSaveListener implements ActionListener {

	public void actionPerformed(ActionEvent e) {
		// The target is looked up at click time, so the listener keeps no state.
		IAxsApplication application = ApplicationManager.getSelected();
		if (!(application instanceof PropertiesViewerApplication)) {
			return;
		}
		PropertiesViewer viewer = ((PropertiesViewerApplication) application).getViewer();
		if (viewer != null && viewer.hasChanges()) {
			viewer.saveChanges(true);
		}
	}
}
