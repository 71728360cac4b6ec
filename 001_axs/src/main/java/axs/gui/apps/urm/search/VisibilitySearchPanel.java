/*
 * Builds the visibility search screen from one name text panel and one advanced filters panel. It
 * turns the text into either a criteria query over Visibility or a VisibilityFilter. The lifecycle
 * overrides only delegate to the superclass, and no top or custom panels or custom filter are
 * provided.
 */
package axs.gui.apps.urm.search;

import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.VisibilityTinyPanel;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.VisibilityFilter;
import axs.xatlas.Visibility;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import java.util.ArrayList;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

public class VisibilitySearchPanel extends UrmSearchPanel {

	private static final long	serialVersionUID = 282715720994500589L;

	// PANELS
	private VisibilityTinyPanel visibPanel;
	private FiltersTinyPanel	filtersPanel;

	public VisibilitySearchPanel() {
		setName("SearchPanel.visibility");
	}

	private final Logger logger = GuiLogger.getLogger( this.getClass() );

	@Override
	public short getSearchBeanType() {
		// Bean type 16 is passed to the filter and to the advanced filters panel.
		return 16;
	}
	

	@Override
	public void refresh() {
		super.refresh();
	}
	
	@Override
	public void register() {
		super.register();
	}


	@Override
	public void unregister() {
		super.unregister();
	}


	@Override
	public void destroy() {
		super.destroy();
	}


	@Override
	protected JComponent[] createTopOptionsPanels() {

		return null;
	}


	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {

		ArrayList< JComponent> list = new ArrayList<>();

		visibPanel = new VisibilityTinyPanel();
		visibPanel.setDefaultActionListener( getRightAction() );
		list.add( visibPanel );
		return list.toArray( new JComponent[ list.size() ] );

	}


	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {

		ArrayList< JComponent> list = new ArrayList<>();

		filtersPanel = new FiltersAdvancedTinyPanel( getSearchBeanType(), false, this );
		list.add( filtersPanel );

		return list.toArray( new JComponent[ list.size() ] );

	}


	protected String getSelectedOptionProperty() {

		// Option 1 searches name; any other option yields null as the ilike property.
		switch ( visibPanel.getSelectedOption() ) {


		case 1:

			return "name"; //$NON-NLS-1$


		default:

			return null;

		}

	}


	@Override
	public Criteria createBaseSearchCriteria() {

		Criteria criteria = Query.criteriaFor( Visibility.class );
		criteria.setAlias( "visibility" ); //si chiama visibility e non visibilty
		
		String s = StringUtils.check( visibPanel.getText() ).trim();

		// Empty text adds no restriction; otherwise a case-insensitive start match runs on the
		// selected property, and results are ordered by name.
		if( s.length() > 0 )
			criteria.add( Restrictions.ilike( getSelectedOptionProperty(), s, MatchMode.START, false ));

		
		criteria.addOrder( Query.asc( "name" ) );

		return criteria;
	}


	@Override
	public Filter createBaseSearchFilter() {

		VisibilityFilter filter = new VisibilityFilter();
		// The raw panel text is sent untrimmed, while the criteria path trims it.
		filter.setName( visibPanel.getText() );
		filter.setBeanType( getSearchBeanType() );


		return filter;
	}



	@Override
	public Criteria createSpecificAdvancedFilter() {

		// Without an advanced panel there is no extra criteria.
		if ( filtersPanel == null )
			return null;
		Criteria subqCriteria = filtersPanel.getCriteria();

		return subqCriteria;
	}


	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
		return null;
	}


	@Override
	protected Filter createCustomSearchFilter() {
		return null;
	}


}
