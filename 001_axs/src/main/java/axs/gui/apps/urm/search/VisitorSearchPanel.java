/*
 * Builds the visitor search screen from three input panels: a base panel with selectable options,
 * an advanced filters panel, and a custom panel with only a text field. For the base and custom
 * panels it turns the typed text into two forms. One is a Criteria query over Visitor: a
 * case-insensitive prefix match, sorted by lastname, then firstname, then identifier. The other is
 * a VisitorFilter holding the comma-separated values. The criteria and filter builders read the
 * panels that the create*SearchOptionsPanels methods store in fields, so those panels must exist
 * first. register and unregister add the filters panel to ServiceManager alongside the
 * superclass's own registration.
 */
package axs.gui.apps.urm.search;

import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.search.panel.tiny.VisitorTinyPanel;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.VisitorFilter;
import axs.xatlas.Visit;
import axs.xatlas.Visitor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.Subqueries;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class VisitorSearchPanel extends UrmSearchPanel {
	private static final long serialVersionUID = -5509344078799920467L;
	private VisitorTinyPanel visitorPanel;
    private FiltersTinyPanel filtersPanel;
    private UrmTinyPanel tinyPanel;
    
    public VisitorSearchPanel() {
        super(getNewItems(
        		new String[]{"TinyPanel.lastnameSearch"})
        	);
        setName("SearchPanel.visitors");
    }
    
    /**
     * Bean type code handed to the advanced filters panel and stamped on every VisitorFilter this
     * class builds.
     */
    public short getSearchBeanType() {
        return 33;
    }
    
    public void refresh() {
        super.refresh();
    }
    
    public void register() {
        super.register();
        ServiceManager.instance().register(this.filtersPanel);
    }
    
    public void unregister() {
        super.unregister();
        ServiceManager.instance().unregister(this.filtersPanel);
    }
    
    public void destroy() {
        // Panels may not have been built yet, hence the null checks; this detaches the listener
        // that was attached when each panel was created.
        if (this.visitorPanel != null) this.visitorPanel.removeDefaultActionListener(getRightAction());
        if (this.tinyPanel != null) this.tinyPanel.removeDefaultActionListener(getRightAction());
        super.destroy();
    }
    
    protected JComponent[] createBaseSearchOptionsPanels() {
        List list = new ArrayList();
        list.add(this.visitorPanel = new VisitorTinyPanel());
        this.visitorPanel.setDefaultActionListener(getRightAction());
        return (JComponent[])list.toArray(new JComponent[list.size()]);
    }
    
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        List list = new ArrayList();
        list.add(this.filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this));
        return (JComponent[])list.toArray(new JComponent[list.size()]);
    }
    
    /**
     * Maps the base panel's option code to the Visitor property to match: 3 gives lastname and 4
     * gives society. Any other code yields null, which createBaseSearchCriteria then passes to
     * ilike as the property.
     */
    protected String getSelectedOptionProperty() {
    	switch (this.visitorPanel.getSelectedOption()) {
    	case 3:
    		return "lastname";
    	case 4:
    		return "society";
    	default:
    		return null;
    	}
    }
    
    public Criteria createBaseSearchCriteria() {
        Criteria criteria = Query.criteriaFor(Visitor.class);
        String searchString = StringUtils.check(this.visitorPanel.getText()).trim();
        // Blank or whitespace-only text adds no restriction, so every visitor matches apart from
        // the ongoing-visit filter.
        if (searchString.length() > 0) {
        	// START with ilike makes a case-insensitive prefix match, e.g. "du" on lastname
        	// matches "Dupont" but not "Ledu".
        	criteria.add(Restrictions.ilike(getSelectedOptionProperty(), searchString, MatchMode.START, false));
        }
        // Keeps visitors whose id appears among Visit rows that have a start time but no end time.
        if (this.visitorPanel.onlyOnGoing()) {
        	Criteria subCriteria = Query.criteriaFor(Visit.class);
        	subCriteria.add(Restrictions.isNotNull("visitStart"));
        	subCriteria.add(Restrictions.isNull("visitEnd"));
        	subCriteria.setProjection(Projections.property("visitor.id"));
        	subCriteria.setAlias("open_visit");
        	criteria.add(Subqueries.propertyIn("id", subCriteria));
        }
        // Three sort keys give a stable order when several visitors share a last name.
        criteria.addOrder(Query.asc("lastname"));
        criteria.addOrder(Query.asc("firstname"));
        criteria.addOrder(Query.asc("identifier"));
        return criteria;
    }
    
    public Filter createBaseSearchFilter() {
        VisitorFilter filter = new VisitorFilter();
        // Splits on commas, trims each piece and drops empty ones, e.g. " Smith, ,Jones " becomes
        // ["Smith", "Jones"]; empty text gives an empty array.
        String[] values = (String[])Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults().split(this.visitorPanel.getText()), String.class);
        filter.setParameterType(this.visitorPanel.getSelectedOption());
        filter.setParameter(values);
        filter.setBeanType(getSearchBeanType());
        // Visit flag is 1 only when the ongoing-only box is checked, otherwise 0.
        filter.setVisit((byte)(this.visitorPanel.onlyOnGoing() ? 1 : 0));
        return filter;
    }
    
    public Criteria createSpecificAdvancedFilter() {
        // Null until the advanced panel has been created.
        if (this.filtersPanel == null) return null;
        return this.filtersPanel.getCriteria();
    }
    
    public int getSearchCompanyId() {
        return 0;
    }
    
    protected JComponent[] createCustomSearchOptionsPanels() {
        List list = new ArrayList();
        // Anonymous panel with no radio or combo options, leaving only the text field that the
        // custom filter and criteria read.
        this.tinyPanel = new UrmTinyPanel() {
			private static final long serialVersionUID = -238205012324606760L;

			protected JRadioButton[] getRadioOptions() {
                return null;
            }
            
            protected JComboBox[] getComboOptions() {
                return null;
            }
        };
        this.tinyPanel.setDefaultActionListener(getRightAction());
        this.tinyPanel.setDisabledFlagVisible(false);
        list.add(this.tinyPanel);
        return (JComponent[])list.toArray(new JComponent[list.size()]);
    }
    
    protected Filter createCustomSearchFilter() {
        VisitorFilter filter = new VisitorFilter();
        String[] values = (String[])Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults().split(this.tinyPanel.getText()), String.class);
        // Fixed option code 3, the same code getSelectedOptionProperty maps to lastname, which
        // matches the lastname-only query in createCustomSearchCriteria.
        filter.setParameterType((byte) 3);
        filter.setParameter(values);
        filter.setBeanType(getSearchBeanType());
        filter.setVisit((byte) 0);
        return filter;
    }
    
    public Criteria createCustomSearchCriteria() {
        Criteria criteria = Query.criteriaFor(Visitor.class);
        String searchString = StringUtils.check(this.tinyPanel.getText()).trim();
        if (searchString.length() > 0) {
        	criteria.add(Restrictions.ilike("lastname", searchString, MatchMode.START, false));
        }
        criteria.addOrder(Query.asc("lastname"));
        criteria.addOrder(Query.asc("firstname"));
        criteria.addOrder(Query.asc("identifier"));
        return criteria;
    }
}
