/*
 * A search panel for bean type 166 that offers a single text field and turns its text into a name
 * filter. The top, advanced and custom parts and the center button are all switched off by
 * returning null or false. Pressing the field's default action fires the inherited right action,
 * and refresh runs the search again through that same action.
 */
package axs.gui.apps.urm.search;

import axs.gui.search.UrmSearchListener;
import axs.gui.search.panel.tiny.MechatronicsLockTinyPanel;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.MechatronicsLockFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

public class MechatronicsLockSearchPanel extends UrmSearchPanel
{
	private static final long serialVersionUID = 1L;

	private MechatronicsLockTinyPanel lockPanel;

	public MechatronicsLockSearchPanel()
	{
		// The inherited combo is checked for null before it is hidden, so construction works
		// whether or not the superclass created it.
		if(searchTypeCombo != null)
			searchTypeCombo.setVisible(false);
		setName("SearchPanel.MechatronicsLock");
	}
	
	public short getSearchBeanType() 
	{
		return 166;
	}
	
	public boolean isAdvancedSearchEnabled()
	{
		return false;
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
		lockPanel = new MechatronicsLockTinyPanel();
		// The field's default action is the right action, the same listener that refresh later
		// casts to UrmSearchListener.
		lockPanel.setDefaultActionListener(getRightAction());
		panels.add(lockPanel);
		return panels.toArray(new JComponent[panels.size()]);
	}

	protected String getSelectedOptionProperty()
	{
		return null;
	}

	public Filter createBaseSearchFilter() 
	{
		MechatronicsLockFilter filter = new MechatronicsLockFilter();
		// lockPanel is set only in createBaseSearchOptionsPanels, so that method must have run
		// before a filter is built.
		filter.setName(lockPanel.getText());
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
	
	public void refresh() 
	{
		super.refresh();
		((UrmSearchListener)getRightAction()).performSearch();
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
