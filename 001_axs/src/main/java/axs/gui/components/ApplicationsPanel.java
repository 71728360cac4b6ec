/*
 * Shows each application as a tab and keeps its own list and selected index parallel to the tabs.
 * ApplicationManager is asked before a tab switch takes effect. The adjusting flag mutes
 * stateChanged while the panel itself edits tabs or reverts a refused selection. Language changes
 * retitle every tab.
 */
package axs.gui.components;

import axs.gui.managers.ResourceManager;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.BundleManager;
import axs.gui.managers.GuiManager;
import axs.gui.util.GuiProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ApplicationsPanel extends JTabbedPane implements ChangeListener, LanguageListener {

	private static final long serialVersionUID = 4413629305006458270L;

	private final List<IAxsApplication> applications = new ArrayList<IAxsApplication>();
	/**
	 * -1 means no application is selected; add and remove keep this in step with the tab indices.
	 */
	private int selectedIndex = -1;
	private boolean adjusting;

	public ApplicationsPanel() {
		super(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
		addChangeListener(this);
		BundleManager.getInstance().register(this);
	}

	public void addApplication(int index, IAxsApplication application) {
		adjusting = true;
		try {
			applications.add(index, application);
			insertTab(ResourceManager.getString(application.getName()), application.getIcon(), application.getComponent(), application.getDescription(), index);
			// Inserting at or before the selected tab moves it right by one: with tab 2 selected,
			// an insert at 1 makes it 3.
			if (selectedIndex >= index) {
				selectedIndex++;
			}
		} finally {
			adjusting = false;
		}
		// When nothing was selected, the selection is processed once adjusting is off, so the
		// first application added can become selected.
		if (selectedIndex < 0) {
			stateChanged(null);
		}
	}

	public void removeApplication(int index) {
		adjusting = true;
		try {
			applications.remove(index);
			removeTabAt(index);
			// Removing the selected tab leaves none recorded as selected, and later tabs shift
			// left by one.
			if (selectedIndex == index) {
				selectedIndex = -1;
			} else if (selectedIndex > index) {
				selectedIndex--;
			}
		} finally {
			adjusting = false;
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (adjusting) {
			return;
		}
		int index = getSelectedIndex();
		if (index == selectedIndex) {
			return;
		}
		// If ApplicationManager refuses, the tab selection is set back to the old index with
		// events muted, so the revert does not re-enter this method.
		if (!ApplicationManager.tryUnselect(index)) {
			adjusting = true;
			try {
				setSelectedIndex(selectedIndex);
			} finally {
				adjusting = false;
			}
			return;
		}
		// selectedIndex is updated before select runs, and the cursor is reset in finally even if
		// select throws.
		GuiManager.setWaitCursor();
		try {
			selectedIndex = index;
			ApplicationManager.select(index);
		} finally {
			GuiManager.setDefaultCursor();
		}
	}

	@Override
	public void languageXatlasChanged(Locale locale) {
		// Each application is given GuiProperties.getCurrentLocale, and its tab title and tooltip
		// are reread by position. This relies on the list matching the tabs index for index.
		for (int i = 0; i < applications.size(); i++) {
			IAxsApplication application = applications.get(i);
			application.setLanguage(GuiProperties.getCurrentLocale());
			setTitleAt(i, ResourceManager.getString(application.getName()));
			setToolTipTextAt(i, application.getDescription());
		}
	}
}
