/*
 * Builds the participant search screen from optional filter sub-panels and turns their selections
 * into either a Criteria query over participants or a ParticipantFilter, for both a base and a
 * custom search. The same panel listens to card readers. A read event can start a UHF card write
 * through an enabled writer at this station, or update or create a card technology for the
 * participant open in the viewer, or look a participant up by card code. All search methods share
 * the panel fields set by the create*Panels methods, so those must run first; an optional panel
 * stays null when its constructor throws RightException.
 */
package axs.gui.apps.urm.search;

import axs.db.types.CardTechnology;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.apps.biometric.xatlas.write.uhf.UHFWriterEximia;
import axs.gui.commands.CommandManager;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.FilterResultsRetriever;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.tiny.AuthorizationTinyPanel;
import axs.gui.search.panel.tiny.CardsAssignedTinyPanel;
import axs.gui.search.panel.tiny.CompanyTinyPanel;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.MeetingTinyPanel;
import axs.gui.search.panel.tiny.ParticipantTinyPanel;
import axs.gui.search.panel.tiny.RedoImageTinyPanel;
import axs.gui.search.panel.tiny.TicklerTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.search.panel.tiny.UserTypologyTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.ImagesExportSettings;
import axs.gui.util.MeetingSettings;
import axs.gui.util.exceptions.RightException;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.EximiaReaderConfiguration;
import axs.wsm.beans.ParticipantBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.ParticipantFilter;
import axs.wsm.data.query.StationDeviceFilter;
import axs.wsm.descriptor.ParticipantDescriptor;
import axs.xatlas.Card;
import axs.xatlas.Participant;
import axs.xatlas.Participation;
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
import axs.xatlas.types.StationDeviceConstants;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

/**
 * Participant search panel (bean type 133) that also receives card reader events; every use of an
 * optional sub-panel below checks for null, except userPanel and tinyPanel, which are created
 * without a rights check.
 */
public class ParticipantSearchPanel extends UrmSearchPanel implements CardReaderListener {

	private static final long serialVersionUID = -2727466494928780910L;
	/**
	 * Main text field and option selector: its selected option picks which column the base
	 * criteria match, and its disabled flag controls the enabled and validity restrictions.
	 */
	private ParticipantTinyPanel userPanel;
	/**
	 * Text field of the custom search, read as comma-separated last names by
	 * createCustomSearchFilter and createCustomSearchCriteria.
	 */
	private UrmTinyPanel tinyPanel;

	private AuthorizationTinyPanel authorizationPanel;
	private UserTypologyTinyPanel userTypologyPanel;
	private CompanyTinyPanel companyPanel;
	private FiltersTinyPanel filtersPanel;
	private MeetingTinyPanel meetingPanel;
	private CardsAssignedTinyPanel cardsPanel;
	private TicklerTinyPanel ticklerPanel;

	public ParticipantSearchPanel() {
		super(getNewItems(new String[] { "TinyPanel.lastnameSearch" }));
		setName("SearchPanel.participantUsers");
	}

	@Override
	public short getSearchBeanType() {
		// The same code is written as a literal in the tickler panel setup and in readDescriptor,
		// so changing it here alone would leave those uses out of step.
		return 133;
	}

	@Override
	public void refresh() {
		// Refreshes only the sub-panels that were created; those that failed the rights check are
		// null and are skipped.
		super.refresh();
		if (companyPanel != null) {
			companyPanel.refresh();
		}
		if (authorizationPanel != null) {
			authorizationPanel.refresh();
		}
		if (meetingPanel != null) {
			meetingPanel.refresh();
		}
		if (cardsPanel != null) {
			cardsPanel.refresh();
		}
		if (ticklerPanel != null) {
			ticklerPanel.refresh();
		}
		if (userTypologyPanel != null) {
			userTypologyPanel.refresh();
		}
	}

	@Override
	public void register() {
		// The five panels registered here are the same ones unregister removes; cardsPanel and
		// ticklerPanel are refreshed but never registered.
		super.register();
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(authorizationPanel);
		ServiceManager.instance().register(filtersPanel);
		ServiceManager.instance().register(meetingPanel);
		ServiceManager.instance().register(userTypologyPanel);
	}

	@Override
	public void unregister() {
		super.unregister();
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(authorizationPanel);
		ServiceManager.instance().unregister(filtersPanel);
		ServiceManager.instance().unregister(meetingPanel);
		ServiceManager.instance().unregister(userTypologyPanel);
	}

	@Override
	public void destroy() {
		// Detaches the right action added in the create methods before the superclass teardown;
		// either panel is still null if its create method never ran.
		if (userPanel != null) {
			userPanel.removeDefaultActionListener(getRightAction());
		}
		if (tinyPanel != null) {
			tinyPanel.removeDefaultActionListener(getRightAction());
		}
		super.destroy();
	}

	@Override
	protected JComponent[] createTopOptionsPanels() {
		// The redo-image panel is appended only when the user has the named command right and the
		// loaded export settings enable image export; otherwise the superclass panels are returned
		// unchanged.
		if (CommandManager.hasCommandRight((short) 8, "redoExportImageFromCriteria") && getSettings().isImagesExportEnabled()) {
			ArrayList<JComponent> list = new ArrayList<JComponent>(Arrays.asList(super.createTopOptionsPanels()));
			list.add(new RedoImageTinyPanel(new RedoImageListener(this)));
			return (JComponent[]) list.toArray(new JComponent[list.size()]);
		} else {
			return super.createTopOptionsPanels();
		}
	}

	/**
	 * Loads fresh settings on every call; when nothing was loaded, the error is only logged and
	 * the default-constructed settings are returned.
	 */
	private ImagesExportSettings getSettings() {
		ImagesExportSettings settings = new ImagesExportSettings();
		ServiceManager.instance().loadSettings(ImagesExportSettings.CFG_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty()) {
			GuiLogger.error(AnalyserApplication.class, "Could not load image export settings; switching to default behavior");
		}
		return settings;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
		// Panels are added in display order; each optional one is left out when its constructor
		// throws RightException, and its field stays null for the search methods.
		ArrayList<JComponent> list = new ArrayList<JComponent>();
		userPanel = new ParticipantTinyPanel();
		userPanel.setDefaultActionListener(getRightAction());
		list.add(userPanel);

		// users companies
		try {
			companyPanel = new CompanyTinyPanel();
			list.add(companyPanel);
		} catch (RightException rex) {
			GuiLogger.printEx(rex);
		}

		// users authorization
		try {
			authorizationPanel = new AuthorizationTinyPanel();
			list.add(authorizationPanel);
		} catch (RightException rex) {
			GuiLogger.printEx(rex);
		}

		// meetings assigned and card status
		try {
			meetingPanel = new MeetingTinyPanel();
			list.add(meetingPanel);
		} catch (RightException rex) {
			GuiLogger.printEx(rex);
		}

		try {
			cardsPanel = new CardsAssignedTinyPanel();
			list.add(cardsPanel);
		} catch (RightException rex) {
			GuiLogger.printEx(rex);
		}

		// user typology
		try {
			userTypologyPanel = new UserTypologyTinyPanel();
			list.add(userTypologyPanel);
		} catch (RightException rex) {
			GuiLogger.printEx(rex);
		}
		// tickler
		if (GuiUtils.isTicklerFeatureAvailable((short) 133)) {
			try {
				ticklerPanel = new TicklerTinyPanel((short) 133);
				list.add(ticklerPanel);
			} catch (RightException rex) {
				GuiLogger.printEx(rex);
			}
		}

		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		ArrayList<JComponent> list = new ArrayList<JComponent>();
		// Advanced filters are always created here; createSpecificAdvancedFilter still checks for
		// null in case this method has not run.
		filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this);
		list.add(filtersPanel);
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	public Criteria createBaseSearchCriteria() {
		// Every subquery below refers to the outer participant as "user.id", so this alias must be
		// set before they are added.
		Criteria criteria = Query.criteriaFor(Participant.class);
		criteria.setAlias("user");
		// parameter decides whether any text match is added. fixIds splits the raw text on commas,
		// trimming entries and dropping empty ones, e.g. "Rossi, Bi," gives [Rossi, Bi].
		String parameter = StringUtils.check(userPanel.getText()).trim();
		List<String> fixIds = Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults().split(userPanel.getText()));
		// One OR expression serves all three cases; only one case runs, so it is filled at most
		// once.
		MultiLogicalExpression multiOR = new MultiLogicalExpression("or");
		if (parameter.length() > 0) {

			// Option 3 matches card clear codes, option 2 last names and option 7 card technology
			// codes, each as a prefix; any other option with non-empty text returns null, so no
			// query is built.
			switch (userPanel.getSelectedOption()) {
			case 3:
				// The card subquery projects the owning user id, so a participant matches when at
				// least one of its cards has a clear code starting with any entry.
				Criteria cardsCriteria = Query.criteriaFor(Card.class);
				cardsCriteria.setProjection(Projections.property("user.id"));
				// With more than one entry, each gets its own prefix match and they are joined by
				// OR; with one entry the whole trimmed text is used, e.g. "AB12" matches codes
				// that start with AB12.
				if(fixIds.size()>1){
					List operands = new ArrayList();
					for (int i = 0; i < fixIds.size(); i++) {
						operands.add(Restrictions.ilike("clearCode", fixIds.get(i), MatchMode.START, false));
					}
					multiOR.setOperands(operands); 
					cardsCriteria.add(multiOR);
				}else
					cardsCriteria.add(Restrictions.ilike("clearCode", parameter, MatchMode.START, false));
				criteria.add(Subqueries.propertyIn("user.id", cardsCriteria));
				break;
			case 2:
				if(fixIds.size()>1){
					List operands = new ArrayList();
					for (int i = 0; i < fixIds.size(); i++) {
						operands.add(Restrictions.ilike("lastname", fixIds.get(i), MatchMode.START, false));
					}
					multiOR.setOperands(operands); 
					criteria.add(multiOR);
				}else
					criteria.add(Restrictions.ilike("lastname", parameter, MatchMode.START, false));
				break;
			case 7:
				Criteria technologiesCriteria = Query.criteriaFor(Card.class);
				// Joins each card to its technologies so the prefix match runs on technology
				// codes; the projection again yields user ids.
				technologiesCriteria.createAlias("technologies", "technologies");
				technologiesCriteria.setProjection(Projections.property("user.id"));
				if(fixIds.size()>1){
					List operands = new ArrayList();
					for (int i = 0; i < fixIds.size(); i++) {
						operands.add(Restrictions.ilike("technologies.code", fixIds.get(i), MatchMode.START, false));
					}
					multiOR.setOperands(operands); 
					technologiesCriteria.add(multiOR);
				}else
					technologiesCriteria.add(Restrictions.ilike("technologies.code", parameter, MatchMode.START,false));
				criteria.add(Subqueries.propertyIn("user.id", technologiesCriteria));
				break;
			default:
				return null;
			}
		}

		// users not disabled
		if (!userPanel.includeDisabled()) {
			Date currentTime = new Date();
			criteria.add(Restrictions.eq("enabled", Boolean.TRUE));
			criteria.add(Restrictions.or(Restrictions.isNull("validityStart"), Restrictions.le("validityStart", currentTime)));
			criteria.add(Restrictions.or(Restrictions.isNull("validityEnd"), Restrictions.ge("validityEnd", currentTime)));
		}

		// users companies / authorizations
		int company = getSearchCompanyId(), authorization = getAuthorizationId();
		if (company != 0) {
			criteria.add(Restrictions.eq("company.id", new Integer(company)));
		}

		// users meetings
		filterMeeting(criteria);

		if (authorization != 0) {
			// Joins granted authorizations and keeps participants holding the selected
			// authorization id.
			criteria.createSubcriteria("grantedAuthorizations").add(Restrictions.eq("authorizationId", new Integer(authorization)));
		}

		// These shared pieces serve card statuses 3 and 4: status 3 keeps participants with at
		// least one card not emitted, and status 4 those with at least one emitted card.
		SimpleExpression emitted = Restrictions.eq("emitted", Boolean.TRUE);
		SimpleExpression not_emitted = Restrictions.eq("emitted", Boolean.FALSE);
		Criteria cards_c = Query.criteriaFor(Card.class);
		cards_c.setProjection(Projections.property("user.id"));
		// Status 0 is used when the cards panel is missing; it falls to the default branch, which
		// adds nothing.
		switch (cardsPanel != null ? cardsPanel.getCardsStatus() : 0) {
		case 2:
			// Status 2 keeps participants with no card at all. The correlated subquery lists the
			// card owners equal to the outer user, and NOT IN excludes them.
			Criteria cardNone_c = Query.criteriaFor(Card.class);
			cardNone_c.setAlias("card");
			cardNone_c.setProjection(Projections.property("card.user.id"));
			cardNone_c.add(Restrictions.eqProperty("card.user.id", "user.id"));
			criteria.add(Subqueries.propertyNotIn("user.id", cardNone_c));
			break;
		case 3:
			cards_c.add(not_emitted);
			criteria.add(Subqueries.propertyIn("user.id", cards_c));
			break;
		case 4:
			cards_c.add(emitted);
			criteria.add(Subqueries.propertyIn("user.id", cards_c));
			break;
		default:
			break;
		}

		// authorization and user typology panels
		if (authorizationPanel != null) {
			// A positive selection adds a correlated EXISTS on user authorizations whose
			// authorized object is the outer user and whose authorization id matches.
			int auth_id = authorizationPanel.getSelected();
			if (auth_id > 0) {
				Criteria auth_c = Query.criteriaFor(SearchUserAuth.class);
				auth_c.setAlias("userAuth");
				auth_c.setProjection(Projections.property("userAuth.authorizationId"));
				auth_c.add(Restrictions.eq("userAuth.authorizationId", auth_id));
				auth_c.add(Restrictions.eqProperty("userAuth.authorizedObject.id", "user.id"));
				criteria.add(Subqueries.exists(auth_c));
			}
		}

		if (userTypologyPanel != null) {
			addCriteriaUserTypology(criteria, userTypologyPanel);
		}

		if (ticklerPanel != null) {
			// The single selected tickler is wrapped as an array; a positive id restricts to users
			// whose expiry row for that id has a non-null expiry date.
			int ids[] = new int[] { ticklerPanel.getSelected() };
			Criteria tickelr_c = Query.criteriaFor(TicklerExpiry.class);
			if (ids != null && ids.length > 0 && ids[0] > 0) {
				ArrayUtils.asList(ids);
				tickelr_c.add(Restrictions.eq("id.expiryId", ids[0]));
				tickelr_c.add(Restrictions.isNotNull("expiryDate"));
				tickelr_c.setProjection(Projections.property("id.userId"));
				criteria.add(Subqueries.propertyIn("user.id", tickelr_c));
			}
			// A set expiry date adds its restriction to the same tickler subquery object. With
			// date option 13 it matches dates within the chosen day; otherwise it matches dates
			// strictly before the chosen date.
			Date expiryDate = ticklerPanel.getExpiryDate();
			if (expiryDate != null) {
				if (ticklerPanel.getTicklerDateOptions() == 13) {
					// For day D at 14:30, getStartDate gives D-1 at 23:59:59.000 and getEndDate
					// gives D at 23:59:59 with the input's milliseconds, so gt/le spans day D.
					tickelr_c.add(Restrictions.and(Restrictions.gt("expiryDate", this.getStartDate(expiryDate)), Restrictions.le("expiryDate", this.getEndDate(expiryDate))));
				} else
					tickelr_c.add(Restrictions.lt("expiryDate", ticklerPanel.getExpiryDate()));
				tickelr_c.setProjection(Projections.property("id.userId"));
				criteria.add(Subqueries.propertyIn("user.id", tickelr_c));
			}

		}

		// order
		criteria.addOrder(Query.asc("lastname"));
		criteria.addOrder(Query.asc("firstname"));
		criteria.addOrder(Query.asc("identifier"));
		return criteria;
	}

	/**
	 * Returns a new Date on the same day at 23:59:59, in the default time zone; the input's
	 * milliseconds are kept because MILLISECOND is not reset. A null input gives null.
	 */
	public Date getEndDate(Date d) {
		Date out = null;
		if (d != null) {
			out = new Date();
			out.setTime(d.getTime());
			Calendar cal = new GregorianCalendar();
			cal.setTime(out);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			out.setTime(cal.getTimeInMillis());
		}
		return out;
	}

	/**
	 * Returns the previous day at 23:59:59.000, used as an exclusive lower bound; the calendar
	 * rolls back across months, so the 1st goes to the last day of the prior month.
	 */
	public Date getStartDate(Date d) {
		Date out = null;
		if (d != null) {
			out = new Date();
			out.setTime(d.getTime());
			Calendar cal = new GregorianCalendar();
			cal.setTime(out);
			cal.add(Calendar.DAY_OF_MONTH, -1);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 0);
			out.setTime(cal.getTimeInMillis());
		}
		return out;
	}

	@Override
	public Filter createBaseSearchFilter() {
		// Mirrors createBaseSearchCriteria as a ParticipantFilter: the selected option becomes the
		// parameter type, and the text is split on commas into trimmed, non-empty parameters.
		ParticipantFilter pFilter = new ParticipantFilter();
		pFilter.setParameterType(userPanel.getSelectedOption());
		pFilter.setParameter(Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults().split(userPanel.getText()), String.class));
		pFilter.setBeanType(getSearchBeanType());
		// Including disabled users sets both flags to 1, otherwise to 2; onCardReadEvent uses the
		// same coding for enabled.
		if (userPanel.includeDisabled()) {
			pFilter.setEnabled((byte) 1);
			pFilter.setValidPeriod((byte) 1);
		} else {
			pFilter.setEnabled((byte) 2);
			pFilter.setValidPeriod((byte) 2);
		}

		if (companyPanel != null) {
			pFilter.setCompany(companyPanel.getSelected());
		}
		if (authorizationPanel != null) {
			pFilter.setAuthorizationId(authorizationPanel.getSelected());
		}
		if (meetingPanel != null) {
			pFilter.setMeetingId(meetingPanel.getSelected());
			pFilter.setMeetingCheckedIn((byte) meetingPanel.getCheckInStatus());
		}

		if (userTypologyPanel != null) {
			// User types are set only for a positive selection, as a one-element array.
			int[] userTypes = new int[1];
			if (userTypologyPanel.getSelected() > 0) {
				userTypes[0] = userTypologyPanel.getSelected();
				pFilter.setUserTypes(userTypes);
			}
		}

		if (cardsPanel != null) {
			pFilter.setMeetingCards((byte) cardsPanel.getCardsStatus());
		}

		// Tickler values are copied as they are, including a non-positive selection.
		if (ticklerPanel != null) {
			pFilter.setTicklersId(new int[] { ticklerPanel.getSelected() });
			pFilter.setExpiryDate(ticklerPanel.getExpiryDate());
			pFilter.setAllowed((byte) ticklerPanel.getAllowed());
			pFilter.setTicklerDateOption((byte) ticklerPanel.getTicklerDateOptions());
		}
		return pFilter;
	}

	@Override
	public Criteria createSpecificAdvancedFilter() {
		// Null when the advanced panel was never created; otherwise the criteria built by that
		// panel.
		if (filtersPanel == null) {
			return null;
		}
		return filtersPanel.getCriteria();
	}

	@Override
	public int getSearchCompanyId() {
		if (companyPanel != null) {
			return companyPanel.getSelected();
		}
		return 0;
	}

	/**
	 * Returns 0 when there is no meeting panel, and filterMeeting treats 0 as no meeting
	 * restriction.
	 */
	public int getMeetingId() {
		if (meetingPanel != null) {
			return meetingPanel.getSelected();
		}
		return 0;
	}

	public int getAuthorizationId() {
		if (authorizationPanel != null) {
			return authorizationPanel.getSelected();
		}
		return 0;
	}

	/**
	 * Handles one reader event in up to three stages: it clears results, tries an enabled writer
	 * at this station, then either changes the card of the participant in the open viewer or looks
	 * the participant up by card code.
	 */
	public void onCardReadEvent(CardReaderEvent event) {
		boolean writerRun = false;
		// clear the results list
		if (event.getCardCode() == null || event.getCardBean() != null) {
			setResultsListVisible(false);
			getResultList().setSelectedIndex(-1);
			clearResults();
			this.revalidate();
		}
		// check if the writer has to run
		if (event.getCardCode() == null || event.getCardBean() == null) {
			try {
				StationDeviceBean writer = null;
				StationDeviceFilter deviceFilter = new StationDeviceFilter();
				deviceFilter.setDeviceType(StationDeviceConstants.CARD_READER_DEVICE);
				deviceFilter.setEnabled((byte) 2);
				deviceFilter.setStationId(EnrollMethods.getCurrentStationId());
				Collection<StationDeviceBean> curDevices = (Collection<StationDeviceBean>) ServiceManager.instance().readBean(
						(short) 97, deviceFilter);
				for (StationDeviceBean device : curDevices) {
					if (device.isEximiaWriter()) {
						writer = device;
						break;
					}
				}
				if (writer != null) {
					writerRun = true;
					managingCardWrite(event, writer);
					return;
				}
			} catch (RemoteException rex) {
				AxsDialogs.unknownError(GuiManager.getFrame(), rex);
				GuiLogger.printEx(rex);
				// A failed device lookup reports the error, restarts the trackers, and continues
				// to the later branches with writerRun still false.
				GuiManager.getCardReadersManager().startupTrackers();
			}
		}
		// A code without a card bean: trackers are torn down while the viewer's participant card
		// is changed, and they are restarted afterwards even when managingCard throws
		// RemoteException.
		if (writerRun == false && event.getCardCode() != null && event.getCardBean() == null) {
			GuiManager.getCardReadersManager().tearDownTrackers();
			try {
				managingCard(event);
			} catch (RemoteException rex) {
				AxsDialogs.unknownError(GuiManager.getFrame(), rex);
				GuiLogger.printEx(rex);
			}
			GuiManager.getCardReadersManager().startupTrackers();
			return;
		} else if (event.getCardCode() != null) {
			SearchFilter sFilter;
			Filter filter;
			ParticipantFilter pFilter;
			// Stops when no search filter can be built.
			if ((sFilter = createSearchFilter()) == null) {
				return;
			}
			pFilter = (ParticipantFilter) sFilter.getFilter();
			pFilter.setParameterType((byte) 7);
			pFilter.setParameter(event.getCardCode());
			if (userPanel.includeDisabled()) {
				pFilter.setEnabled((byte) 1);
			} else {
				pFilter.setEnabled((byte) 2);
			}

			if (companyPanel != null) {
				pFilter.setCompany(companyPanel.getSelected());
			}
			filter = pFilter;

			new FilterResultsRetriever(filter, this, getIAxsApplication()).start();
			Collection retrieved = null;
			try {
				retrieved = ServiceManager.instance().readDescriptor((short) 133, pFilter);
			} catch (RemoteException rex) {
				AxsDialogs.unknownError(GuiManager.getFrame(), rex);
				GuiLogger.printEx(rex);
			}
			if (retrieved != null && retrieved.size() != 0) {
				ParticipantDescriptor user = (ParticipantDescriptor) retrieved.toArray()[0];

				// The selected application is cast to a properties viewer; any other application
				// type makes the cast throw.
				PropertiesViewerApplication viewerApp = (PropertiesViewerApplication) ApplicationManager.getSelected();
				viewerApp.openViewer(user);
				setResultsListVisible(true);
			}
		}

	}

	/**
	 * Writes the participant's technology code to a UHF card through the given writer. It needs a
	 * participant open in the viewer; trackers are restarted at the end unless a writer thread was
	 * started.
	 */
	private void managingCardWrite(CardReaderEvent event, StationDeviceBean writerBean) throws RemoteException {
		PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
		if (viewer == null || viewer.getBean() == null) {
			return;
		}
		GuiManager.getCardReadersManager().tearDownTrackers();
		boolean rerunTrackers = true;
		// A formatId of 0, from an event without a format, accepts technologies of any format in
		// the loop below.
		int formatId = 0;
		if (event.getCardFormat() != null) {
			formatId = event.getCardFormat().getId();
		}
		ParticipantBean bean = (ParticipantBean) viewer.getBean();
		CardBean card = ParticipantUtilities.createCardParticipant(bean, formatId);
		if (card != null) {
			CardTechnology[] curTechnologies = card.getTechnologies();
			String uhfClearcode = event.getCardCode();
			CardTechnology cardTecnology = null;
			boolean exist = false;
			// Takes the first technology whose format passes the check and whose format bean has
			// technology type 13; technologies of other types are skipped, and the search goes on.
			for (int count = 0; count < curTechnologies.length; count++) {
				if (curTechnologies[count] == null
						|| (curTechnologies[count].getCardFormatId() != formatId && formatId != 0)) {
					continue;
				}
				CardFormatBean formatBean = (CardFormatBean) ServiceManager.instance().readBean(
						curTechnologies[count].getCardFormatId(), (short) 14);
				if (formatBean.getTechnologyType() == 13) {
					cardTecnology = curTechnologies[count];
				} else {
					continue;
				}
				exist = true;
				// The write needs write access enabled in the reader configuration and a yes from
				// the operator; a no only shows a warning.
				if ( writerBean != null ) {
					EximiaReaderConfiguration conf = new EximiaReaderConfiguration(writerBean);
					if (conf.getWriteEnable()) {
						if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.writeCardcode", new Object[] {
								bean.getFirstname(), bean.getLastname(), card.getClearCode() })) != JOptionPane.YES_OPTION) {
							AxsDialogs.warnDialog(ResourceManager.getString("Dialog.question.writeCardcode.warning"));
						} else {
							// The plant code comes from the event's format when there is one,
							// otherwise from the technology's format bean.
							String plantCode = "";
							if (event.getCardFormat() == null) {
								plantCode = formatBean.getPlantCode();
							} else {
								plantCode = event.getCardFormat().getPlantCode();
							}

							MeetingSettings settings = (MeetingSettings) new MeetingSettings();
							ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME,settings);
							String clPrefix = settings.getClearCodePrefix();
							
							// One writer setup takes the plant code and the clear-code prefix. The
							// other takes the format bean's layout (positions and cipher counts of
							// plant code, card code and edition) plus the header and checksum from
							// the configuration.
							if (GuiUtils.isEniInOut()){
								new UHFWriterEximia(conf.getPort(), conf.getBps(), plantCode,clPrefix, cardTecnology.getCode(), this,	new Object[] { writerBean.getName() }).start();
							} else {
								new UHFWriterEximia(conf.getPort(), conf.getBps(), formatBean.getTotalCiphers(),
															 formatBean.getPlantCodePosition(), formatBean.getPlantCodeCiphers(),formatBean.getPlantCode(),
															 formatBean.getCardCodePosition(), formatBean.getCardCodeCiphers(), 
															 cardTecnology.getCode(),formatBean.getCardEditionPosition(), formatBean.getCardEditionCiphers(),(short)cardTecnology.getEdition(),
															 conf.getHeader(), conf.getChecksum(), GuiUtils.getWriterHeader(),this, new Object[] { writerBean.getName() }).start();
							}
							// A writer thread was started, so the trackers stay torn down here.
							rerunTrackers = false;
						}
					}
				}
				// Only the first matching technology is handled.
				break;
			}

			// No technology of type 13 matched, so the operator is offered to create one with the
			// read code and format.
			if (exist == false) {
				if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.create.newTecnology")) == JOptionPane.YES_OPTION) {
					ParticipantUtilities.createCardTechnology(card, uhfClearcode, formatId);
				}
			}
		}

		if (rerunTrackers) {
			GuiManager.getCardReadersManager().startupTrackers();
		}
	}

	/**
	 * After confirmation, sets the read code on the technology of the event's format on the card
	 * built for the viewer's participant, and saves the card. Returns silently when there is no
	 * viewer bean, no event format, or no card.
	 */
	private void managingCard(CardReaderEvent event) throws RemoteException {

		PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
		if (viewer == null || viewer.getBean() == null) {
			return;
		}

		// get the current card bean format and code of the participant
		if (event.getCardFormat() == null) {
			return;
		}
		int formatId = event.getCardFormat().getId();
		CardBean card = ParticipantUtilities.createCardParticipant((ParticipantBean) viewer.getBean(), formatId);

		if (card == null) {
			return;
		}
		CardTechnology[] curTechnologies = card.getTechnologies();
		String uhfClearcode = event.getCardCode();
		boolean exist = false;
		for (int count = 0; count < curTechnologies.length; count++) {
			if (curTechnologies[count] == null || curTechnologies[count].getCardFormatId() != formatId) {
				continue;
			}
			GuiLogger.debug(getClass(), "Tecnology already assigned");
			if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.create.updateTecnology")) == JOptionPane.YES_OPTION) {
				// The code is set on the technology and the array is put back; the clear code is
				// changed to match before the card bean is saved.
				curTechnologies[count].setCode(uhfClearcode);
				card.setTechnologies(curTechnologies);
				ParticipantUtilities.modifyClearCode(card, uhfClearcode);
				ServiceManager.instance().writeBean(card);
				GuiLogger.debug(ParticipantUtilities.class, "written bean card:" + card);
			}
			// Marked as existing even when the operator declined, so no creation is offered.
			exist = true;
			break;
		}
		if (exist == false) {
			if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.create.newTecnology")) == JOptionPane.YES_OPTION) {
				ParticipantUtilities.createCardTechnology(card, uhfClearcode, formatId);
			}
		}
	}

	/**
	 * Adds an IN subquery on participation user ids when a meeting is selected, or when check-in
	 * status is 2 (has a check-in date) or 3 (has none). With neither, the criteria is left
	 * unchanged; e.g. meeting 5 with status 3 keeps participants of meeting 5 that have no
	 * check-in date.
	 */
	private void filterMeeting(Criteria criteria) {

		Criteria participation_c;
		boolean filterMeet = false, filterCheck = false;
		// get criteria from search panel;
		int meetingId = getMeetingId();

		participation_c = Query.criteriaFor(Participation.class);
		participation_c.setAlias("participation");
		participation_c.setProjection(Projections.property("participation.humanUser.id"));
		if (meetingId != 0) {
			participation_c.add(Restrictions.eq("meeting.id", new Integer(meetingId)));
			filterMeet = true;
		}

		int checkInStatus = meetingPanel != null ? meetingPanel.getCheckInStatus() : 0;
		switch (checkInStatus) {
		case 2:
			participation_c.add(Restrictions.isNotNull("participation.dateCheckIn"));
			filterCheck = true;
			break;
		case 3:
			participation_c.add(Restrictions.isNull("participation.dateCheckIn"));
			filterCheck = true;
			break;
		}
		
		if (filterCheck || filterMeet)
			criteria.add(Subqueries.propertyIn("user.id", participation_c));
	}
	
	// custom search options
	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
		ArrayList<JComponent> list = new ArrayList<JComponent>();
		// Anonymous panel with no radio or combo options, so only its text is used.
		tinyPanel = new UrmTinyPanel() {
			private static final long serialVersionUID = -4533430722228920038L;

			protected JRadioButton[] getRadioOptions() {
				return null;
			}

			protected JComboBox[] getComboOptions() {
				return null;
			}
		};

		tinyPanel.setDefaultActionListener(getRightAction());
		// The disabled flag is hidden because the custom filter and criteria always exclude
		// disabled users.
		tinyPanel.setDisabledFlagVisible(false);
		list.add(tinyPanel);
		
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected Filter createCustomSearchFilter() {
		ParticipantFilter pFilter = new ParticipantFilter();
		// Always searches with type 2, which the base criteria map to last names, and with both
		// the enabled and valid-period flags at 2.
		pFilter.setParameterType((byte) 2);
		pFilter.setParameter(Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults().split(tinyPanel.getText()), String.class));
		pFilter.setBeanType(getSearchBeanType());
		pFilter.setEnabled((byte) 2);
		pFilter.setValidPeriod((byte) 2);
		return pFilter;
	}

	@Override
	public Criteria createCustomSearchCriteria() {
		// Uses the same last-name prefix logic and validity rules as the base criteria with
		// disabled users excluded, plus the meeting filter; empty text matches every enabled
		// participant in its validity window.
		Criteria criteria = Query.criteriaFor(Participant.class);
		criteria.setAlias("user");
		String parameter = StringUtils.check(tinyPanel.getText()).trim();
		List<String> fixIds = Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults().split(tinyPanel.getText()));
		MultiLogicalExpression multiOR = new MultiLogicalExpression("or");
		if (parameter.length() > 0) {
			if(fixIds.size()>1){
				List operands = new ArrayList();
				for (int i = 0; i < fixIds.size(); i++) {
					operands.add(Restrictions.ilike("lastname", fixIds.get(i), MatchMode.START, false));
				}
				multiOR.setOperands(operands); 
				criteria.add(multiOR);
			}else
				criteria.add(Restrictions.ilike("lastname", parameter, MatchMode.START, false));	
		}

		// users not disabled
		Date currentTime = new Date();
		criteria.add(Restrictions.eq("enabled", Boolean.TRUE));
		criteria.add(Restrictions.or(Restrictions.isNull("validityStart"), Restrictions.le("validityStart", currentTime)));
		criteria.add(Restrictions.or(Restrictions.isNull("validityEnd"), Restrictions.ge("validityEnd", currentTime)));

		// users meetings
		filterMeeting(criteria);

		// order
		criteria.addOrder(Query.asc("lastname"));
		criteria.addOrder(Query.asc("firstname"));
		criteria.addOrder(Query.asc("identifier"));
		return criteria;
	}
	


}
