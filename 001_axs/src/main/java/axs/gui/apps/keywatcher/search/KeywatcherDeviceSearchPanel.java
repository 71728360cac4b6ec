/*
 * Configures a keywatcher device search with no advanced, base or custom option panels, so a
 * search rests on the base filter alone. Each call to the base filter method builds a new filter
 * whose disused policy follows the application-wide hide-disused setting at that moment.
 */
package axs.gui.apps.keywatcher.search;

import axs.gui.apps.urm.search.UrmSearchPanel;
import axs.gui.managers.ApplicationManager;
import axs.wsm.data.query.DisusedFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.KeyWatcherDeviceFilter;

import javax.swing.JComponent;

/**
 * <b>Description:</b>
 * <p>
 * A search panel for Access Pro keywatchers.
 * </p>
 */
public class KeywatcherDeviceSearchPanel
	extends UrmSearchPanel {
	private static final long serialVersionUID = -3996683587274652254L;

    public KeywatcherDeviceSearchPanel() {
        setName("SearchPanel.keywatcherDevices");
	}
	
    /////////////////////// UI STUFF //////////////////////////

    /**
     * @see UrmSearchPanel#isAdvancedSearchEnabled()
     */
    @Override
    public boolean isAdvancedSearchEnabled() {
        // Advanced search is reported as off, matching the empty advanced option array below.
        return false;
	}

    /**
     * @see UrmSearchPanel#createAdvancedSearchOptionsPanels()
     */
	@Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        return new JComponent[] { };
	}

    ////////////// FILTER STUFF ////////////////
    /**
     * @see UrmSearchPanel#createBaseSearchFilter()
     */
	@Override
    protected Filter createBaseSearchFilter() {
        // A fresh filter per call means a change to the hide-disused setting applies to the next
        // search without rebuilding the panel.
        KeyWatcherDeviceFilter filter = new KeyWatcherDeviceFilter();
        // If we are supposed to hide disused devices
		if (ApplicationManager.isHideDisused()) {
            // Only devices not marked disused will match.
            filter.setDisusedPolicy(DisusedFilter.DisusedPolicy.NOT_DISUSED);
        }
        else {
            // Disused state is ignored, so disused and in-use devices both match.
            filter.setDisusedPolicy(
              DisusedFilter.DisusedPolicy.DISUSED_DONT_CARE);
        }
        return filter;
	}

    /**
     * @see UrmSearchPanel#createBaseSearchOptionsPanels()
     */
	@Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        return new JComponent[] {};
	}

    /**
     * @see UrmSearchPanel#getSearchBeanType()
     */
    @Override
    public short getSearchBeanType() {
        return 103;
	}

	/**
	 * @see UrmSearchPanel#createCustomSearchOptionsPanels()
	 */
	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
        // Returns null rather than the empty array used by the base and advanced option methods.
        return null;
	}

	/**
	 * @see UrmSearchPanel#createCustomSearchFilter()
	 */
	@Override
	protected Filter createCustomSearchFilter() {
        return null;
	}
}
