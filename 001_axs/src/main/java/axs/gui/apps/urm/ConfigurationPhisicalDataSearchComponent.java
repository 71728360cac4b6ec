/*
 * Builds a scrollable set of toggleable search cards, one for each control-object type code that
 * has a search-panel class in a fixed mapping and that occurs in the server's data. The
 * constructor fixes that mapping and an ordered map of panels keyed by type code. init queries
 * which types exist and seeds the map with null placeholders, and startApplication fills them with
 * panels once and shows them through a CardsTogglePane inside the scroll pane. objectChanged adds
 * a type the first time an object of it is reported. The panels map is the shared state, and it is
 * locked during each change.
 */
package axs.gui.apps.urm;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.configuration.AR40sReaderSearchPanel;
import axs.gui.apps.configuration.ArcoDeviceSearchPanel;
import axs.gui.apps.configuration.ChorusDevice3270SearchPanel;
import axs.gui.apps.configuration.ConfigurationPhisicalApplication;
import axs.gui.apps.configuration.DisplayReaderSearchPanel;
import axs.gui.apps.configuration.EmbeddedFdIoxOnXPTSearchPanel;
import axs.gui.apps.configuration.EmbeddedFdIoxSearchPanel;
import axs.gui.apps.configuration.FalconPlateReaderSearchPanel;
import axs.gui.apps.configuration.FcDeviceSearchPanel;
import axs.gui.apps.configuration.FdAxBioSearchPanel;
import axs.gui.apps.configuration.FdAxRfSearchPanel;
import axs.gui.apps.configuration.FdBc01DeviceSearchPanel;
import axs.gui.apps.configuration.FdBc02DeviceSearchPanel;
import axs.gui.apps.configuration.FdCp01DeviceSearchPanel;
import axs.gui.apps.configuration.FdDa01DeviceSearchPanel;
import axs.gui.apps.configuration.FdDa02DeviceSearchPanel;
import axs.gui.apps.configuration.FdDa03DeviceSearchPanel;
import axs.gui.apps.configuration.FdDoorSearchPanel;
import axs.gui.apps.configuration.FdLn01ADeviceSearchPanel;
import axs.gui.apps.configuration.FdLn01BDeviceSearchPanel;
import axs.gui.apps.configuration.FdLn01CDeviceSearchPanel;
import axs.gui.apps.configuration.FdLn01DDeviceSearchPanel;
import axs.gui.apps.configuration.FdLn01EDeviceSearchPanel;
import axs.gui.apps.configuration.FdLn01FDeviceSearchPanel;
import axs.gui.apps.configuration.FdNeoMaxSearchPanel;
import axs.gui.apps.configuration.FdRalSearchPanel;
import axs.gui.apps.configuration.FdRfid4KSearchPanel;
import axs.gui.apps.configuration.FdRfid4SearchPanel;
import axs.gui.apps.configuration.FdRfid5KSearchPanel;
import axs.gui.apps.configuration.FdRfid5SearchPanel;
import axs.gui.apps.configuration.FdRioSearchPanel;
import axs.gui.apps.configuration.FdWb02SearchPanel;
import axs.gui.apps.configuration.FdX0SearchPanel;
import axs.gui.apps.configuration.FdX1SearchPanel;
import axs.gui.apps.configuration.FeDF04SearchPanel;
import axs.gui.apps.configuration.FeDO04SearchPanel;
import axs.gui.apps.configuration.FeGA04SearchPanel;
import axs.gui.apps.configuration.FeGF04SearchPanel;
import axs.gui.apps.configuration.FmDeviceSearchPanel;
import axs.gui.apps.configuration.FtDeviceSearchPanel;
import axs.gui.apps.configuration.GateSearchPanel;
import axs.gui.apps.configuration.HidRKL55ReaderSearchPanel;
import axs.gui.apps.configuration.HidRP10ReaderSearchPanel;
import axs.gui.apps.configuration.HidRPK40ReaderSearchPanel;
import axs.gui.apps.configuration.IDoorPlusSearchPanel;
import axs.gui.apps.configuration.IDoorSearchPanel;
import axs.gui.apps.configuration.InfoTraxDeviceSearchPanel;
import axs.gui.apps.configuration.InputSearchPanel;
import axs.gui.apps.configuration.IsoPointSearchPanel;
import axs.gui.apps.configuration.KeyWatcherSearchPanel;
import axs.gui.apps.configuration.LockOnlineSearchPanel;
import axs.gui.apps.configuration.MaxGateSearchPanel;
import axs.gui.apps.configuration.OutPutSearchPanel;
import axs.gui.apps.configuration.PlateReaderBasicSearchPanel;
import axs.gui.apps.configuration.PlateReaderSearchPanel;
import axs.gui.apps.configuration.ReaderSearchPanel;
import axs.gui.apps.configuration.SeleaPlateReaderSearchPanel;
import axs.gui.apps.configuration.SikuSearchPanel;
import axs.gui.apps.configuration.SuperGlass4MultigateSearchPanel;
import axs.gui.apps.configuration.SuperGlass4SearchPanel;
import axs.gui.apps.configuration.SuperMaxDeviceSearchPanel;
import axs.gui.apps.configuration.SuperMaxPlusDeviceSearchPanel;
import axs.gui.apps.configuration.SuperTraxDeviceSearchPanel;
import axs.gui.apps.configuration.TcaDeviceSearchPanel;
import axs.gui.apps.configuration.TerminalAxDoorMultigateSearchPanel;
import axs.gui.apps.configuration.TerminalAxDoorSearchPanel;
import axs.gui.apps.configuration.TerminalSearchPanel;
import axs.gui.apps.configuration.TerminalSecurityX1SearchPanel;
import axs.gui.apps.configuration.TerminalSuperTraxLiteMultigateSearchPanel;
import axs.gui.apps.configuration.TerminalSuperTraxLiteSearchPanel;
import axs.gui.apps.configuration.TerminalX0MultigateSearchPanel;
import axs.gui.apps.configuration.TerminalX0SearchPanel;
import axs.gui.apps.configuration.TerminalX1X2SearchPanel;
import axs.gui.apps.configuration.TerminalX2BioSearchPanel;
import axs.gui.apps.configuration.TlaDeviceSearchPanel;
import axs.gui.apps.configuration.TraxDeviceSearchPanel;
import axs.gui.apps.configuration.TraxGateSearchPanel;
import axs.gui.apps.configuration.Tsta31SearchPanel;
import axs.gui.apps.configuration.UltraMaxDeviceSearchPanel;
import axs.gui.apps.configuration.UltraxDeviceSearchPanel;
import axs.gui.apps.configuration.VirtualIOSearchPanel;
import axs.gui.apps.configuration.X3BioMultigateSearchPanel;
import axs.gui.apps.configuration.X3MultigateSearchPanel;
import axs.gui.apps.configuration.X3SearchPanel;
import axs.gui.apps.configuration.X7SearchPanel;
import axs.gui.apps.configuration.XPointDeviceSearchPanel;
import axs.gui.apps.configuration.XioDeviceSearchPanel;
import axs.gui.apps.configuration.XioGateSearchPanel;
import axs.gui.apps.configuration.XioReaderSearchPanel;
import axs.gui.apps.configuration.XioTerminalSearchPanel;
import axs.gui.apps.configuration.ZoneSearchPanel;
import axs.gui.apps.configuration.Zta5KMultigateSearchPanel;
import axs.gui.apps.configuration.Zta5KSearchPanel;
import axs.gui.apps.configuration.Zta5MultigateSearchPanel;
import axs.gui.apps.configuration.Zta5SKSearchPanel;
import axs.gui.apps.configuration.Zta5SSearchPanel;
import axs.gui.apps.configuration.Zta5SearchPanel;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.CardsTogglePane;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.dto.CriteriaResultsDTO;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class ConfigurationPhisicalDataSearchComponent implements ObjectChangeListener {
	private final CardPaneApplication application;
	/**
	 * Created by init and set to null by destroy; its viewport shows whichever CardsTogglePane was
	 * built last.
	 */
	private JScrollPane scroll;
	/**
	 * Replaced by a new instance each time the set of cards changes after construction.
	 */
	private CardsTogglePane cards;
	/**
	 * Set once startApplication has built the cards; objectChanged uses it to decide between
	 * creating a panel now and leaving a placeholder.
	 */
	private boolean constructed = false;
	/**
	 * Type code to panel class; iteration follows insertion order, which also fixes the order of
	 * the cards; two codes may share a class, as 32 and 226 both map to ReaderSearchPanel.
	 */
	private final ImmutableMap<Short, Class<? extends SearchPanel>> panelClasses;
	/**
	 * Holds only codes in use; a value is null until startApplication runs and may stay null when
	 * createPanel declines, and these nulls are still handed to CardsTogglePane.
	 */
	private final Map<Short, CardPanePanel> panels;

	public ConfigurationPhisicalDataSearchComponent(CardPaneApplication app) {
		application = app;
		
		// ImmutableMap's builder throws IllegalArgumentException at build() if a code is put
		// twice, so each code must appear once.
		panelClasses = ImmutableMap.<Short, Class<? extends SearchPanel>>builder()
				.put((short) 3, FmDeviceSearchPanel.class)
				.put((short) 1, GateSearchPanel.class)
				.put((short) 215, XioGateSearchPanel.class)
				.put((short) 5, TerminalSearchPanel.class)
				.put((short) 216, XioTerminalSearchPanel.class)
				.put((short) 72, XPointDeviceSearchPanel.class)
				.put((short) 82, TraxDeviceSearchPanel.class)
				.put((short) 111, SuperTraxDeviceSearchPanel.class)
				.put((short) 152, TerminalSuperTraxLiteSearchPanel.class)
				.put((short) 244, TerminalSuperTraxLiteMultigateSearchPanel.class)
				.put((short) 94, UltraxDeviceSearchPanel.class)
				.put((short) 131, TerminalX1X2SearchPanel.class)
				.put((short) 247, TerminalX2BioSearchPanel.class)
				.put((short) 154, TerminalX0SearchPanel.class)
				.put((short) 242, TerminalX0MultigateSearchPanel.class)
				.put((short) 195, X3SearchPanel.class)
				.put((short) 248, X3BioMultigateSearchPanel.class)
				.put((short) 243, X3MultigateSearchPanel.class)
				.put((short) 246, X7SearchPanel.class)
				.put((short) 187, SuperGlass4SearchPanel.class)
				.put((short) 245, SuperGlass4MultigateSearchPanel.class)
				.put((short) 207, Zta5SearchPanel.class)
				.put((short) 249, Zta5MultigateSearchPanel.class)
				.put((short) 208, Zta5KSearchPanel.class)
				.put((short) 250, Zta5KMultigateSearchPanel.class)
				.put((short) 167, TerminalAxDoorSearchPanel.class)
				.put((short) 241, TerminalAxDoorMultigateSearchPanel.class)
				.put((short) 160, TerminalSecurityX1SearchPanel.class)
				.put((short) 93, SuperMaxDeviceSearchPanel.class)
				.put((short) 98, SuperMaxPlusDeviceSearchPanel.class)
				.put((short) 99, UltraMaxDeviceSearchPanel.class)
				.put((short) 121, InfoTraxDeviceSearchPanel.class)
				.put((short) 123, TraxGateSearchPanel.class)
				.put((short) 122, MaxGateSearchPanel.class)
				.put((short) 214, XioDeviceSearchPanel.class)
				.put((short) 222, SikuSearchPanel.class)
				.put((short) 253, IDoorSearchPanel.class)
				.put((short) 254, IDoorPlusSearchPanel.class)
				.put((short) 4, FcDeviceSearchPanel.class)
				.put((short) 69, FtDeviceSearchPanel.class)
				.put((short) 32, ReaderSearchPanel.class)
				.put((short) 36, DisplayReaderSearchPanel.class)
				.put((short) 191, FdRalSearchPanel.class)
				.put((short) 137, FdX1SearchPanel.class)
				.put((short) 165, LockOnlineSearchPanel.class)
				.put((short) 138, FdNeoMaxSearchPanel.class)
				.put((short) 190, FdWb02SearchPanel.class)
				.put((short) 174, FdAxBioSearchPanel.class)
				.put((short) 175, FdAxRfSearchPanel.class)
				.put((short) 155, FdX0SearchPanel.class)
				.put((short) 172, FeGA04SearchPanel.class)
				.put((short) 164, FdDoorSearchPanel.class)
				.put((short) 173, FeDO04SearchPanel.class)
				.put((short) 176, IsoPointSearchPanel.class)
				.put((short) 179, FdRfid4KSearchPanel.class)
				.put((short) 201, FdRfid5KSearchPanel.class)
				.put((short) 184, FeDF04SearchPanel.class)
				.put((short) 185, FeGF04SearchPanel.class)
				.put((short) 186, PlateReaderSearchPanel.class)
				.put((short) 197, HidRP10ReaderSearchPanel.class)
				.put((short) 198, HidRPK40ReaderSearchPanel.class)
				.put((short) 199, HidRKL55ReaderSearchPanel.class)
				.put((short) 202, AR40sReaderSearchPanel.class)
				.put((short) 203, FdRfid4SearchPanel.class)
				.put((short) 204, FdRfid5SearchPanel.class)
				.put((short) 205, Zta5SSearchPanel.class)
				.put((short) 206, Zta5SKSearchPanel.class)
				.put((short) 217, XioReaderSearchPanel.class)
				.put((short) 220, FdRioSearchPanel.class)
				.put((short) 226, ReaderSearchPanel.class)
				.put((short) 240, PlateReaderBasicSearchPanel.class)
				.put((short) 252, FalconPlateReaderSearchPanel.class)
				.put((short) 258, SeleaPlateReaderSearchPanel.class)
				.put((short) 145, FdCp01DeviceSearchPanel.class)
				.put((short) 10, FdDa01DeviceSearchPanel.class)
				.put((short) 84, FdDa02DeviceSearchPanel.class)
				.put((short) 153, FdDa03DeviceSearchPanel.class)
				.put((short) 83, FdLn01ADeviceSearchPanel.class)
				.put((short) 87, FdLn01BDeviceSearchPanel.class)
				.put((short) 89, FdLn01CDeviceSearchPanel.class)
				.put((short) 90, FdLn01DDeviceSearchPanel.class)
				.put((short) 91, FdLn01EDeviceSearchPanel.class)
				.put((short) 110, FdLn01FDeviceSearchPanel.class)
				.put((short) 162, EmbeddedFdIoxSearchPanel.class)
				.put((short) 163, EmbeddedFdIoxOnXPTSearchPanel.class)
				.put((short) 177, VirtualIOSearchPanel.class)
				.put((short) 6, InputSearchPanel.class)
				.put((short) 7, OutPutSearchPanel.class)
				.put((short) 2, ZoneSearchPanel.class)
				.put((short) 86, FdBc01DeviceSearchPanel.class)
				.put((short) 182, FdBc02DeviceSearchPanel.class)
				.put((short) 59, ArcoDeviceSearchPanel.class)
				.put((short) 70, ChorusDevice3270SearchPanel.class)
				.put((short) 103, KeyWatcherSearchPanel.class)
				.put((short) 67, TcaDeviceSearchPanel.class)
				.put((short) 58, TlaDeviceSearchPanel.class)
				.put((short) 92, Tsta31SearchPanel.class)
				.build();
			
		
		// Ordering.explicit compares keys by their position in panelClasses, not by value: 3 is
		// listed before 1, so 3 sorts first and its card comes first. A key that is missing from
		// that list cannot be compared and would throw. Every code put into this map is first
		// checked against panelClasses or taken from its key set.
		panels = new TreeMap<Short, CardPanePanel>(
				Ordering.explicit(panelClasses.keySet().asList())
			);
	}
	
	/**
	 * Must run before startApplication and getPanel, since it creates the scroll pane and decides
	 * which types get cards.
	 */
	public void init() {
		scroll = new JScrollPane();

		// Starts as every mapped type, so if the query fails, every mapped type still gets a card.
		Set<Short> keys = panelClasses.keySet();
		try {
			// Find out which control object types are used
			Criteria crit = Query.criteriaFor(XatlasControllableObject.class)
					.setProjection(Projections.projectionList()
							.add(Projections.groupProperty("type"))
						);
	
			// Lists.transform gives a lazy view of the query rows; newHashSet copies the converted
			// codes, and duplicates collapse.
			Set<Short> typeSet = Sets.newHashSet(Lists.transform(ServiceManager.instance().query(crit),
					new Function<CriteriaResultsDTO, Short>() {
						@Override
						public Short apply(CriteriaResultsDTO input) {
							// Column 0 is the only projected value, the grouped "type" property,
							// and it is cast to Short.
							return (Short) input.getColumns()[0];
						}
					}
				));
			
			// Get the intersection of the objects we show cards for and the ones used
			keys = Sets.intersection(keys, typeSet);
		} catch (RemoteException e) {
			// The failure is only logged, and init carries on with the unfiltered key set.
			GuiLogger.error(ConfigurationPhisicalApplication.class, "Failed to query available types.");
		}

		// Locking on panels matches startApplication and objectChanged, so placeholders are never
		// added while those methods read or rebuild the map.
		synchronized (panels) {
			for(Short bt: keys) {
				// A null value marks a type that is in use but has no panel yet; startApplication
				// fills it in.
				panels.put(bt, null);
			}
		}
	}
	
	/**
	 * Returns a configured panel for the type, or null when the user lacks the general view right,
	 * when the type has no mapped class, when the type's own view right is missing, or when the
	 * panel cannot be instantiated.
	 */
	private SearchPanel createPanel(Short type) {
		Class<? extends SearchPanel> panelClass;
		
		// The right is checked on every call, so a panel created later by objectChanged reflects
		// the rights at that moment.
		if(!ServiceManager.instance().hasRight((short) 27, "application.SRCApplication.PCC.view"))
			return null;
		
		panelClass = panelClasses.get(type);
		
		// Both the mapping and the per-type right must hold; either failing yields null rather
		// than an exception.
		if(panelClass != null && VisibilityUtils.hasViewRight(type)) {
			try {
				// Class.newInstance needs an accessible no-argument constructor; any exception it
				// raises is caught below.
				SearchPanel p = panelClass.newInstance();
				p.setShowBottomPanel(true);
				p.setShowCenterButton(true);
				return p;
			} catch(Exception ex) {
				// Only the message is logged, and a null panel results, so one broken panel class
				// leaves the other cards working.
				GuiLogger.error(this.getClass(), ex.getMessage());
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Returns null before init and after destroy.
	 */
	public JComponent getPanel() {
		return scroll;
	}

	/**
	 * Releases the cards and the scroll pane; the panels map and the constructed flag are left as
	 * they are.
	 */
	public void destroy() {
		if(cards != null) {
			cards.destroy();
			cards = null;
		}
		scroll.removeAll();
		scroll = null;
	}
	
	/**
	 * Runs its body only on the first call; later calls return at once.
	 */
	public void startApplication() {
		if(!constructed) {
			synchronized (panels) {
					// Setting values through the entries replaces placeholders in place without
					// changing keys, so the map's order is kept.
					for(Map.Entry<Short, CardPanePanel> entry : panels.entrySet()) {
						entry.setValue(
								createPanel(entry.getKey())
							);
					}
					
					// The pane receives the panels in the explicit order, including any null
					// values from createPanel.
					cards = new CardsTogglePane(application, panels.values());
					scroll.setViewportView(cards);
			}

			// Set outside the lock, after the cards are in place.
			constructed = true;
		}
	}

	@Override
	public void objectChanged(ObjectChangeEvent evt) {
		// Events whose type code is 2 are ignored; any other code may add a card.
		if(evt.getEventType() == 2) {
			return;
		} else {
			Short bt = evt.getBeanType();

			// Checking the mapping first skips unmapped types and also keeps the TreeMap
			// comparator from ever seeing an unknown key.
			if(!panelClasses.containsKey(bt)) {
				return;
			} else {
				synchronized (panels) {
					// A type that already has an entry causes no work, so only the first object
					// reported for a new type changes anything.
					if(!panels.containsKey(bt)) {
						// After construction, the new panel is created at once and the whole card
						// pane is rebuilt from the updated map, so the new card takes its ordered
						// place among the others.
						if(constructed) {
							SearchPanel pnl = createPanel(bt);
							panels.put(bt, pnl);

							cards = new CardsTogglePane(application, panels.values());
							scroll.setViewportView(cards);
						} else {
							// Before construction only a placeholder is added, and
							// startApplication fills it along with the rest.
							panels.put(bt, null);
						}
					}
				}
			}
		}		
	}

	/**
	 * Acts only on the result list of the currently selected card, so the object stays in the
	 * lists of any other cards.
	 */
	public void removeResult(BaseDescriptor obj) {
		((SearchPanel)cards.getSelectedCard().getComponent()).getResultList().removeResult(obj);
	}
}
