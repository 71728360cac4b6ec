/*
 * Builds the selected-user search form of the analyser, which has no advanced search, and converts
 * what the user enters into a SelectedUserFilter. createBaseSearchOptionsPanels creates the user,
 * selector and selection-end panels and keeps them in fields. createSpecificBaseFilter reads those
 * fields later, so the panels must be created first. The user and selector panels are left out
 * when their constructors throw RightException, and both are checked for null before use. Only the
 * selector panel is refreshed and registered with the ServiceManager.
 */
package axs.gui.apps.analyser.search.selectedUser;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.SelectionEndTinyPanel;
import axs.gui.search.panel.tiny.SelectorTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.SelectedUserFilter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class SelectedUserSearchPanel extends AnalyserSearchPanel {

    private static final long serialVersionUID = 6380496006673349524L;

    private UserTinyPanel userPanel;
    private SelectionEndTinyPanel selectionEndPanel;
    private SelectorTinyPanel selectorPanel;

    public SelectedUserSearchPanel() {
        this.setName("SearchPanel.selectedUser");
    }

    @Override
    public boolean isAdvancedSearchEnabled() {
        return false;
    }

    @Override
    public short getSearchBeanType() {
        return 158;
    }

    // just refresh the selector tiny panel
    public void refresh() {
        if (selectorPanel != null) {
            selectorPanel.refresh();
        }
    }

    @Override
    public void register() {
        ServiceManager.instance().register(selectorPanel);
    }

    @Override
    public void unregister() {
        ServiceManager.instance().unregister(selectorPanel);
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        List list = new ArrayList();

        // If UserTinyPanel construction throws RightException, userPanel stays null and no user
        // condition is ever added.
        try {
            userPanel = new UserTinyPanel(true, true);
            userPanel.setDefaultActionListener(getRightAction());
            list.add(userPanel);
        }
        catch (RightException re) {
        }

        try {
            selectorPanel = new SelectorTinyPanel();
            list.add(selectorPanel);
        }
        catch (RightException re) {
        }

        // This panel is created unconditionally but is still checked for null in
        // createSpecificBaseFilter.
        selectionEndPanel = new SelectionEndTinyPanel();
        list.add(selectionEndPanel);

        // add the inherited search option panels
        JComponent[] superObjects = super.createBaseSearchOptionsPanels();
        // Inherited panels are added after the three selected-user panels.
        for (int i = 0; i < superObjects.length; i++) {
            list.add(superObjects[i]);
        }

        return (JComponent[]) list.toArray(new JComponent[list.size()]);
    }

    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Matches isAdvancedSearchEnabled returning false: no advanced panel is built and no
        // advanced criteria are returned.
        return null;
    }

    @Override
    public Criteria createSpecificAdvancedFilter() {
        return null;
    }

    protected TemporalDataFilter createSpecificBaseFilter() {
        SelectedUserFilter filter = new SelectedUserFilter();

        if (userPanel != null) {
            String userFilterText = userPanel.getUser();
            // String.split keeps inner empty parts and spaces but drops trailing empty ones, so
            // "a, b," gives {"a", " b"}.
            String[] splitted = userFilterText.split(",");
            // The user type is copied whenever the user panel exists, even when its text is empty;
            // the parameter type and values are added only for non-empty text.
            filter.setUserType(userPanel.getUserType());

            if (userFilterText != null && userFilterText.length() > 0) {
                filter.setUserParameterType(userPanel.getSelectedOption());
                filter.setUserParameter(splitted);
            }
        }

        if (selectorPanel != null) {
            BaseDescriptor selector = selectorPanel.getSelector();
            if (selector != null) {
                // A selector id of zero or below adds no selector condition.
                if (selector.getId() > 0) {
                    filter.setSelectorId(((Descriptor) selector).getId());
                }
            }
        }

        // A selection end status of 0 leaves that condition unset.
        if (selectionEndPanel != null && selectionEndPanel.getSelectionEndStatus() != 0) {
            filter.setSelectionEndStatus(selectionEndPanel.getSelectionEndStatus());
        }
        return filter;
    }

    // ///////////////////////////////////////
    // //// Must implement methods ///////////
    // ///////////////////////////////////////

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }
}
