/*
 * An operator search panel (bean type 18) that builds both a criteria query and a filter from the
 * same tiny panels. These are a text field with a match option, plus optional profile, visibility
 * and linked-user panels, each of which stays null if its constructor throws. Both builders check
 * the optional fields for null before reading them. The profile and visibility panels are
 * registered, unregistered and refreshed together with this panel. An advanced filters panel
 * supplies extra criteria through createSpecificAdvancedFilter.
 */
package axs.gui.apps.urm.search;

import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.OperatorProfileTinyPanel;
import axs.gui.search.panel.tiny.OperatorUserLinkedTinyPanel;
import axs.gui.search.panel.tiny.OperatorUserTinyPanel;
import axs.gui.search.panel.tiny.OperatorVisibilityTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.OperatorFilter;
import axs.xatlas.Operator;
import axs.xatlas.SystemUser;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.Subqueries;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class OperatorSearchPanel extends UrmSearchPanel
{
	private static final long serialVersionUID = -8782436445638828404l; 
	private OperatorUserTinyPanel opPanel;
	private OperatorProfileTinyPanel opProfilePanel;
	private OperatorVisibilityTinyPanel opVisibilityPanel;
	private OperatorUserLinkedTinyPanel opUserLinkedPanel;
	private FiltersTinyPanel filtersPanel;
		
	public OperatorSearchPanel()
	{
		setName("SearchPanel.operators");
	}

	public short getSearchBeanType() 
	{
		return 18;
	}

	public void refresh() 
	{
		super.refresh();
		// Either panel stays null if its constructor threw a RightException, so refresh skips it.
		if(opProfilePanel != null)
			opProfilePanel.refresh();
		if(opVisibilityPanel != null)
			opVisibilityPanel.refresh();
	}
	
    public void register()
    {
    	super.register();
    	ServiceManager.instance().register(opProfilePanel);
    	ServiceManager.instance().register(opVisibilityPanel);
    }

    public void unregister()
    {
    	super.unregister();
    	ServiceManager.instance().unregister(opProfilePanel);
    	ServiceManager.instance().unregister(opVisibilityPanel);
    }
    
    public void destroy()
    {
    	super.destroy();
     }
	
	protected JComponent[] createTopOptionsPanels() 
	{
		return null;
	}
	
	protected JComponent[] createBaseSearchOptionsPanels() 
	{
		List<JComponent> panels = new ArrayList<JComponent>();
		opPanel = new OperatorUserTinyPanel();
		opPanel.setDefaultActionListener(getRightAction());
		panels.add(opPanel);
		// If a panel constructor throws a RightException, the exception is logged and that panel
		// is left out, so the search still works without it. The linked-user panel below catches
		// any Exception.
		try
		{
			opProfilePanel = new OperatorProfileTinyPanel();
			panels.add(opProfilePanel);
		} 
		catch(RightException e){ GuiLogger.printEx(e); }
		
		try
		{
			opVisibilityPanel = new OperatorVisibilityTinyPanel();
			panels.add(opVisibilityPanel);
		} 
		catch(RightException e){ GuiLogger.printEx(e); }
		
		try
		{
			opUserLinkedPanel = new OperatorUserLinkedTinyPanel();
			panels.add(opUserLinkedPanel);
		} 
		catch(Exception e){ GuiLogger.printEx(e); }
		return panels.toArray(new JComponent[panels.size()]);
	}

	protected JComponent[] createAdvancedSearchOptionsPanels()
	{
		List<JComponent> panels = new ArrayList<JComponent>();
		// filtersPanel is created only here, so createSpecificAdvancedFilter returns null until
		// the advanced options have been built.
		filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this); 	
		panels.add(filtersPanel);
		return panels.toArray(new JComponent[panels.size()]);
	}
	
	protected String getSelectedOptionProperty()
	{
		// Option 1 searches by name and option 2 by description; any other code gives null.
		switch(opPanel.getSelectedOption())
		{
		case 1:
			return "name";
		case 2:
			return "description";
		}
		return null;
	}

	public Criteria createBaseSearchCriteria()
	{
		Criteria criteria = null;
		criteria = Query.criteriaFor(Operator.class);
		criteria.setAlias("operator");
			
		// The text is trimmed, so a field holding only spaces adds no text restriction.
		String pattern = StringUtils.check(opPanel.getText()).trim();
		if(pattern.length() > 0)
		{
			// The pattern is matched from the start of the chosen property (MatchMode.START). For
			// example, "adm" with option 1 keeps operators whose name begins with "adm".
			criteria.add(Restrictions.ilike(getSelectedOptionProperty(), pattern, MatchMode.START, false));
		}
		// Unless the panel includes disabled operators, only operators with enabled set to true
		// are kept.
		if(!opPanel.includeDisabled())
			criteria.add(Restrictions.eq("enabled", Boolean.TRUE));
		if(opUserLinkedPanel != null)
		{
			// keep only operators with (or without) an existing linked system user
			Criteria subCriteria = Query.criteriaFor(SystemUser.class);
			subCriteria.setAlias("user");
			// The subquery is correlated with the outer query through the "operator" alias set
			// above. It yields a systemUserId only when a SystemUser with that id exists.
			subCriteria.setProjection(Projections.property("operator.systemUserId"));
			subCriteria.add(Restrictions.eqProperty("user.id", "operator.systemUserId"));
			// Status 13 keeps operators whose systemUserId is in the subquery, and 14 keeps those
			// whose systemUserId is not. Any other status adds no restriction.
			switch(opUserLinkedPanel.getOpUserLinkedStatus())
			{
				case 13:
				{
					criteria.add(Subqueries.propertyIn("operator.systemUserId", subCriteria));
				}
				break;
				case 14:
				{
					criteria.add(Subqueries.propertyNotIn("operator.systemUserId", subCriteria));
					
				}
				break;
			}
		}
		// Results always come back sorted by name, ascending.
		criteria.addOrder(Query.asc("name"));
		return criteria;
	}

	public Filter createBaseSearchFilter()
	{
		OperatorFilter filter = new OperatorFilter();
		// With option 1 ("name") the text goes into the name field; with option 2 it goes into the
		// description field.
		if(getSelectedOptionProperty().equals("name")) 
			filter.setName(opPanel.getText());
		else 
			filter.setDescription(opPanel.getText());
		filter.setBeanType(getSearchBeanType());
		// The enabled flag uses 1 when disabled operators are included and 2 otherwise, the same
		// encoding as the meeting filter.
		if(opPanel.includeDisabled())
			filter.setEnabled((byte) 1);
		else
			filter.setEnabled((byte) 2);
		if(opProfilePanel != null)
			filter.setProfile(opProfilePanel.getSelected());
		if(opVisibilityPanel != null)
			filter.setVisibility(opVisibilityPanel.getSelected());
		// The linked-user status code, such as 13 or 14, is passed through unchanged.
		if(opUserLinkedPanel != null)
			filter.setThereSystemUserLinked(opUserLinkedPanel.getOpUserLinkedStatus());
		
		return filter;
	}
	
	@Override
	public Criteria createSpecificAdvancedFilter() 
	{
		// Returns null until the advanced options panel has been created.
		if(filtersPanel == null) return null;
		return filtersPanel.getCriteria();
	}
	
	@Override
	protected JComponent[] createCustomSearchOptionsPanels()
	{
		return null;
	}

	@Override
	protected Filter createCustomSearchFilter()
	{
		return null;
	}
	
}
