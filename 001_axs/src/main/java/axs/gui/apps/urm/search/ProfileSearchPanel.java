/*
 * A profile search panel (bean type 15) that turns one text field into either a criteria query on
 * Profile or a ProfileFilter. An advanced filters panel returns its criteria through
 * createSpecificAdvancedFilter. The text panel is created with the base options and fires the
 * inherited right action as its default action.
 */
package axs.gui.apps.urm.search;

import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.ProfileTinyPanel;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.ProfileFilter;
import axs.xatlas.Profile;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

public class ProfileSearchPanel extends UrmSearchPanel
{
	private final static long serialVersionUID = 1022774251369683661l;
	@SuppressWarnings("unused")
	private final Logger logger = GuiLogger.getLogger(getClass());
	private ProfileTinyPanel prPanel;
	private FiltersTinyPanel filtersPanel;
		
	public ProfileSearchPanel()
	{
		setName("SearchPanel.profile");
	}

	public short getSearchBeanType() 
	{
		return 15;
	}

	public void refresh() 
	{
		super.refresh();
	}

    public void register()
    {
    	super.register();
    }

    public void unregister()
    {
    	super.unregister();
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
		prPanel = new ProfileTinyPanel();
		prPanel.setDefaultActionListener(getRightAction());
		panels.add(prPanel);
		return panels.toArray(new JComponent[panels.size()]);
	}

	protected JComponent[] createAdvancedSearchOptionsPanels()
	{
		List<JComponent> panels = new ArrayList<JComponent>();
		filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this); 	
		panels.add(filtersPanel);
		return panels.toArray(new JComponent[panels.size()]);
	}
	
	protected String getSelectedOptionProperty()
	{
		// Only option 1 maps to a property, "name"; any other code returns null.
		switch(prPanel.getSelectedOption())
		{
		case 1:
			return "name";
		}
		return null;
	}

	public Criteria createBaseSearchCriteria()
	{
		Criteria criteria = null;
		criteria = Query.criteriaFor(Profile.class);
		criteria.setAlias("profile");
			
		// The text is trimmed, and blank text adds no restriction, so every profile is listed,
		// sorted by name.
		String pattern = StringUtils.check(prPanel.getText()).trim();
		if(pattern.length() > 0)
		{
			// The match starts at the beginning of the property. For example, "pa" keeps profiles
			// whose name begins with "pa".
			criteria.add(Restrictions.ilike(getSelectedOptionProperty(), pattern, MatchMode.START, false));
		}
		criteria.addOrder(Query.asc("name"));
		return criteria;
	}

	public Filter createBaseSearchFilter()
	{
		ProfileFilter filter = new ProfileFilter();
		// The filter receives the text untrimmed, unlike the criteria path above, which trims it.
		filter.setName(prPanel.getText());
		filter.setBeanType(getSearchBeanType());	
		return filter;
	}
	
	@Override
	public Criteria createSpecificAdvancedFilter() 
	{
		// Returns null until createAdvancedSearchOptionsPanels has run.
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
