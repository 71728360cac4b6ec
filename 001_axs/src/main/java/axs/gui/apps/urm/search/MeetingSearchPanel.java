/*
 * A meeting search panel (bean type 134) with one tiny panel that supplies the text, the chosen
 * match field and two include flags, all of which become a MeetingFilter. The right action is
 * attached to that panel when the base options are built and detached again in destroy. The top,
 * advanced and custom parts and the center button are disabled.
 */
package axs.gui.apps.urm.search;

import axs.gui.search.panel.tiny.ExtMeetingTinyPanel;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.MeetingFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

public class MeetingSearchPanel extends UrmSearchPanel
{
	private static final long serialVersionUID = -2727466494928780910l;
	private ExtMeetingTinyPanel userPanel;
		
	public MeetingSearchPanel()
	{
		if(searchTypeCombo != null)
			searchTypeCombo.setVisible(false);
		setName("SearchPanel.meeting");
	}

	public short getSearchBeanType()
	{
		return 134;
	}

	public boolean isAdvancedSearchEnabled()
	{
		return false;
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
		// userPanel stays null if createBaseSearchOptionsPanels never ran, so the listener is
		// removed only when the panel exists.
		if(userPanel != null)
			userPanel.removeDefaultActionListener(getRightAction());
		super.destroy();
     }
	
	protected JComponent[] createTopOptionsPanels()
	{
		return null;
	}
	
	protected JComponent[] createBaseSearchOptionsPanels()
	{
		List<JComponent> panels = new ArrayList<JComponent>();
		userPanel = new ExtMeetingTinyPanel();
		userPanel.setDefaultActionListener(getRightAction());
		panels.add(userPanel);
		return panels.toArray(new JComponent[panels.size()]);
	}

	protected String getSelectedOptionProperty()
	{
		// Maps the option code chosen in the panel to a property path. For example, option 3 gives
		// "cards.clearCode", and any unlisted code, such as 4, gives null.
		switch(userPanel.getSelectedOption())
		{
		case 1:
			return "identifier";
		case 2:
			return "lastname";
		case 3:
			return "cards.clearCode";
		case 7:
			return "cards.technologies.code";
		}
		return null;
	}
	
	public Filter createBaseSearchFilter()
	{
		MeetingFilter filter = new MeetingFilter();
		filter.setName(userPanel.getText());
		// Each flag is sent as a byte: 1 when disabled meetings are to be included, 2 otherwise.
		// The concluded flag below uses the same encoding.
		if(userPanel.includeDisabled())
			filter.setEnabled((byte) 1);
		else
			filter.setEnabled((byte) 2);
	
		if(userPanel.includeConcluded())
			filter.setConcluded((byte) 1);
		else
			filter.setConcluded((byte) 2);
			
		return filter;
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels()
	{
		return null;
	}

	@Override
	protected JButton createCenterButton() 
	{
		return null;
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
