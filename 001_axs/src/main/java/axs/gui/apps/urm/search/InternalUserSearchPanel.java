/*
 * Searches internal users: it builds the search option sub-panels, then turns their current values
 * into either a query Criteria (createBaseSearchCriteria, createCustomSearchCriteria) or a server
 * Filter (createBaseSearchFilter, createCustomSearchFilter). createBaseSearchOptionsPanels and
 * createCustomSearchOptionsPanels must run before these builders, because the builders read the
 * panel fields those methods assign. Optional panels whose constructor throws RightException stay
 * null, and the builders test each of them for null before reading it. A card swipe either reports
 * a conflict, hands the card to an assignment helper, or searches by card code and opens the first
 * matching user in the viewer.
 */
package axs.gui.apps.urm.search;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.commands.CommandManager;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.FilterResultsRetriever;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.tiny.AuthorizationTinyPanel;
import axs.gui.search.panel.tiny.BiometricTinyPanel;
import axs.gui.search.panel.tiny.CardsAssignedTinyPanel;
import axs.gui.search.panel.tiny.CompanyTinyPanel;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.RedoImageTinyPanel;
import axs.gui.search.panel.tiny.SystemUserTinyPanel;
import axs.gui.search.panel.tiny.TicklerTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.search.panel.tiny.UserTypologyTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.ImagesExportSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.XamUtilities;
import axs.gui.util.exceptions.RightException;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.InternalUserFilter;
import axs.wsm.descriptor.VisitableUserDescriptor;
import axs.xatlas.BiometricTemplate;
import axs.xatlas.Card;
import axs.xatlas.InternalUser;
import axs.xatlas.TicklerExpiry;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.MultiLogicalExpression;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.SimpleExpression;
import axs.xatlas.criterion.Subqueries;
import axs.xatlas.search.SearchUserAuth;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

/**
 * Implements CardReaderListener so swipes reach onCardReadEvent while this panel is listening.
 */
public class InternalUserSearchPanel extends UrmSearchPanel implements CardReaderListener
{
	private static final long serialVersionUID = -2727466494928780910L;
	
	/**
	 * Per-instance logger, passed to CreateCardUtilities when a swiped card is created or
	 * assigned.
	 */
	private final Logger logger = GuiLogger.getLogger(getClass());
	
	/**
	 * System User search panel.
	 */
	private SystemUserTinyPanel userPanel;

	/**
	 * Urm tiny panel.
	 */
	private UrmTinyPanel tinyPanel;
	
	/**
	 * System User non Operator authorization search panel.
	 */
	private AuthorizationTinyPanel authorizationPanel;
	
	/**
	 * Single typology selection; it feeds addCriteriaUserTypology for criteria and the user-types
	 * array for the filter.
	 */
	private UserTypologyTinyPanel userTypologyPanel;
	
	/**
	 * System User company search panel.
	 */
	private CompanyTinyPanel companyPanel;
	
	/**
	 * Enrolled status search panel.
	 */
	private BiometricTinyPanel bioPanel;

	/**
	 * Advanced filters panel.
	 */
	private FiltersTinyPanel filtersPanel;
	
	/**
	 * Card assigned search panel.
	 */
	private CardsAssignedTinyPanel cardsPanel;
	
	/**
	 * Created only when the view right and the tickler feature are both present; otherwise it
	 * stays null and no tickler restriction is built.
	 */
	private TicklerTinyPanel ticklerPanel;

	/**
	 * The superclass receives a single item key, built through getNewItems; setName gives the
	 * component its name.
	 */
	public InternalUserSearchPanel()
	{
		super(getNewItems(new String[]{
				"TinyPanel.lastnameSearch"
				}));

		setName("SearchPanel.internalUsers");
	}

	@Override
	public short getSearchBeanType()
	{
		// This 28 is also passed as the type for the tickler right check, the tickler panel,
		// descriptor reads and the card user-type check in onCardReadEvent.
		return 28;
	}

	// Inherited from UrmSearchPanel.
	@Override
	public void refresh()
	{
		// The superclass refreshes first; each optional panel is refreshed only if its constructor
		// succeeded.
		super.refresh();
		if (companyPanel != null) companyPanel.refresh();
		if (authorizationPanel != null) authorizationPanel.refresh();
		if (cardsPanel != null) cardsPanel.refresh();
		if (ticklerPanel != null) ticklerPanel.refresh();
		if (userTypologyPanel != null) userTypologyPanel.refresh();
	}

	// Inherited from UrmSearchPanel.
	@Override
	public void register()
	{
		// register and unregister must list the same five panels so that every registration made
		// here is undone.
		super.register();
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(authorizationPanel);
		ServiceManager.instance().register(filtersPanel);
		ServiceManager.instance().register(ticklerPanel);
		ServiceManager.instance().register(userTypologyPanel);
	}	

	// Inherited from UrmSearchPanel.
	@Override
	public void unregister()
	{
		super.unregister();
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(authorizationPanel);
		ServiceManager.instance().unregister(filtersPanel);
		ServiceManager.instance().unregister(ticklerPanel);
		ServiceManager.instance().unregister(userTypologyPanel);
	}

	// Inherited from UrmSearchPanel.
	@Override
	public void destroy()
	{
		// The right action was installed as default listener on these two panels at creation, so
		// it is detached before the superclass tears the panel down.
		if (userPanel != null) userPanel.removeDefaultActionListener(getRightAction());
		if (tinyPanel != null) tinyPanel.removeDefaultActionListener(getRightAction());
		super.destroy();
	}

	// Inherited from UrmSearchPanel.	
	@Override
	protected JComponent[] createTopOptionsPanels()
	{
		// The redo-image panel is appended only when the user holds this command right and the
		// freshly loaded settings enable image export.
		if (CommandManager.hasCommandRight((short) 8, "redoExportImageFromCriteria") && 
				getSettings().isImagesExportEnabled())
		{
			List <JComponent> list = new ArrayList <JComponent> (Arrays.asList(super.createTopOptionsPanels()));
			list.add(new RedoImageTinyPanel(new UrmSearchPanel.RedoImageListener(this)));

			return (JComponent[]) list.toArray(new JComponent[list.size()]);
		}
		else return super.createTopOptionsPanels();				
	}
	
	/**
	 * Settings are reloaded from ServiceManager on every call; if nothing loads, the error is
	 * logged and the unfilled settings object is still returned, so callers see its default
	 * values.
	 */
	private ImagesExportSettings getSettings()
	{
		final ImagesExportSettings settings = new ImagesExportSettings();
		ServiceManager.instance().loadSettings(ImagesExportSettings.CFG_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty())
			GuiLogger.error(AnalyserApplication.class, "Could not load image export settings; switching to default behavior");
		return settings;
	}
	
	// Inherited from UrmSearchPanel		
	@Override
	protected JComponent[] createBaseSearchOptionsPanels()
	{
		ArrayList <JComponent> list = new ArrayList <JComponent>();

		// The user panel is always created; the criteria and filter builders read it without a
		// null check.
		userPanel = new SystemUserTinyPanel();
		userPanel.setDefaultActionListener(getRightAction());
		list.add(userPanel);
				
		// Each optional panel has its own try, so a RightException from one leaves only that field
		// null while the remaining panels are still built.
		try
		{
			companyPanel = new CompanyTinyPanel();
			list.add(companyPanel);
		}
		catch (RightException e)
		{
			GuiLogger.printEx(e);
		}
		
		try 
		{
			authorizationPanel = new AuthorizationTinyPanel();
			// The field is assigned even when the panel is not shown in XAM mode, so its selection
			// still reaches the criteria and the filter. The condition reduces to: not XAM, or
			// authorization visible.
			if ( !GuiUtils.isXAM() || (GuiUtils.isXAM() && XamUtilities.isAuthorizationVisible()))
				list.add(authorizationPanel);
		}
		catch (RightException e)
		{
			GuiLogger.printEx(e);
		}
		
		try
		{
			cardsPanel = new CardsAssignedTinyPanel();
			list.add(cardsPanel);
		}
		catch (RightException e)
		{
			GuiLogger.printEx(e);
		}
		
		try
		{
			bioPanel = new BiometricTinyPanel();
			list.add(bioPanel);			
		}
		catch (RightException e)
		{
			GuiLogger.printEx(e);
		}
		
		try
		{		
			userTypologyPanel = new UserTypologyTinyPanel();
			list.add(userTypologyPanel);
		}
		catch (RightException e) 
		{
			GuiLogger.printEx(e);
		}
		// Both the view right and the feature check must pass before the tickler panel is even
		// constructed.
		if (VisibilityUtils.hasApplicationObjectTypeViewRight(
				(short) 28, "ticklerPanel") &&
				GuiUtils.isTicklerFeatureAvailable((short) 28))
		{
			try 
			{
				ticklerPanel = new TicklerTinyPanel((short) 28);
				list.add(ticklerPanel);
			} 
			catch (RightException e) 
			{
				GuiLogger.printEx(e);
			}	
		}		
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	// Inherited from UrmSearchPanel.
	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels()
	{
		ArrayList <JComponent> list = new ArrayList <JComponent>();

		// Advanced filters are tied to the same bean type and to this panel.
		filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this);
		list.add(filtersPanel);

		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	/**
	 * Maps option 1 to identifier and option 2 to lastname; any other option gives null, so only
	 * cases 1 and 2 of createBaseSearchCriteria call it.
	 */
	protected String getSelectedOptionProperty()
	{
		switch (userPanel.getSelectedOption())
		{
			case 1 : 
				return "identifier";
			case 2 : 
				return "lastname";
			default : return null;
		}
	}

	// Inherited from UrmSearchPanel.
	@Override
	public Criteria createBaseSearchCriteria()
	{
		// The "user" alias lets the card, biometric and authorization subqueries compare against
		// the outer row through user.id.
		Criteria c = Query.criteriaFor(InternalUser.class);
		c.setAlias("user");
		
		// code decides whether any text restriction is added; searchList holds comma-separated
		// terms, trimmed, with empty ones dropped. Example: "smi, jon" gives ["smi","jon"], each a
		// case-insensitive prefix match joined by OR.
		String code = StringUtils.check(userPanel.getText()).trim();
		List <String> searchList = 
			Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults().
					split(userPanel.getText()));
		
		// One OR expression is shared, but only the option branch that runs fills it.
		MultiLogicalExpression mlg = new MultiLogicalExpression("or");
		
		if (code.length() > 0)
		{
			switch (userPanel.getSelectedOption())
			{
				case 1 : 
				case 2 :
					
					// With one term, the whole trimmed text is used as a single prefix match
					// instead of the OR list.
					if (searchList.size() > 1)
					{
						List criterionList = new ArrayList();
						for (int i=0; i<searchList.size(); i++)
						{
							criterionList.add(Restrictions.ilike(getSelectedOptionProperty(), (String)searchList.get(i), MatchMode.START, false));
						}
						mlg.setOperands(criterionList);
						c.add(mlg);
					}
					else
						c.add(Restrictions.ilike(getSelectedOptionProperty(), code, MatchMode.START, false));
					
					break;
					
				// Option 3 matches card clear codes and keeps users whose id appears among the
				// matching cards' user ids.
				case 3 : 
				{
					Criteria criteria = Query.criteriaFor(Card.class);
					criteria.setProjection(Projections.property("user.id"));
					if (searchList.size() > 1)
					{
						List criterionList = new ArrayList();
						for (int i=0; i<searchList.size(); i++)
						{
							criterionList.add(Restrictions.ilike("clearCode", (String)searchList.get(i), MatchMode.START, false));
						}
						mlg.setOperands(criterionList);
						criteria.add(mlg);
					}
					else
						criteria.add(Restrictions.ilike("clearCode", code, MatchMode.START, false));
					
					c.add(Subqueries.propertyIn("user.id", criteria));
					break;
				}
				
				// Option 7 joins each card to its technologies and matches on the technology code
				// instead.
				case 7 : 
				{
					Criteria criteria = Query.criteriaFor(Card.class);
					criteria.createAlias("technologies", "technologies");
					criteria.setProjection(Projections.property("user.id"));
					if (searchList.size() > 1)
					{
						List criterionList = new ArrayList();
						for (int i=0; i<searchList.size(); i++)
						{
							criterionList.add(Restrictions.ilike("technologies.code", (String)searchList.get(i), MatchMode.START, false));
						}
						mlg.setOperands(criterionList);
						criteria.add(mlg);
					}
					else
						criteria.add(Restrictions.ilike("technologies.code", code, MatchMode.START, false));
					c.add(Subqueries.propertyIn("user.id", criteria));
					break;
				}
				
				// An unknown option with non-empty text yields no criteria at all; with empty text
				// the option is ignored.
				default : return null;
			}
		}

		// Excluding disabled users means enabled is true and now lies inside the validity window,
		// a null bound counting as open. Example: validityStart null and validityEnd yesterday
		// excludes the user.
		if (userPanel.includeDisabled() == false) 
		{
			Date now = new Date();
			
			c.add(Restrictions.eq("enabled", Boolean.TRUE));
			c.add(Restrictions.or(Restrictions.isNull("validityStart"), 
					Restrictions.le("validityStart", now)));
			c.add(Restrictions.or(Restrictions.isNull("validityEnd"), 
					Restrictions.ge("validityEnd", now)));
		}

		int companyId = getSearchCompanyId();
		// 0 is what getSearchCompanyId returns when no company panel exists, and it means no
		// company restriction.
		if (companyId != 0) c.add(Restrictions.eq("company.id", new Integer(companyId)));

		SimpleExpression emitted = Restrictions.eq("emitted", Boolean.TRUE);
		SimpleExpression notEmitted = Restrictions.eq("emitted", Boolean.FALSE);
		
		// Shared card subquery for statuses 3 and 4, projecting card owners' user ids.
		Criteria cardCriteria = Query.criteriaFor(Card.class);
		cardCriteria.setProjection(Projections.property("user.id"));
		
		if (cardsPanel != null)
		{
			switch (cardsPanel.getCardsStatus())
			{
				// Users that never had a card assigned.
				case 2 : 
				
					// Correlated on card.user.id = user.id, so NOT IN drops any user owning at
					// least one card row.
					Criteria criteria = Query.criteriaFor(Card.class);
					criteria.setAlias("card");
					criteria.setProjection(Projections.property("card.user.id"));
					criteria.add(Restrictions.eqProperty("card.user.id", "user.id"));
					c.add(Subqueries.propertyNotIn("user.id", criteria));
					break;
						
				case 3 : 
					
					// Status 3 keeps users with at least one non-emitted card and status 4 those
					// with at least one emitted card; other statuses add nothing.
					cardCriteria.add(notEmitted);
					c.add(Subqueries.propertyIn("user.id", cardCriteria));
					break;
				
				case 4 : 
				
					cardCriteria.add(emitted);
					c.add(Subqueries.propertyIn("user.id", cardCriteria));
					break;
					
				default : break;
			}
		}
		
		if (bioPanel != null)
		{
			// Status 1 keeps users with at least one biometric template row, status 2 those with
			// none; any other status adds no restriction.
			Criteria criteria = Query.criteriaFor(BiometricTemplate.class);
			criteria.setAlias("bio");
			criteria.setProjection(Projections.property("user.id"));
			criteria.add(Restrictions.eqProperty("bio.user.id", "user.id"));			
			
			switch (bioPanel.getEnrolledStatus())
			{
				case 1 :
					
					c.add(Subqueries.propertyIn("user.id", criteria));
					break;

				case 2 :
					
					c.add(Subqueries.propertyNotIn("user.id", criteria));
					break;
			}			
		}
		
		if (authorizationPanel != null)
		{
			int authorizationId = authorizationPanel.getSelected();
			// An id of 0 or less adds no restriction; otherwise a SearchUserAuth row with that
			// authorization for this user must exist.
			if (authorizationId > 0)			
			{
				Criteria criteria = Query.criteriaFor(SearchUserAuth.class);
				criteria.setAlias("userAuth");
				criteria.setProjection(Projections.property("userAuth.authorizationId"));
				criteria.add(Restrictions.eq("userAuth.authorizationId", authorizationId));
				criteria.add(Restrictions.eqProperty("userAuth.authorizedObject.id", "user.id"));			

				c.add(Subqueries.exists(criteria));
			}
		}		
		
		if (userTypologyPanel != null)
		{
			addCriteriaUserTypology(c, userTypologyPanel);
		}
		if (ticklerPanel != null)
		{
			// A selected tickler id above 0 keeps users with an expiry row for that tickler whose
			// expiry date is set.
			int ticklerIds[] = new int[1];
			ticklerIds[0] = ticklerPanel.getSelected();
			List <Integer> list = new ArrayList <Integer>();
			Criteria ticklerCriteria= Query.criteriaFor(TicklerExpiry.class);
			if (ticklerIds != null && ticklerIds.length > 0 && ticklerIds[0] > 0)
			{
				list = ArrayUtils.asList(ticklerIds);
				ticklerCriteria.add(Restrictions.eq("id.expiryId", ticklerIds[0]));
				ticklerCriteria.add(Restrictions.isNotNull("expiryDate"));
				ticklerCriteria.setProjection(Projections.property("id.userId"));
				c.add(Subqueries.propertyIn("user.id", ticklerCriteria));
			}
			// When a date is chosen, users are kept whose tickler expiry falls before that date,
			// or within that day for option 13.
			Date date = ticklerPanel.getExpiryDate();
			if (date != null)
			{
				// Option 13 restricts the search to the selected day only.
				if (ticklerPanel.getTicklerDateOptions() == 13)
					ticklerCriteria.add(Restrictions.and(
							Restrictions.gt("expiryDate", getStartDate(date)), 
							Restrictions.le("expiryDate", getEndDate(date))));
				else 
					ticklerCriteria.add(Restrictions.lt("expiryDate", ticklerPanel.getExpiryDate()));
				ticklerCriteria.setProjection(Projections.property("id.userId"));
				c.add(Subqueries.propertyIn("user.id", ticklerCriteria));
			}
		}
		
		// Last name, then first name, then identifier, so ties on names get a fixed order.
		c.addOrder(Query.asc("lastname"));		
		c.addOrder(Query.asc("firstname"));
		c.addOrder(Query.asc("identifier"));

		return c;
	}
	
	/**
	 * Returns the same day at 23:59:59 in the default time zone, keeping the input's milliseconds.
	 * Example: 14:30:12.345 on day D becomes 23:59:59.345 on D; null gives null.
	 */
	public Date getEndDate(Date date)
	{
		if (date != null)
		{
			Date newTime = new Date();
			newTime.setTime(date.getTime());
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(newTime);
			cal.set(GregorianCalendar.HOUR_OF_DAY, 23);
			cal.set(GregorianCalendar.MINUTE, 59);
			cal.set(GregorianCalendar.SECOND, 59);
			newTime.setTime(cal.getTimeInMillis());
			return newTime;			
		}
		else
			return null;
	}
	
	/**
	 * Returns the previous day at 23:59:59.000. Used as an exclusive lower bound with getEndDate
	 * as the inclusive upper bound, so a time of 08:00 on day D falls inside the range.
	 */
	public Date getStartDate(Date date)
	{
		if (date != null)
		{
			Date newTime = new Date();
			newTime.setTime(date.getTime());
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(newTime);
			cal.add(GregorianCalendar.DATE, -1);
			cal.set(GregorianCalendar.HOUR_OF_DAY, 23);
			cal.set(GregorianCalendar.MINUTE, 59);
			cal.set(GregorianCalendar.SECOND, 59);
			cal.set(GregorianCalendar.MILLISECOND, 0);
			newTime.setTime(cal.getTimeInMillis());
			return newTime;			
		}
		else
			return null;
	}

	// Inherited from UrmSearchPanel.
	@Override
	public Filter createBaseSearchFilter()
	{
		// Filter counterpart of createBaseSearchCriteria: the raw selected option is the parameter
		// type, and the terms are split exactly as in the criteria.
		InternalUserFilter filter = new InternalUserFilter();

		/*
		 * Manages the search parameters needed to 
		 * create the filter object that goes to the server.
		 */
		filter.setParameterType(userPanel.getSelectedOption());
		filter.setParameter((String[]) Iterables.toArray(
				Splitter.on(',').omitEmptyStrings().trimResults().split(userPanel.getText()),
				String.class));
		filter.setBeanType(getSearchBeanType());

		// 1 is sent when disabled users are included and 2 when they are excluded, for both the
		// enabled flag and the validity period.
		if (userPanel.includeDisabled())
		{
			filter.setEnabled((byte) 1);
			filter.setValidPeriod((byte) 1);
		}
		else
		{
			filter.setEnabled((byte) 2);
			filter.setValidPeriod((byte) 2);
		}

		// Company and authorization are sent as selected, including 0 or negative "no selection"
		// values.
		if (companyPanel != null) 
			filter.setCompany(companyPanel.getSelected());
		
		if (authorizationPanel != null)
			filter.setAuthorizationId(authorizationPanel.getSelected());
		
		if (userTypologyPanel != null)
		{
			int tmp[] = new int[1];
			// User types are set only when a typology above 0 is selected; otherwise the filter
			// keeps its own default.
			if (userTypologyPanel.getSelected() > 0)
			{
				tmp[0] = userTypologyPanel.getSelected();
				filter.setUserTypes(tmp);
			}
		}
		
		if (bioPanel != null)
			filter.setEnrolledStatus(bioPanel.getEnrolledStatus()); 
			
		if (cardsPanel != null) 
			filter.setMeetingCards((byte)cardsPanel.getCardsStatus());
		
		if (ticklerPanel != null)
		{
			// Tickler values are copied as they are, even an unselected id or a null date.
			filter.setTicklersId(new int[] {ticklerPanel.getSelected()});
			filter.setExpiryDate(ticklerPanel.getExpiryDate());
			filter.setAllowed((byte)ticklerPanel.getAllowed());
			filter.setTicklerDateOption((byte)ticklerPanel.getTicklerDateOptions());

		}

		return filter;
	}
	
	// Inherited from UrmSearchPanel.	
	@Override
	public Criteria createSpecificAdvancedFilter()
	{
		// No advanced panel means no advanced criteria.
		if (filtersPanel == null) return null;
		return filtersPanel.getCriteria();
	}

	// Inherited from UrmSearchPanel.
	@Override
	public int getSearchCompanyId()
	{
		// 0 signals "no company", which createBaseSearchCriteria treats as no restriction.
		return (companyPanel != null) ? companyPanel.getSelected() : 0;
	}

	// Inherited from CardReaderListener.
	public void onCardReadEvent(CardReaderEvent event)
	{
		// d marks that the swiped card code should be searched and its user opened.
		VisitableUserDescriptor dsp = null;
		boolean d = false;
		
		// Result 1 triggers the search, result 2 warns that the code is already assigned, and any
		// other result falls through to inspecting the card itself.
		switch (findUserCodeFromSwipe(event, (short) 28))
		{
			case 1 : 
			{
				d=true;
				break;
			}
			case 2 : 
			{
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.code.already.assigned"));
				return;
			}
		}

		if (d == false)
		{
			// An assigned card belonging to another user type is refused; one of this panel's type
			// is searched.
			if (event.getCardBean() != null && event.getCardBean().isAssigned())
			{
				if (event.getCardBean().getUserType() != 28)
				{
					AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.code.already.assigned"));
					return;
				}
				else
				{
					d=true;
				}
			}
			else
			{
				// An unassigned card needs an open viewer in the selected application, which is
				// cast to PropertiesViewerApplication.
				if(((PropertiesViewerApplication)ApplicationManager.getSelected()).getViewer() == null)
				{	
					AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.select.user"));
					return;
				}
				//assign card to selected user
			    
				switch (event.getData().getEnrollModality())
				{
					// Modality 0 creates or assigns a card and modality 1 adds a user code; if the
					// helper returns false, the method ends with d still false.
					case 0:
					{
						if (CreateCardUtilities.creatingOrAssigningCard(event, getSearchBeanType(), (byte) 0, logger))
							return;	
						break;
					}	
					case 1:
					{
						if(addUserCodeFromSwipe(event)) return;	
						break;
					}
					default:
						// Other modalities ask the user: 0 and 1 act like the modalities above,
						// and any other answer cancels.
						int result = dialogCardUserCodeCancel();
						switch (result)
						{ 
							case 0:
								if (CreateCardUtilities.creatingOrAssigningCard(event, getSearchBeanType(), (byte) 0, logger))
									return;	
								break;
							case 1:
								if(addUserCodeFromSwipe(event)) return;	
								break;
							default:
								return;
						}
						break;
				}
			}
		}
		if (d == true)
		{
			// Results are hidden and cleared before the card search, so stale rows do not remain
			// selected.
			setResultsListVisible(false);
			getResultList().setSelectedIndex(-1);
			clearResults();
			revalidate();
			SearchFilter filter = createSearchFilter();
			if (filter == null) return;
			InternalUserFilter internalUserFilter = ((InternalUserFilter) filter.getFilter());
			// The generic filter is reused with parameter type 7 and the card code, keeping the
			// enabled and company settings of the base search.
			internalUserFilter.setParameterType( (byte) 7);
			internalUserFilter.setParameter( event.getCardCode());
			if (userPanel.includeDisabled())
				internalUserFilter.setEnabled((byte) 1);
			else
				internalUserFilter.setEnabled((byte) 2);
			if (companyPanel != null)
				internalUserFilter.setCompany(companyPanel.getSelected());

			// The retriever fills the result list, while the direct descriptor read below picks
			// the user to open.
			FilterResultsRetriever retriever = new FilterResultsRetriever(internalUserFilter, this, getIAxsApplication());
			retriever.start();

			Collection dsps = null;

			try
			{
				// A RemoteException is logged and leaves dsps null, so the method returns without
				// opening anything.
				dsps = ServiceManager.instance().readDescriptor((short) 28, internalUserFilter);
			}
			catch (RemoteException e)
			{
				GuiLogger.printEx(e);
			}

			if (dsps == null || dsps.size() == 0) return;
			
			// Only the first descriptor returned is opened.
			dsp = (VisitableUserDescriptor) dsps.toArray()[0];			

			((PropertiesViewerApplication)ApplicationManager.getSelected()).openViewer(dsp);
			setResultsListVisible(true);
		}
	}	  
	
	@Override	
	protected JComponent[] createCustomSearchOptionsPanels()
	{
		ArrayList <JComponent> list = new ArrayList <JComponent>();

		// The custom panel has no radio or combo options; its disabled flag is hidden because the
		// custom search always excludes disabled users.
		tinyPanel = new UrmTinyPanel()
		{
			private static final long serialVersionUID = -8844617730600571492L;
			
			protected JRadioButton[] getRadioOptions() 
			{
				return null;
			}
			
			protected JComboBox[] getComboOptions() 
			{
				return null;
			}
		};
		
		tinyPanel.setDefaultActionListener(getRightAction());
		tinyPanel.setDisabledFlagVisible(false);
		list.add(tinyPanel);
				
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}
	
	@Override
	protected Filter createCustomSearchFilter()
	{
		InternalUserFilter filter = new InternalUserFilter();

		/*
		 * Manages the search parameters needed to 
		 * create the filter object that goes to the server.
		 */
		filter.setParameterType((byte) 2);
		filter.setParameter((String[]) Iterables.toArray(
				Splitter.on(',').omitEmptyStrings().trimResults().split(tinyPanel.getText()),
				String.class));
		filter.setBeanType(getSearchBeanType());
		filter.setEnabled((byte) 2);
		filter.setValidPeriod((byte) 2);

		return filter;
	}
	
	@Override
	public Criteria createCustomSearchCriteria()
	{
		// Last-name-only version of the base criteria; empty text returns every enabled user who
		// is currently valid, in the same order as the base search.
		Criteria c = Query.criteriaFor(InternalUser.class);
		c.setAlias("user");
		
		String code = StringUtils.check(tinyPanel.getText()).trim();
		List <String> searchList = 
			Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults().
					split(tinyPanel.getText()));
		
		MultiLogicalExpression mlg = new MultiLogicalExpression("or");
		
		if (code.length() > 0)
		{
			
			if (searchList.size() > 1)
			{
				List criterionList = new ArrayList();
				for (int i=0; i<searchList.size(); i++)
				{
					criterionList.add(Restrictions.ilike("lastname", (String)searchList.get(i), MatchMode.START, false));
				}
				mlg.setOperands(criterionList);
				c.add(mlg);
			}
			else
				c.add(Restrictions.ilike("lastname", code, MatchMode.START, false));
			
		}

		Date now = new Date();
		
		c.add(Restrictions.eq("enabled", Boolean.TRUE));
		c.add(Restrictions.or(Restrictions.isNull("validityStart"), 
			Restrictions.le("validityStart", now)));
		c.add(Restrictions.or(Restrictions.isNull("validityEnd"), 
			Restrictions.ge("validityEnd", now)));
		
		c.addOrder(Query.asc("lastname"));		
		c.addOrder(Query.asc("firstname"));
		c.addOrder(Query.asc("identifier"));
				
		return c;
	}
}
