/*
 * Builds a search panel for one bean type: an editable bean-detail panel, an optional grid-snap
 * panel and a list of every descriptor of that type. The superclass asks the create overrides for
 * buttons, option panels and the result list, and this class fills them from the type and the
 * user's rights. refresh() and matching ObjectChangeEvents reload the list through a background
 * worker, which hides the list while reading and shows it again with results or an error dialog.
 * setDataFromBean and getDataToBean copy fields between a bean and the detail panel, whose changed
 * flag reports pending edits.
 */
package axs.gui.search.panel;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.GridSnapController;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchPanelAddListener;
import axs.gui.search.SearchPanelSaveListener;
import axs.gui.search.panel.tiny.ExtendedBeanTinyPanel;
import axs.gui.search.panel.tiny.GridSnapTinyPanel;
import axs.gui.util.SwingWorker;
import axs.gui.util.VisibilityUtils;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.LayoutBean;

import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Refreshable search panel
 *
 */
public class RefreshableSearchPanel extends SearchPanel implements ObjectChangeListener, IRefreshableSearchPanel {

    private static final long serialVersionUID = -7770888417596061021L;

    /**
     * Same object that createResultsList returns to the superclass.
     */
    private SearchList list;
    private short beanType;
    private ExtendedBeanTinyPanel beanPanel;
    private GridSnapTinyPanel gridPanel;

    private boolean hideGridSnap;

    /**
     * Constructor
     * 
     * @param beanType
     */
    public RefreshableSearchPanel(short beanType) {
        // Both fields are set before showPanel(), since createTopOptionsPanels reads beanType and
        // the hideGridSnap flag when it builds the option panels.
        this.beanType = beanType;
        this.hideGridSnap = false;
        showPanel();
    }

    /**
     * Constructor
     * 
     * @param beanType
     * @param hideGridSnap 
     */
    public RefreshableSearchPanel(short beanType, boolean hideGridSnap) {
        this.beanType = beanType;
        this.hideGridSnap = hideGridSnap;
        showPanel();
    }

    @Override
    protected JButton createLeftButton() {
        // Returns null when the user lacks the add right for this type, so no create button is
        // offered.
        if(VisibilityUtils.hasAddRight(getSearchBeanType())) {
            return new JButton(ResourceManager.getString("create"));
        }
        return null;
    }

    @Override
    protected ActionListener createLeftAction() {
        return new SearchPanelAddListener(this);
    }

    @Override
    protected JButton createRightButton() {
        // Uses a different check from the left button, ServiceManager's "add" right, so either
        // button can exist without the other.
        if(ServiceManager.instance().hasRight(getSearchBeanType(), "add")) { //$NON-NLS-1$
            return new JButton(ResourceManager.getString("save"));
        }
        return null;
    }

    @Override
    protected ActionListener createRightAction() {
        return new SearchPanelSaveListener();
    }

    @Override
    protected JButton createCenterButton() {
        return null;
    }

    @Override
    protected ActionListener createCenterAction() {
        return null;
    }

    @Override
    protected JComponent[] createBottomOptionsPanels() {
        return null;
    }

    @Override
    protected JComponent[] createTopOptionsPanels() {
        ArrayList<JComponent> list = new ArrayList<JComponent>();
        
        // beanPanel is always created and comes first. gridPanel stays null when grid snap is
        // hidden, which is why setGridController and setGridSnapPanelVisible check it for null.
        beanPanel = new ExtendedBeanTinyPanel(beanType);
        list.add(beanPanel);

        if(!isHideGridSnap()) {
            gridPanel = new GridSnapTinyPanel();
            list.add(gridPanel);
        }

        return list.toArray(new JComponent[list.size()]);
    }

    @Override
    public short getSearchBeanType() {
        return beanType;
    }

    @Override
    public SearchFilter createSearchFilter() {
        return null;
    }

    @Override
    public void refresh() {
        // The detail panel refreshes right away, while the list reload only starts a worker and
        // returns before the data arrives.
        if(beanPanel != null) {
            beanPanel.refresh();
        }

        refreshResultsList();
    }

    /**
     * Refresh/populate the results list with the descriptors of the searched bean type
     */
    private void refreshResultsList() {
        // Does nothing when there is no result list. Each call starts a separate worker, so close
        // calls each read the descriptors again.
        if(getResultList() == null) {
            return;
        }
        new SearchListRefreshWorker().start();
    }

    @Override
    public void register() {
        // Registers the detail panel and then this panel; unregister removes the same two, so the
        // calls should stay paired.
        ServiceManager.instance().register(beanPanel);
        ServiceManager.instance().register(this);
    }

    @Override
    public void unregister() {
        ServiceManager.instance().unregister(beanPanel);
        ServiceManager.instance().unregister(this);
    }

    /**
     * Populates the panel with data from the specified <code>bean</code>
     * 
     * @param bean
     */
    public void setDataFromBean(ExtCoreBean bean) {
        if(beanPanel != null) {
            // A null bean clears the panel: text fields get "" and the company, site, area and
            // layer ids get 0.
            beanPanel.setBeanName(bean == null ? "" : bean.getName()); //$NON-NLS-1$
            beanPanel.setBeanDescription(bean == null ? "" : bean.getDescription()); //$NON-NLS-1$
            beanPanel.setCompany(bean == null ? 0 : bean.getCompany());
            beanPanel.setSite(bean == null ? 0 : bean.getSite());
            beanPanel.setArea(bean == null ? 0 : bean.getArea());
            beanPanel.setLayer(bean == null ? 0 : bean.getLayer());
            // 81 is the layout bean type
            if(beanType == 81) {
                // Casts to LayoutBean, so for this type the bean passed in must be a LayoutBean or
                // null.
                beanPanel.setUserType(
                        bean == null ? 0 : ((LayoutBean) bean).getSubType());
            }
        }
        
        SearchList resultList = getResultList();
        // The list selection is changed only for a non-null bean, so clearing the panel leaves the
        // current selection as it is.
        if(resultList != null && bean != null) {
            resultList.setSelectedDescriptor(bean.getType(), bean.getId());
        }
    }
    
    /**
     * Sets data from panel to specified <code>bean</code>
     * 
     * @param bean
     * @throws InvalidParametersException
     */
    public ExtCoreBean getDataToBean(ExtCoreBean bean) throws InvalidParametersException {
        // Writes into the bean it is given and returns that same instance. Company, site, area and
        // layer are stored by id, so each panel getter must return an object here.
        bean.setName(beanPanel.getBeanName());
        bean.setDescription(beanPanel.getBeanDescription());
        bean.setCompany(beanPanel.getCompany().getId());
        bean.setSite(beanPanel.getSite().getId());
        bean.setArea(beanPanel.getArea().getId());
        bean.setLayer(beanPanel.getLayer().getId());

        return bean;
    }

    @Override
    public void objectChanged(ObjectChangeEvent event) {
        // Events for other bean types are ignored, so only changes to the type shown in this panel
        // reload the list.
        if(event.getBeanType() == getSearchBeanType()) {
            refreshResultsList();
        }
    }

    /**
     * Returns whether user has performed any updates on a bean
     */
    public boolean isChanged() {
        return beanPanel.isChanged();
    }

    /**
     * Resets changed flags for all panels
     */
    public void resetChanges() {
        beanPanel.resetChangedFlag();
    }

    @Override
    protected SearchList createResultsList() {
        list = new SearchList();
        // Ten rows at 20 pixels each gives a visible list height of 200 pixels.
        list.setVisibleRowCount(10);
        list.setFixedCellHeight(20);
        return list;
    }

    /**
     * Set grid controller
     * 
     * @param controller
     */
    public void setGridController(GridSnapController controller) {
        if(gridPanel != null) {
            gridPanel.setController(controller);
        }
    }
    
    /**
     * Shows/hides grid snap panel
     * 
     * @param flag
     */
    public void setGridSnapPanelVisible(boolean flag) {
        if(gridPanel != null) {
            gridPanel.setVisible(flag);
        }
    }

    class SearchListRefreshWorker extends SwingWorker {

        /**
         * Set by construct when the read fails and read by finished to pick the error branch.
         */
        private RemoteException error;

        @Override
        public void finished() {
            // A non-null result shows the list with the new data. A null result with a stored
            // error shows the list and an error dialog. A null result with no error leaves the
            // list hidden.
            Collection value = (Collection)getValue();
            if(value != null) {
                setResults(value);
                setResultsListVisible(true);
            } else if(error != null) {
                setResultsListVisible(true);
                AxsDialogs.errorLoading(GuiManager.getFrame(), getSearchBeanType(), error);
            }
        }

        @Override
        public Object construct() {
            Collection list = null;

            try {
                // The list is hidden before the remote read and shown again only by finished.
                setResultsListVisible(false);
                list = ServiceManager.instance().readDescriptor(getSearchBeanType());
            } catch(RemoteException e) {
                // The exception is kept rather than rethrown, so construct returns null and
                // finished reports the failure.
                error = e;
            }

            return list;
        }
    }

    @Override
    public int getSearchModeId() {
        // Always 0 for this panel.
        return 0;
    }

    /**
     * @return the hideGridSnap
     */
    public boolean isHideGridSnap() {
        return hideGridSnap;
    }

    /**
     * @param hideGridSnap the hideGridSnap to set
     */
    public void setHideGridSnap(boolean hideGridSnap) {
        // Only stores the flag; panels that createTopOptionsPanels has already built are not added
        // or removed.
        this.hideGridSnap = hideGridSnap;
    }
}
