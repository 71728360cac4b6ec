package axs.gui.search;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the viewer of a new object of the type searched by the panel.
 */
public class SearchPanelAddListener implements ActionListener {

	private final SearchPanel panel;

	public SearchPanelAddListener(SearchPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		addObject(panel.getIAxsApplication(), panel.getSearchBeanType());
	}

	/**
	 * Asks the application to open a new object of the given type.
	 */
	protected Object addObject(IAxsApplication application, short type) {
		if (!(application instanceof ObjectApplication)) {
			GuiLogger.error(SearchPanelAddListener.class, "no application to add objects of type " + type);
			return null;
		}
		return ((ObjectApplication) application).addObject(type, newDescriptor(type));
	}

	protected BaseDescriptor newDescriptor(short type) {
		return new BaseDescriptor(0, type);
	}

	protected SearchPanel getPanel() {
		return panel;
	}
}
