/*
 * Builds the vehicle search screen: it creates the option panels and turns their state into either
 * a criteria query over Vehicle or a VehicleFilter, and it opens a vehicle when a card is swiped.
 * The base vehicle panel is always created. The company, authorization, cards and tickler panels
 * stay null when their constructor throws RightException, so later code null-checks them.
 * createBaseSearchCriteria and createBaseSearchFilter read the same panels and encode the same
 * choices in two forms. The custom plate panel has its own pair of builders with fixed
 * enabled-only rules. onCardReadEvent uses the swipe result to decide whether to warn, enroll the
 * code, or look up and open the matching vehicle.
 */
package axs.gui.apps.urm.search;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.FilterResultsRetriever;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.tiny.AuthorizationTinyPanel;
import axs.gui.search.panel.tiny.CardsAssignedTinyPanel;
import axs.gui.search.panel.tiny.CompanyTinyPanel;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.TicklerTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.search.panel.tiny.VehicleTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.VehicleFilter;
import axs.wsm.descriptor.VehicleDescriptor;
import axs.xatlas.Card;
import axs.xatlas.TicklerExpiry;
import axs.xatlas.Vehicle;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

/**
 * Search panel for bean type 30 that also listens to card readers, so a swiped code can be matched
 * to a vehicle.
 */
public class VehicleSearchPanel extends UrmSearchPanel implements CardReaderListener {
    private static final long	serialVersionUID	= -1003355279608633283L;

    private VehicleTinyPanel	vehiclePanel;
    private UrmTinyPanel	tinyPanel;
    private AuthorizationTinyPanel 		authorizationPanel;
    private CompanyTinyPanel				companyPanel;

    private FiltersTinyPanel				filtersPanel;
    private CardsAssignedTinyPanel		cardsPanel;

    private TicklerTinyPanel	ticklerPanel;

    public VehicleSearchPanel()
    {
        // The superclass receives the item list built from the single resource key for the plate
        // option.
        super( getNewItems( new String[] { "TinyPanel.plate" } ) );
        setName("SearchPanel.vehicles");
    }

    /**
     * Handed to CreateCardUtilities when a swipe leads to creating or assigning a card.
     */
    private final Logger logger = GuiLogger.getLogger( this.getClass() );


    @Override
    public short getSearchBeanType() {
        // The same value 30 is passed to the tickler feature check, the tickler panel and the card
        // user-type test, and through this method to the filters and the descriptor read.
        return 30;
    }

    @Override
    public void refresh() {
	// Each optional panel may be null when its constructor threw RightException, hence the checks
	// before refreshing it.
	super.refresh();

	if( companyPanel != null )
	    companyPanel.refresh();
	if( authorizationPanel != null )
	    authorizationPanel.refresh();
	if( cardsPanel != null )
	    cardsPanel.refresh();
	if( ticklerPanel != null )
	    ticklerPanel.refresh();
    }
    
    @Override
    public void register() {
	// The four optional panels are registered with the service manager after the superclass;
	// unregister removes the same four in the same order.
	super.register();
	ServiceManager.instance().register( companyPanel );
	ServiceManager.instance().register( filtersPanel );
	ServiceManager.instance().register( authorizationPanel );
	ServiceManager.instance().register( ticklerPanel );
    }
    
    @Override
    public void unregister() {
	super.unregister();
	ServiceManager.instance().unregister( companyPanel );
	ServiceManager.instance().unregister( filtersPanel );
	ServiceManager.instance().unregister( authorizationPanel );
	ServiceManager.instance().unregister( ticklerPanel );
    }

    @Override
    public void destroy() {
        // The right action was added as default listener in the create methods and is removed here
        // before the superclass tears the panel down.
        if( vehiclePanel != null )
            vehiclePanel.removeDefaultActionListener( getRightAction() );
        if( tinyPanel != null )
            tinyPanel.removeDefaultActionListener( getRightAction() );
        super.destroy();
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        ArrayList< JComponent> list = new ArrayList< JComponent>();

        vehiclePanel = new VehicleTinyPanel();
        // The vehicle text panel is always present, and its default action is the panel's right
        // action.
        vehiclePanel.setDefaultActionListener( getRightAction() );
        list.add( vehiclePanel );



        // Each optional panel is added only if its constructor succeeds; on RightException the
        // error is logged, the field stays null and the panel is left out of the returned array.
        try {
            companyPanel = new CompanyTinyPanel();
            list.add( companyPanel );
        } catch( RightException e ) {
            GuiLogger.printEx(e);
        }


        try {
            authorizationPanel = new AuthorizationTinyPanel();
            list.add( authorizationPanel );
        } catch( RightException e ) {
            GuiLogger.printEx(e);
        }


        try {
            cardsPanel = new CardsAssignedTinyPanel();
            list.add( cardsPanel );
        } catch( RightException e ) {
            GuiLogger.printEx(e);
        }


        // The tickler panel is built only when the tickler feature is available for bean type 30,
        // so ticklerPanel can also be null without any exception.
        if( GuiUtils.isTicklerFeatureAvailable( (short) 30 ) ) {
            try {
                ticklerPanel = new TicklerTinyPanel( (short) 30 ); // FUNZIONALITA' TICKLER
                list.add( ticklerPanel );
            } catch( RightException e ) {
                GuiLogger.printEx(e);
            }
        }



        return list.toArray( new JComponent[ list.size() ] );
    }


    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        ArrayList<JComponent> list = new ArrayList<>();


        // The advanced options hold a single filters panel, whose criteria
        // createSpecificAdvancedFilter returns.
        filtersPanel = new FiltersAdvancedTinyPanel( getSearchBeanType(), false ,this );
        list.add( filtersPanel );


        return list.toArray( new JComponent[ list.size() ] );
    }


    protected String getSelectedOptionProperty() {
        // Maps option 1 to identifier and option 6 to plate; any other option yields null, which
        // is then passed as the property name to ilike.
        switch ( vehiclePanel.getSelectedOption() ) {

        case 1:
            return "identifier"; //$NON-NLS-1$
        case 6:
            return "plate"; //$NON-NLS-1$

        default:
            return null;
        }
    }


    @Override
    public Criteria createBaseSearchCriteria() {
        Criteria criteria = Query.criteriaFor( Vehicle.class );
        // The alias "user" lets the correlated subqueries below refer to the vehicle through
        // "user.id".
        criteria.setAlias("user");

        // s decides whether any text restriction is added, while listIn holds the comma-separated
        // terms with blanks dropped and spaces trimmed.
        String s = StringUtils.check(vehiclePanel.getText()).trim();

        // SPLIT CRITERIA
        List<String>      listIn    = Lists.newArrayList( Splitter.on(',').omitEmptyStrings().trimResults().split( vehiclePanel.getText() ) );
        List              listOut   = new ArrayList<>();
        MultiLogicalExpression multiLogical = new MultiLogicalExpression("or");

        if( s.length() > 0 ) {

            // For "AB1, ,CD2" listIn is [AB1, CD2], giving two case-insensitive start matches
            // joined by OR; with one element the whole trimmed text s is matched instead.
            if( listIn.size() > 1 ) {

                for( int i=0; i<listIn.size(); i++ )
                    listOut.add( Restrictions.ilike( getSelectedOptionProperty(), listIn.get(i), MatchMode.START, false) );

                multiLogical.setOperands( listOut );
                criteria.add( multiLogical );

            } else
                criteria.add( Restrictions.ilike( getSelectedOptionProperty(), s,  MatchMode.START, false) );

        }


        // Unless disabled vehicles are included, only enabled vehicles whose validity window
        // contains the current time are kept; a null start or end leaves that side of the window
        // open.
        if( ! vehiclePanel.includeDisabled() ) {

            Date now = new Date();

            criteria.add( Restrictions.eq("enabled", Boolean.TRUE ) );
            criteria.add( Restrictions.or( Restrictions.isNull( "validityStart"), Restrictions.le( "validityStart", now ) ) );
            criteria.add( Restrictions.or( Restrictions.isNull( "validityEnd"), Restrictions.ge( "validityEnd", now ) ) );
        }


        // A company id of 0 adds no restriction; it is also returned when there is no company
        // panel.
        int companyId = getSearchCompanyId();

        if( companyId != 0 )
            criteria.add( Restrictions.eq("company.id", companyId));


        int authId = getAuthorizationId();

        // A nonzero authorization joins the grantedAuthorizations subcriteria and requires that
        // authorizationId.
        if( authId != 0 )
            criteria.createSubcriteria("grantedAuthorizations").add( Restrictions.eq("authorizationId", authId));



        // RESTRICTIONS

        SimpleExpression cardsEmitted1 = Restrictions.eq("emitted", true );
        SimpleExpression cardsEmitted2 = Restrictions.eq("emitted", false );


        // ---------------------------------------------------------------------------------------------
        // CRITERIA - SUB - QUERY ( associated with Card.class )
        Criteria subqueryCards = Query.criteriaFor(Card.class);
        // Card subquery projecting card owners, shared by cases 3 and 4, which each add one
        // emitted condition to it.
        subqueryCards.setProjection(Projections.property("user.id"));



        // Status 2 excludes vehicles owning any card, through a subquery correlated on
        // card.user.id. Status 3 keeps owners of a card with emitted false, and status 4 keeps
        // owners of a card with emitted true. Other values add nothing.
        switch( cardsPanel.getCardsStatus() ) {

        case 2:

            Criteria subqueryNoCards = Query.criteriaFor(Card.class);
            subqueryNoCards.setAlias( "card" );
            subqueryNoCards.setProjection( Projections.property("card.user.id"));
            subqueryNoCards.add( Restrictions.eqProperty("card.user.id", "user.id"));

            criteria.add( Subqueries.propertyNotIn("user.id", subqueryNoCards));

            break;

        case 3:

            subqueryCards.add(cardsEmitted2);
            criteria.add(  Subqueries.propertyIn("user.id", subqueryCards) );

            break;

        case 4:

            subqueryCards.add(cardsEmitted1);
            criteria.add(  Subqueries.propertyIn("user.id", subqueryCards) );

            break;

        default:
            break;
        }


        // END

        if( authorizationPanel != null ) {

            // A positive selection adds a correlated EXISTS over SearchUserAuth rows for that
            // authorization and this vehicle, in addition to the grantedAuthorizations join above.
            int authorizationSelected = authorizationPanel.getSelected();

            if( authorizationSelected > 0 ) {

                Criteria criteriaSearchResultsAuth = Query.criteriaFor( SearchUserAuth.class );
                criteriaSearchResultsAuth.setAlias( "userAuth" );
                criteriaSearchResultsAuth.setProjection( Projections.property("userAuth.authorizationId"));
                criteriaSearchResultsAuth.add( Restrictions.eq("userAuth.authorizationId", authorizationSelected ));
                criteriaSearchResultsAuth.add( Restrictions.eqProperty("userAuth.authorizedObject.id", "user.id" ));

                criteria.add( Subqueries.exists( criteriaSearchResultsAuth ));

            }

        }

        if( ticklerPanel != null ) {

            int selected[] = { ticklerPanel.getSelected() };

            // TICKLER ON
            Criteria subqueryExpiry = Query.criteriaFor( TicklerExpiry.class );

            // A positive tickler id keeps vehicles having an expiry row for that id with a
            // non-null expiry date.
            if ( selected != null && selected.length > 0 && selected[ 0 ] > 0 ) {

                ArrayUtils.asList( selected );

                subqueryExpiry.add( Restrictions.eq("id.expiryId", selected[ 0 ] ));
                subqueryExpiry.add( Restrictions.isNotNull("expiryDate"));
                subqueryExpiry.setProjection( Projections.property("id.userId"));

                criteria.add( Subqueries.propertyIn("user.id", subqueryExpiry ) );

            } // END

            // A chosen date restricts subqueryExpiry further. It is the same object as above, so
            // any id restriction already added is part of the second subquery too.
            Date expirationDate = ticklerPanel.getExpiryDate();

            if ( expirationDate != null ) {

                // Option 13 keeps expiry dates after 23:59:59 of the previous day and up to
                // 23:59:59 of the chosen day; for 5 March 10:00 the range is 4 March 23:59:59
                // exclusive to 5 March 23:59:59. Any other option keeps expiry dates strictly
                // before the chosen date and time.
                if ( ticklerPanel.getTicklerDateOptions() == 13 ) {

                    subqueryExpiry.add(Restrictions.and( Restrictions.gt("expiryDate", getStartDate( expirationDate ) ),
                                                         Restrictions.le("expiryDate", getEndDate( expirationDate ) ) ) );
                }
                else
                   subqueryExpiry.add( Restrictions.lt("expiryDate", ticklerPanel.getExpiryDate()));

                subqueryExpiry.setProjection( Projections.property("id.userId"));
                criteria.add( Subqueries.propertyIn("user.id", subqueryExpiry ) );

            } // END

        } // END CRITERIA TICKLER


        // ORDER BY
        if( vehiclePanel.getSelectedOption() == 1 ) {

            criteria.addOrder( Query.asc("identifier") );
            criteria.addOrder( Query.asc("plate") );

        } else {

            criteria.addOrder( Query.asc("plate") );
            criteria.addOrder( Query.asc("identifier") );
        }

        return criteria;
    }

    public Date getEndDate(Date endDate ) {

        // Returns a new Date on the same day at 23:59:59 in the default time zone, leaving
        // milliseconds as they were; null gives null.
        if ( endDate != null ) {

            Date endDateToDateFormat = new Date();
            // Working on a copy leaves the caller's Date unchanged.
            endDateToDateFormat.setTime( endDate.getTime() );

            /*
               Esempio data inserita: 03/01/2018 17:00:00
               Imposto come data --> 03/01/2018 23:59:59
            */
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime( endDateToDateFormat );
            calendar.set( Calendar.HOUR_OF_DAY, 23 );
            calendar.set( Calendar.MINUTE, 59 );
            calendar.set( Calendar.SECOND, 59 );
            endDateToDateFormat.setTime( calendar.getTimeInMillis() );
            return endDateToDateFormat;

        } else
            return null;
    }


     // restituisce la data iniziale
     public Date getStartDate(Date startDate) {

        // Steps back one calendar day and sets 23:59:59.000 in the default time zone, used as the
        // exclusive lower bound of the day range; Calendar.add rolls across months, so 1 March
        // becomes the last day of February; null gives null.
        if (startDate != null) {

            Date startDateToDateFormat = new Date();
            startDateToDateFormat.setTime(startDate.getTime());

            /*
             * Esempio data inserita: 03/01/2018 17:00:00
             * Imposto come data --> 02/01/2018 23:59:59
            */
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(startDateToDateFormat);

            calendar.add(Calendar.DATE, -1);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 0);

            startDateToDateFormat.setTime(calendar.getTimeInMillis());
            return startDateToDateFormat;

        } else
            return null;
    }


    @Override
    public Filter createBaseSearchFilter() {
        // Encodes the same panel choices as createBaseSearchCriteria, with the raw option as
        // parameter type and the comma-split terms as parameters.
        VehicleFilter filter = new VehicleFilter();

        filter.setParameterType( vehiclePanel.getSelectedOption() );
        String[ ] listSearchMulti = Iterables.toArray( Splitter.on( ',' ).omitEmptyStrings().trimResults().split( vehiclePanel.getText() ), String.class );
        filter.setParameter( listSearchMulti ); // SEARCH.MULTI

        filter.setBeanType( getSearchBeanType() );


        // The enabled and valid-period flags are both 1 when disabled vehicles are included and
        // both 2 otherwise.
        if( vehiclePanel.includeDisabled() ) {

            filter.setEnabled( (byte) 1 );
            filter.setValidPeriod( (byte) 1 );

        } else {

            filter.setEnabled( (byte) 2 );
            filter.setValidPeriod( (byte) 2 );

        }


        if( companyPanel != null)
            filter.setCompany( companyPanel.getSelected() );


        if( authorizationPanel != null )
            filter.setAuthorizationId( authorizationPanel.getSelected() );


        // ASSOCIAZIONE AL FILTRO
        if( cardsPanel != null )
            filter.setMeetingCards( (byte)  cardsPanel.getCardsStatus());


        if( ticklerPanel != null ) {

            // Only the single selected tickler is sent, together with its date, allowed value and
            // date option.
            filter.setTicklersId( new int[] { ticklerPanel.getSelected() } );
            filter.setExpiryDate(ticklerPanel.getExpiryDate() );
            filter.setAllowed( (byte) ticklerPanel.getAllowed() );
            filter.setTicklerDateOption( (byte ) ticklerPanel.getTicklerDateOptions() );
        }

        filter.setSortByIdentifier( vehiclePanel.getSelectedOption() == 1);

        return filter;

    }





    @Override
    public Criteria createSpecificAdvancedFilter() {
        // Without an advanced panel there is no extra criteria.
        if( filtersPanel == null )
            return null;


        Criteria subqCriteria = filtersPanel.getCriteria();
        return subqCriteria;
    }



    // RITORNA L'ID.COMPANY DA PASSARE NEL FILTRO
    @Override
    public int getSearchCompanyId() {

        // 0 means no company restriction in createBaseSearchCriteria.
        if( companyPanel != null )
            return companyPanel.getSelected();

        else
            return 0;
    }


    public int getAuthorizationId() {
        // 0 means no authorization restriction in createBaseSearchCriteria.
        if( authorizationPanel != null )
            return authorizationPanel.getSelected();
        else
            return 0;
    }


    @Override
    public void onCardReadEvent( CardReaderEvent e) {

        // Set only when the swipe or the already assigned card points to a vehicle; the enrollment
        // paths leave it false, so no lookup follows them.
        boolean openBeanInformation = false;

        // esito della ricerca del codice letto: 1 apre il veicolo, 2 codice già assegnato
        short swipeResult = findUserCodeFromSwipe( e, (short) 30 );

        if( swipeResult == 1 )
            openBeanInformation = true;

        else {

            if( swipeResult == 2 ) {
                AxsDialogs.warnDialog( ResourceManager.getString("Dialog.warn.code.already.assigned")); //$NON-NLS-1$
                return;
            }

            /*
             * CONTROLLO SE C'È UNA CARD PRECEDENTEMENTE ASSOCATA
             * CONTROLLO SE PREMENDO "SI" o "NO" VENGA ASSOCIATO IL CODICE
             */
            // ENROLL

            if( e.getCardBean() != null && e.getCardBean().isAssigned() ) {

                if( e.getCardBean().getUserType() == 30 )
                    openBeanInformation = true;
                else
                    AxsDialogs.warnDialog( ResourceManager.getString("Dialog.warn.code.already.assigned")); //$NON-NLS-1$

            }else {
                
                // Enrollment needs an open viewer, and the cast requires the selected application
                // to be a PropertiesViewerApplication.
                if( ( (PropertiesViewerApplication) ApplicationManager.getSelected() ).getViewer() == null )
                    AxsDialogs.warnDialog( ResourceManager.getString("Dialog.warn.select.user")); //$NON-NLS-1$

                else {

                    // Modality 0 creates or assigns a card, modality 1 adds the code to the user,
                    // and any other modality asks through a dialog. The dialog answers 0 and 1
                    // take the same two paths, and any other answer returns.
                    switch( e.getData().getEnrollModality() ) {

                        case 0:

                            if( CreateCardUtilities.creatingOrAssigningCard( e, getSearchBeanType(), (byte) 2, logger ) )
                                return;

                            break;

                        case 1:

                            if( addUserCodeFromSwipe( e ) )
                               return;

                            break;

                        default:

                            switch ( dialogCardUserCodeCancel() ) {

                            case 0:
                                if( CreateCardUtilities.creatingOrAssigningCard( e, getSearchBeanType(), (byte) 2, logger ) )
                                    return;
                                break;

                            case 1:

                                if( addUserCodeFromSwipe( e ) )
                                    return;

                                break;
                            default:
                                return;
                            }
                    }
                }
            }
        }

        if ( openBeanInformation ) {

            // The previous results and selection are cleared before the card lookup.
            setResultsListVisible( false );
            getResultList().setSelectedIndex(-1);
            clearResults();
            this.revalidate();

            // A null search filter aborts the lookup.
            SearchFilter sf = createSearchFilter();
            if ( null == sf )
                return;

            // Both filter builders in this class produce a VehicleFilter, which the cast relies
            // on.
            VehicleFilter f = (VehicleFilter) sf.getFilter();

            // Parameter type 7 with the card code replaces the text search, while the enabled flag
            // and company are applied again from the panels.
            f.setParameterType( (byte) 7 );
            f.setParameter( e.getCardCode() );

            if( vehiclePanel.includeDisabled() ) {

                f.setEnabled( (byte) 1 );

            } else {

                f.setEnabled( (byte) 2 );

            }


            if( companyPanel != null )
                f.setCompany( companyPanel.getSelected() );


            // The retriever is started with the same filter, while readDescriptor below fetches
            // the descriptors directly to pick the vehicle to open.
            FilterResultsRetriever frt = new FilterResultsRetriever( f, this, getIAxsApplication() );
            frt.start();

            // in realtà gli invio sia filtro sia descrittore
            Collection<VehicleDescriptor> desc = null;

            try {

                // On RemoteException the error is logged and desc stays null, so the method
                // returns below.
                desc = (Collection<VehicleDescriptor> ) ServiceManager.instance().readDescriptor( getSearchBeanType(), f );

            } catch ( RemoteException ex ) {

                GuiLogger.printEx( ex );
            }


            // With no match the results list stays hidden.
            if ( desc == null || desc.size() == 0 )
                return;

            // Only the first descriptor is opened in the viewer, even when several vehicles match
            // the code.
            VehicleDescriptor uh = desc.toArray( new VehicleDescriptor[] {} )[ 0 ];

            ( (PropertiesViewerApplication) ApplicationManager.getSelected() ).openViewer( uh );
            setResultsListVisible( true );

        }
    }



    // TINYPANEL
    // CustomSearchPanels

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        ArrayList< JComponent > list = new ArrayList< JComponent >();

        // An anonymous panel with no radio or combo options, holding just the plate text.
        tinyPanel = new UrmTinyPanel() {
            private static final long serialVersionUID = -8844617730600571492L;

            @Override
            protected JRadioButton[] getRadioOptions() {
                return null;
            }

            @Override
            protected JComboBox[] getComboOptions() {
                return null;
            }

        };

        tinyPanel.setDefaultActionListener( getRightAction() );
        // The disabled flag is hidden because the custom search always restricts to enabled,
        // currently valid vehicles.
        tinyPanel.setDisabledFlagVisible( false );
        list.add( tinyPanel );

        return (JComponent[]) list.toArray( new JComponent[ list.size() ] );
    }


    @Override
    protected Filter createCustomSearchFilter() {

        VehicleFilter filter = new VehicleFilter();

        // Parameter type 6 and enabled and valid-period flags of 2 match the plate-only,
        // enabled-only rules of createCustomSearchCriteria.
        filter.setParameterType( (byte) 6 );
        String[ ] listSearchMulti = Iterables.toArray( Splitter.on( ',' ).omitEmptyStrings().trimResults().split( tinyPanel.getText() ), String.class );
        filter.setParameter( listSearchMulti ); // SEARCH.MULTI
        filter.setBeanType( getSearchBeanType() );
        filter.setEnabled( (byte) 2 );
        filter.setValidPeriod( (byte) 2 );
        return filter;
    }



    @Override
    public Criteria createCustomSearchCriteria() {

        Criteria criteria = Query.criteriaFor( Vehicle.class );
        criteria.setAlias( "user" );

        // The terms are split as in createBaseSearchCriteria, but they always match plate, and a
        // single term matches the whole trimmed text.
        String s = StringUtils.check(tinyPanel.getText()).trim();
        List< String > listIn = Lists.newArrayList( Splitter.on(',').omitEmptyStrings().trimResults().split(tinyPanel.getText()));
        List  listOut = new ArrayList<>();
        MultiLogicalExpression     multiLogical = new MultiLogicalExpression("or");

        if( s.length() > 0 ) {

            if( listIn.size() > 1 ) {

                for( int i=0; i<listIn.size(); i++ )
                    listOut.add( Restrictions.ilike("plate", listIn.get(i), MatchMode.START, false) );

                multiLogical.setOperands( listOut );
                criteria.add( multiLogical );

            } else
                criteria.add( Restrictions.ilike("plate", s,  MatchMode.START, false) );

        }


        // Unlike the base search, the enabled and validity restrictions are always applied here.
        Date now = new Date();

        criteria.add( Restrictions.eq("enabled", Boolean.TRUE));
        criteria.add( Restrictions.or( Restrictions.isNull("validityStart"), Restrictions.le( "validityStart", now)));
        criteria.add( Restrictions.or( Restrictions.isNull( "validityEnd"), Restrictions.ge( "validityEnd", now)));

        return criteria;
    }

}
