/*
 * Handles mouse events on a JList of search results and acts on the application that
 * ApplicationManager reports as selected at the moment of the event. Popup triggers are checked on
 * both press and release because platforms differ in which of the two reports isPopupTrigger.
 * Clicks and popups are ignored unless the point lies inside the bounds of the cell under it.
 */
package axs.gui.search;

import axs.client.event.ObjectChangeListener;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.components.menus.IAxsPopupActions;
import axs.gui.components.menus.MenuItemFactory;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.interfaces.ViewerApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Opens the search result clicked in the viewer of the selected application,
 * or in a window on double click; the listener follows the changes of the
 * object open in the viewer. The popup menu of a result opens it in a window
 * or deletes it.
 */
public class SearchResultListener extends MouseAdapter {

	private final JList list;
	/**
	 * Registered with the properties viewer each time a single click opens a result in a
	 * PropertiesViewerApplication.
	 */
	private final ObjectChangeListener listener;

	public SearchResultListener(JList list, ObjectChangeListener listener) {
		this.list = list;
		this.listener = listener;
	}

	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		int index = list.locationToIndex(e.getPoint());
		// locationToIndex returns the nearest cell even below the last row, so the bounds test
		// drops clicks on the empty space under the list.
		if (index < 0 || !list.getCellBounds(index, index).contains(e.getPoint())) {
			return;
		}
		final BaseDescriptor value = (BaseDescriptor) list.getModel().getElementAt(index);
		final IAxsApplication application = ApplicationManager.getSelected();
		// Selecting the row shows which result the popup acts on.
		list.setSelectedIndex(index);
		JPopupMenu popup = new JPopupMenu();
		JMenuItem open = MenuItemFactory.createOpenInNewWindowItem(value.getType(), value.getId());
		if (open != null) popup.add(open);
		// Delete is offered only when the selected application is an ObjectApplication and
		// ServiceManager reports the delete right on the result's type.
		if (application instanceof ObjectApplication && ServiceManager.instance().hasRight(value.getType(), "delete")) {
			JMenuItem delete = MenuItemFactory.createItem(IAxsPopupActions.DELETE);
			delete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					((ObjectApplication) application).deleteObject(value);
				}
			});
			popup.add(delete);
		}
		// An empty popup is not shown, for example when no open item is created and delete is not
		// allowed.
		if (popup.getComponentCount() > 0) popup.show(list, e.getX(), e.getY());
	}

	public void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		int index = list.locationToIndex(e.getPoint());
		if (index < 0 || !list.getCellBounds(index, index).contains(e.getPoint())) {
			return;
		}
		Object value = list.getModel().getElementAt(index);
		if (!(value instanceof BaseDescriptor)) {
			return;
		}
		IAxsApplication application = ApplicationManager.getSelected();
		// A double click goes to a window only for a ViewerInWindowApplication; a triple click
		// also matches because the test is >= 2, while the single-click branches need exactly 1.
		if (e.getClickCount() >= 2 && application instanceof ViewerInWindowApplication) {
			((ViewerInWindowApplication) application).openViewerInWindow(value);
		} else if (e.getClickCount() == 1 && application instanceof ObjectApplication) {
			((ObjectApplication) application).openViewer(value);
			// Registration follows openViewer, so the listener attaches to the viewer that was
			// just opened.
			if (application instanceof PropertiesViewerApplication) {
				PropertiesViewer viewer = ((PropertiesViewerApplication) application).getViewer();
				if (viewer != null) {
					viewer.register(listener);
				}
			}
		} else if (e.getClickCount() == 1 && application instanceof ViewerApplication) {
			((ViewerApplication) application).openViewer(value);
		}
	}
}
