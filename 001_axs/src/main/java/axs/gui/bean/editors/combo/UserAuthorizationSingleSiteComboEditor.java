/*
 * Single-site authorization picker whose entries are the default site's authorization descriptors
 * plus a none entry. Its value is an AuthorizationsList holding the selected id under the default
 * site. getComboValues reloads through loadAuthorizations, which queries the service, filters and
 * sorts by site, and caches the array and an id lookup map in static fields shared by every
 * instance. setValue resolves ids through that map, so the entries must be loaded first. build
 * passes this editor to register, and objectChanged refreshes the entries and restores the
 * selection when bean type 39 changes.
 */
package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.XamUtilities;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.renderer.BaseDescriptorComboRenderer;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.query.AuthFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.ListCellRenderer;

import org.apache.commons.collections.CollectionUtils;

public class UserAuthorizationSingleSiteComboEditor extends ComboEditor
    implements ObjectChangeListener {

    /**
     * Entries are only added, so ids from earlier loads stay resolvable.
     */
    static HashMap<Integer, BaseDescriptor> auths = new HashMap<Integer, BaseDescriptor>();
    /**
     * Holds the latest loaded entries, none entry included; stays null until a load succeeds.
     */
    static BaseDescriptor[] comboValues;

    @Override
    public void build() {
        super.build();
        register(this);
    }

    protected short getComboBeanType() {
        return 39;
    }

    private void loadAuthorizations() {
        Collection authCollection = CollectionUtils.EMPTY_COLLECTION;
        try {
            Filter filter = new AuthFilter();
            // The site is set on the query filter and checked again in filterBySite, which also
            // sorts the result.
            filter.setSite(XamUtilities.getDefaultSiteId());
            authCollection = ServiceManager.instance()
                .readDescriptor((short)39, filter);
            comboValues =
                GuiUtils.toArrayWithNone(
                    filterBySite(authCollection, XamUtilities.getDefaultSiteId()));

            for (int i = 0; i < comboValues.length; i++) {
                auths.put(comboValues[i].getId(), comboValues[i]);
            }
        } catch (RemoteException ex) {
            // On a remote failure the error is logged, and the static caches keep their previous
            // contents.
            GuiLogger.error(UserAuthorizationSingleSiteComboEditor.class, ex.getMessage());
        }
    }

    private Collection filterBySite(final Collection authCollection, final int defaultSiteId) {
        final List filteredCollection = new ArrayList();
        for (Iterator it = authCollection.iterator(); it.hasNext();) {
            BaseDescriptor obj = (BaseDescriptor)it.next();
            // Keeps only descriptors whose site equals the default site id; the list is then
            // sorted with the descriptor comparator before the none entry is added.
            if (obj.getSite() == defaultSiteId) {
                filteredCollection.add(obj);
            }
        }
        Collections.sort(filteredCollection, ComparatorFactory.getDescriptorComparator());

        return filteredCollection;
    }

    protected ListCellRenderer getRenderer() {
        return new BaseDescriptorComboRenderer();
    }

    protected Object[] getComboValues() {
        // Every call queries the service again instead of reusing the static cache.
        loadAuthorizations();
        return comboValues;
    }

    protected int getPreferredWidth() {
        return 250;
    }

    @Override
    public Object getValue() {
        // With nothing selected, an empty list is returned rather than null; a selection yields
        // its id under the default site.
        AuthorizationsList authList = new AuthorizationsList();
        BaseDescriptor authDescr = (BaseDescriptor)combo.getSelectedItem();
        if (authDescr != null) {
            authList = new AuthorizationsList();
            authList.addAuthorization(XamUtilities.getDefaultSiteId(), authDescr.getId());
        }
        return authList;
    }

    @Override
    public void setValue(Object value) {
        Set selectedAuthorizations =
            ((AuthorizationsList)value)
                .getAuthorization(XamUtilities.getDefaultSiteId());
        Object descr = null;
        // Only the first id in the default site's set is used; other sites in the list are
        // ignored.
        if (selectedAuthorizations != null && !selectedAuthorizations.isEmpty()) {
            Iterator it = selectedAuthorizations.iterator();
            if (it.hasNext()) {
                int authId = (Integer)it.next();
                descr = auths.get(authId);
            }
        } else {
            // A null or empty set selects the none dummy descriptor.
            descr = GuiUtils.getNoneDummyDescriptor();
        }
        // When the id is unknown to auths, descr stays null and the selection fails. For a bean
        // that is not new, this logs a warning and marks the property changed unless the editor is
        // read-only.
        if (!GuiUtils.selectValue(combo, descr) && !BeanUtils.isNew(getBean())) {
            GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
            if (!isReadOnly()) {
                setPropertyChanged(true);
            }
        }
    }

    @Override
    public void objectChanged(ObjectChangeEvent e) {
        selectedObjectChanged(e, getComboBeanType());
    }

    protected void selectedObjectChanged(final ObjectChangeEvent e, short objectType) {
        if (e.getBeanType() == objectType) {
            // The current value is read before the refresh because refreshing replaces the combo
            // entries; setValue then reselects it while setInternalChange is true.
            Object selectedObj = getValue();
            //combo values must be refreshed
            refreshComboValues();
            setInternalChange(true);
            setValue(selectedObj);
            setInternalChange(false);
        }
    }
}
