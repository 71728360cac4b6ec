/*
 * Split-pane application with a scrolled stack of module cards on the left and, on the right,
 * either the open card's panel or a viewer for a BaseDescriptor object. init builds the empty
 * scroll pane, and startApplication then fills it once, under a lock, with a CardsTogglePane of
 * the modules the user's view rights allow. cardPanels maps each card back to its module, so
 * cardOpened can show that module's right panel. The object methods open, clone or delete
 * descriptors in the right pane; opening or cloning first calls closeViewer.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.ReportLayoutPane;
import axs.gui.apps.urm.search.TicklerListPane;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.CardsTogglePane;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.interfaces.SingleViewerApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.managers.dependence.DependenceManager;
import axs.gui.search.panel.ISearchPanel;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.FileArchiveUtils;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ConfigurationApplication extends PropertiesViewerApplication implements CardPaneApplication, ObjectApplication, SingleViewerApplication, ViewerInWindowApplication {
	
	private ServiceInterface services;
	
	private ConfigurationModule[] modules;
	/**
	 * Keys are compared by reference, so each card panel finds its own module even if two panels
	 * are equal; filled by initModule and read by cardOpened.
	 */
	private Map<CardPanePanel, ConfigurationModule> cardPanels = new IdentityHashMap<CardPanePanel, ConfigurationModule>();
	
	private CardsTogglePane cards;
	
	private JScrollPane scroll;
	
	/**
	 * Set only after the card pane is built and shown; if that step throws, the flag stays false
	 * and the next startApplication repeats the setup.
	 */
	private boolean init;
	
	public static final int CONFIG_DIVIDER_LOCATION = 320;
	
	/**
	 * Makes concurrent startApplication calls check and set init one at a time, so the modules are
	 * built once.
	 */
	private Object initializationMutex = new Object();
	
	
	public ConfigurationApplication() {
		GuiLogger.debug(ConfigurationApplication.class, "constructor");
	}
	
	
	public void hasServices(ServiceInterface services) {
		this.services = services;
	}
	

	public void setSessionInfo(SessionInfo info) {}
	

	public String getName() {
		return "ConfigurationApplication";
	}
	
	public int getDividerLocation() { return CONFIG_DIVIDER_LOCATION; }
	
	public String getDisplayName() {
		return ResourceManager.getString(getName());
	}
	

	public String getDescription() {
		return ResourceManager.getString(getName()+".description");
	}

	public Icon getIcon() {
		return null;
	}

	public void refresh() {}

	public void find() {}	
	
	
	/**
	 * Must run before startApplication and destroy, which both use scroll; errors are logged
	 * rather than thrown.
	 */
	public void init() {
		try {
			GuiLogger.info(ConfigurationApplication.class, "init");
			scroll = new JScrollPane();			
			setLeftComponent(scroll);
			resetRightPane();
			setDividerLocation(getDividerLocation());
		} catch (Throwable e) {
			GuiLogger.printEx(e);
		}
	}

	
	public void startApplication() {
		super.startApplication();
		GuiLogger.debug(ConfigurationApplication.class, "startApplication...before mutex...");
		synchronized (initializationMutex) {
			GuiLogger.debug(ConfigurationApplication.class, "startApplication...inside mutex...");
			setDividerLocation(getDividerLocation());
			if(!init) {
				initModules();
				setDividerLocation(getDividerLocation());
				try {
					// modules holds only modules whose init succeeded, because initModule skips
					// any module that throws.
					CardPanePanel[] panels = new CardPanePanel[modules.length];
					for(int i=0; i<modules.length; i++) {
						GuiLogger.debug(ConfigurationApplication.class, "startApplication: starting module # " + i);
						panels[i] = modules[i].getCardPanePanel();
					}
					cards = new CardsTogglePane(this, panels);
					scroll.setViewportView(cards);
					init = true;
				} catch(Throwable e) {
					GuiLogger.printEx(e);
				}
			}
			GuiLogger.debug(ConfigurationApplication.class, "startApplication ...inside mutex; finish of startApplication.");
		}
		GuiLogger.debug(ConfigurationApplication.class, "startApplication ...after mutex; finish of startApplication.");
	}
	
	
	
	/**
	 * The order of these checks is the order of the cards; for example, a user with only rights 85
	 * and 80 gets five cards: ReportLayoutPane, ConfigurationSearchPanel,
	 * ImportExportStreamSearchPanel, ScheduledActivitiesSearchPanel and
	 * OtherConfigurationsSearchPanel.
	 */
	private void initModules() {
		// The capacity of 3 only sizes the list at the start; it grows past that as needed.
		List<ConfigurationModule> list = new ArrayList<ConfigurationModule>(3);
		if (!GuiUtils.isEniInOutOrSaipem() && VisibilityUtils.hasViewRight((short) 150)) {
			initModule(new TicklerListPane(), list);
		}
		if (VisibilityUtils.hasViewRight((short) 85)) {
			initModule(new ReportLayoutPane(), list);
		}		
		if (VisibilityUtils.hasViewRight((short) 161)) {
			initModule(new FileArchiveSearchPanel(), list);
		}		
		if (VisibilityUtils.hasViewRight((short) 80))
			initModule(new ConfigurationSearchPanel(), list);
		if (VisibilityUtils.hasViewRight((short) 257)) {
			initModule(new TransitMultiFlowSearchPanel(), list);
		}		
		if (VisibilityUtils.hasViewRight((short) 80)) {
			initModule(new ImportExportStreamSearchPanel(), list);
			initModule(new ScheduledActivitiesSearchPanel(), list);
			initModule(new OtherConfigurationsSearchPanel(), list);
		}		
		modules = new ConfigurationModule[list.size()];
		list.toArray(modules);
	}
	
	
	/**
	 * A search panel gets this application before module.init runs; if anything throws, the error
	 * is logged and the module goes into neither the map nor the list.
	 */
	private void initModule(ConfigurationModule module, List<ConfigurationModule> list) {
		try {
			if (module instanceof ISearchPanel) {
				ISearchPanel searchPanel = (ISearchPanel) module;
				searchPanel.setIAxsApplication(this);				
			}
			module.init(services);
			cardPanels.put(module.getCardPanePanel(), module);
			list.add(module);			
		} catch (Throwable e) {
			GuiLogger.printEx(e);
		}
	}	

	private void initModule(ConfigurationModule module, List<ConfigurationModule> list, boolean addToList) {
		try {
			module.init(services);
			cardPanels.put(module.getCardPanePanel(), module);
			if (addToList) {
				list.add(module);			
			}
		} catch (Throwable e) {
			GuiLogger.printEx(e);
		}
	}	

	
	/**
	 * Stopping can always proceed; nothing is checked or saved here.
	 */
	public boolean stopApplication() {
		return true;
	}
	
	
	/**
	 * cards is destroyed only if startApplication built it, but scroll is used without a check, so
	 * init must have run.
	 */
	public void destroy() {
		GuiLogger.info(ConfigurationApplication.class, "destroy");
		if (cards != null) {
			cards.destroy();
			cards = null;			
		}
		scroll.removeAll();
		scroll = null;
		super.destroy();
	}
	
	
	/**
	 * Falls back to an empty right pane when the card has no module or the module has no right
	 * panel; errors are logged and true is still returned.
	 */
	public boolean cardOpened(CardPanePanel card) {
		try {
			GuiLogger.info(ConfigurationApplication.class, "card opened " + card.getName());
			ConfigurationModule currentModule = cardPanels.get(card);
			if (currentModule == null) {
				resetRightPane();
			} else {
				JPanel panel = currentModule.getRightPanel();
				if (panel == null) {
					resetRightPane();
				} else {
					setRightComponent(panel);
				}
			}
			
		} catch (Throwable e) {
			GuiLogger.printEx(e);
		}
		return true;
	}
	

	public boolean cardClosed(CardPanePanel card) {
		GuiLogger.info(ConfigurationApplication.class, "card closed " + card.getName());		
		// The result of resetRightPane becomes this method's result.
		return resetRightPane();		
	}

	public Object addObject(short type, Object bean) {
		// When closeViewer returns 3 nothing is opened and null is returned; otherwise the new
		// viewer replaces the right pane.
		if (closeViewer() == 3)
			return null;
		BaseDescriptor desc = (BaseDescriptor)bean;
		try {
			setViewer(BeanManager.getViewer(desc, false));
			// On success the same descriptor is returned; on failure the error is reported, the
			// right pane is reset and null is returned.
			return desc;
		} catch (Exception ex) {
			BeanManager.errorOpeningViewer(ex);
			resetRightPane();
		}
		return null;
	}
	

	public void cloneObject(Object bean) {
		// Same gate as addObject, but the right pane gets a viewer built on a clone of the
		// descriptor.
		if (closeViewer() == 3)
			return;
		BaseDescriptor desc = (BaseDescriptor)bean;
		try {
			setViewer(BeanManager.getClonedViewer(desc));
		} catch (Exception ex) {
			BeanManager.errorOpeningViewer(ex);			
			resetRightPane();
		}		
	}
	
	
	public boolean deleteObject(Object bean) {
		// A bean that is not a descriptor returns true at once, with no dialog and no deletion.
		if (! (bean instanceof BaseDescriptor)) {
			return true;
		}
		BaseDescriptor desc = (BaseDescriptor)bean;
		int result;
		// An erasable file-archive object gets a yes/no question naming its type and name; any
		// other object uses the standard deletion dialog.
		if (FileArchiveUtils.isFileArchiveCategoryEraseable(desc)) {
			String message = ResourceManager.getString("Dialog.question.confirmDeletion.file.archive.eraseable", new Object[] {GuiUtils.typeToString(desc.getType()), GuiUtils.getName(desc)});
			result = AxsDialogs.dialogYesNo(message);
		} else {
			result = AxsDialogs.deleteObject(desc);
		}
		// Only a result of 0 from either dialog goes on; any other answer returns false.
		if (result == 0) {
			// Viewers in separate windows and the embedded viewer for this id are closed before
			// the object is deleted.
			ViewerManager.forceCloseFramedViewers(desc.getId());
			// close the viewer before deleting
			if (isViewerOpened(desc.getId())) {
				forceCloseViewer();				
			}
			if (DependenceManager.deleteObject(desc.getType(), desc.getId())) {
				try {
					// After a successful delete the descriptor is taken out of the open card's
					// result list; any exception here is ignored, so the method still returns
					// true.
					CardPanePanel cardPane = cards.getSelectedCard();
					Component comp = cardPane.getComponent();
					if (comp instanceof SearchPanel) {
						SearchPanel panel = (SearchPanel) comp;					
						panel.getResultList().removeResult(desc);
					} else {
						if (comp instanceof ConfigurationSearchPanel) {
							ConfigurationSearchPanel panel = (ConfigurationSearchPanel) comp;
							panel.getResultList().removeResult(desc);
						}
					}
				} catch (Exception ex) {}
				return true;
			}
		}
		// Reached when the dialog result is not 0 or DependenceManager.deleteObject returns false.
		return false;
	}

	
	public void openViewer(Object object) {
		try {
			GuiLogger.info(ConfigurationApplication.class, "opening " + object);
			// Anything that is not a descriptor is ignored, and a closeViewer result of 3 leaves
			// the current viewer in place.
			if (! (object instanceof BaseDescriptor)) {
				return;
			}
			if (closeViewer() != 3) {
				setViewer(BeanManager.getViewer((BaseDescriptor)object, false));
			}			
		} catch (Exception ex) {
			BeanManager.errorOpeningViewer(ex);
			resetRightPane();
		}		
	}
	
	public void openViewerInWindow(Object object) {
		// Opens the viewer in its own window, leaving the right pane and its current viewer
		// untouched.
		GuiLogger.info(ConfigurationApplication.class, "opening in window" + object);
		BaseDescriptor desc = (BaseDescriptor) object;
		try {
			BeanManager.getViewer(desc, true).getComponent().setVisible(true);
		} catch (Exception ex) {
			BeanManager.errorOpeningViewer(ex);
		}		
	}
	
}
