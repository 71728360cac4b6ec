/*
 * Builds the external-user search screen and turns its state into queries. The create*Panels
 * methods build the panels. The base search has a mandatory text panel plus optional company,
 * authorization, cards, biometric, typology and tickler panels. The advanced search has a filters
 * panel, and the custom search has a last-name-only panel. The same panel state is read twice:
 * createBase/CustomSearchCriteria build a Criteria on ExternalUser, and
 * createBase/CustomSearchFilter build an ExternalUserFilter, so a new search option usually has to
 * be added to both. The panel-building methods must run before the criteria, filter and card-swipe
 * methods, which read userPanel, cardsPanel and tinyPanel without null checks. Card swipes arrive
 * through onCardReadEvent, which either opens the matching user in the viewer or hands off to card
 * or user-code creation.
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
import axs.gui.search.panel.tiny.BiometricTinyPanel;
import axs.gui.search.panel.tiny.CardsAssignedTinyPanel;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.SystemUserTinyPanel;
import axs.gui.search.panel.tiny.TicklerTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.search.panel.tiny.UserTypologyTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.ExternalUserFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.VisitableUserDescriptor;
import axs.xatlas.BiometricTemplate;
import axs.xatlas.Card;
import axs.xatlas.ExternalUser;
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
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

/**
 * {@code ExternalUserSearchPanel} contains all basic and advanced search components for user search. 
 * This {@code SearchPanel} is specialized to search external users.
 */
public class ExternalUserSearchPanel extends UrmSearchPanel implements CardReaderListener 
{
   private static final long        serialVersionUID = -3505564977556631396L;

   //--- Reference to logger
   private final    Logger          logger           = GuiLogger.getLogger( getClass() );
   
   //--- Variables that represent the search panel
   private SystemUserTinyPanel      userPanel;
   /**
    * Text panel of the custom search, built in createCustomSearchOptionsPanels and read by
    * createCustomSearchFilter and createCustomSearchCriteria.
    */
   private UrmTinyPanel             tinyPanel;
   /**
    * Each optional base panel stays null if its constructor throws RightException in
    * createBaseSearchOptionsPanels. ticklerPanel also stays null when the tickler feature is
    * unavailable for type 29.
    */
   private AuthorizationTinyPanel   authorizationPanel;
   private UserTypologyTinyPanel    userTypologyPanel;
   private CompanyExtTinyPanel      companyPanel;
   private BiometricTinyPanel       bioPanel;
   /**
    * Declared as FiltersTinyPanel but assigned a FiltersAdvancedTinyPanel; it is null until
    * createAdvancedSearchOptionsPanels runs.
    */
   private FiltersTinyPanel         filtersPanel;
   private CardsAssignedTinyPanel   cardsPanel;
   private TicklerTinyPanel         ticklerPanel;

   
         
   
   //============================================================================
   //===
   //=== Class creation and destruction methods
   //===
   //============================================================================
   
   public ExternalUserSearchPanel() 
   {
      // getNewItems is called inside the super(...) argument list, so it cannot be an instance
      // method of this object; the panel gets a single item built from one resource key.
      super( getNewItems( new String[] { "TinyPanel.lastnameSearch" } ) );
      setName( "SearchPanel.externalUsers" );
   }
         
   @Override
   public short getSearchBeanType( ) 
   {
      // The same value 29 is written literally in the tickler checks and in onCardReadEvent, so
      // changing it here alone would desynchronize them.
      return 29;
   }

   /**
    * Syncs all presentation state with real managed data. 
    */
   @Override
   public void refresh( )
   {
      // The superclass refreshes first, then each optional panel that was actually built;
      // userPanel, bioPanel and filtersPanel are not refreshed here.
      super.refresh();

      if( companyPanel != null ) {
         companyPanel.refresh();
      }
      
      if( authorizationPanel != null ) {
         authorizationPanel.refresh();
      }

      if( cardsPanel != null ) {
         cardsPanel.refresh();
      }
      
      if( ticklerPanel != null ) {
         ticklerPanel.refresh();
      }

      if( userTypologyPanel != null ) {
         userTypologyPanel.refresh();
      }
   }

   @Override
   public void register( ) 
   {
      super.register();

      // Exactly these five panels are registered with the service manager, and unregister below
      // removes the same five. userPanel, cardsPanel and bioPanel are left out of both lists.
      ServiceManager.instance().register( companyPanel );
      ServiceManager.instance().register( authorizationPanel );
      ServiceManager.instance().register( filtersPanel );
      ServiceManager.instance().register( ticklerPanel );
      ServiceManager.instance().register( userTypologyPanel );
   }
   
   @Override
   public void unregister( ) 
   {
      super.unregister();

      ServiceManager.instance().unregister( companyPanel );
      ServiceManager.instance().unregister( authorizationPanel );
      ServiceManager.instance().unregister( filtersPanel );
      ServiceManager.instance().unregister( ticklerPanel );
      ServiceManager.instance().unregister( userTypologyPanel );
   }
   
   @Override
   public void      destroy( )
   {
      // Detaches the action listener attached when the panels were created, before the superclass
      // tears down; the null checks cover a destroy call before the panels were ever built.
      if( userPanel   != null ) { userPanel.removeDefaultActionListener( getRightAction() ); }
      if( tinyPanel   != null ) { tinyPanel.removeDefaultActionListener( getRightAction() ); }
      super.destroy();
   }

   /** 
    * Creates the panels to perform basic search on external user. It includes:
    * <ul>
    *    <li>{@link SystemUserTinyPanel}  to filter by user identifier, User lastname  or User card</li>
    *    <li>{@link CompanyExtTinyPanel}  to filter by External Company</li>
    *    <li>{@link AuthorizationTinyPanel}  to filter by User authorization</li>
    *    <li>{@link CardsAssignedTinyPanel}  to filter by User cards assigned</li>
    *    <li>{@link BiometricTinyPanel}   to filter by User biometric enrolled </li>
    *    <li>{@link UserTypologyTinyPanel}   to filter by User typology </li>
    *    <li>{@link TicklerTinyPanel}   to filter by tickler, when the feature is available </li>
    * </ul>
    */
   @Override
   protected JComponent[] createBaseSearchOptionsPanels( )
   {
      ArrayList<JComponent> list  = new ArrayList<>();
      
      // Built outside any try block, so it always exists once this method has run; the criteria
      // and filter methods depend on that.
      userPanel   = new SystemUserTinyPanel();
      userPanel.setDefaultActionListener( getRightAction() );
      list.add( userPanel );
      
      // Each optional panel has its own try, so a RightException drops only that panel: its field
      // stays null and it is not added to the returned array, whose order follows the add order.
      try { companyPanel   = new CompanyExtTinyPanel();     list.add( companyPanel  ); } catch( RightException ex ) { GuiLogger.printEx( ex ); }         
      try { authorizationPanel   = new AuthorizationTinyPanel();  list.add( authorizationPanel  ); } catch( RightException ex ) { GuiLogger.printEx( ex ); }  
      try { cardsPanel   = new CardsAssignedTinyPanel();     list.add( cardsPanel  ); } catch( RightException ex ) { GuiLogger.printEx( ex ); }      
      try { bioPanel    = new BiometricTinyPanel();         list.add( bioPanel    ); } catch( RightException ex ) { GuiLogger.printEx( ex ); }         
      try { userTypologyPanel   = new UserTypologyTinyPanel();     list.add( userTypologyPanel  ); } catch( RightException ex ) { GuiLogger.printEx( ex ); } 
      
      // The tickler panel is offered only when the tickler feature is enabled for bean type 29.
      if( GuiUtils.isTicklerFeatureAvailable( (short) 29 ) )
      {
         try { ticklerPanel   = new TicklerTinyPanel( (short) 29 );        
               list.add( ticklerPanel  ); } catch( RightException ex ) { GuiLogger.printEx( ex ); }           
      }         
      
      return list.toArray( new JComponent[ list.size() ] );
   }

   /** 
    * Creates the panels to perform advanced search on external user. It includes 
    * the {@link FiltersAdvancedTinyPanel}
    */
   @Override
   protected JComponent[] createAdvancedSearchOptionsPanels( )
   {
      ArrayList<JComponent> list  = new ArrayList<>();
      
      // Always created here, so createSpecificAdvancedFilter returns null only before this method
      // has been called.
      filtersPanel     = new FiltersAdvancedTinyPanel( getSearchBeanType(), false, this );
      list.add( filtersPanel );
      
      return list.toArray( new JComponent[ list.size() ] );
   }

   /**
    * Maps option 1 to the identifier property and option 2 to lastname. createBaseSearchCriteria
    * calls this only from those two cases, so the null default is not reached there.
    */
   protected String getSelectedOptionProperty( )
   {
      switch( userPanel.getSelectedOption() )
      {
         case 1 : return( "identifier"   );
         case 2 : return( "lastname"     );
         default: return null;
      }
   }

   /** 
    * Creates and returns a {@link Criteria} object that represents the search filter of 
    * the user that wants to search for external users in the search panel.
    */
   @Override
   public Criteria createBaseSearchCriteria()
   {
      // The alias "user" lets the correlated subqueries below refer to the outer row as "user.id".
      Criteria criteria = Query.criteriaFor( ExternalUser.class );
      criteria.setAlias( "user" );

      // str is the whole trimmed text, while terms splits it on commas, trims each piece and drops
      // empty ones. For example, "smi, jo ,," gives the terms smi and jo, and so an OR of two
      // matches.
      String str  = StringUtils.check( userPanel.getText() ).trim();
      List<String> terms   = Lists.newArrayList( Splitter.on(',').omitEmptyStrings().trimResults().split( userPanel.getText() ) ); 
      MultiLogicalExpression expr = new MultiLogicalExpression("or");
      // One operand list is built inside whichever case runs. The shared "or" expression is only
      // added when there are at least two terms.
      List<SimpleExpression> operands = null;
      // Empty text adds no text restriction at all, so the option switch is skipped and the
      // remaining panel filters still apply.
      if( str.length() > 0 ) 
      {  
         switch( userPanel.getSelectedOption() )
         {
            case 1 : // same as next;
            case 2 : 
               
               // Two or more terms become an OR of ilike restrictions with MatchMode.START on the
               // selected property; a single term matches the whole trimmed text str instead.
               if ( terms.size() > 1 )
               {
                  operands = new ArrayList<>();
                  for( int i = 0; i < terms.size(); i++ )
                  {
                     operands.add( Restrictions.ilike( getSelectedOptionProperty(), terms.get( i ), MatchMode.START, false ) );
                  }
                  expr.setOperands( operands );
                  criteria.add( expr );
               }
               else
               {
                  criteria.add( Restrictions.ilike( getSelectedOptionProperty(), str, MatchMode.START, false ) );   
               }
               break;

            // Card option: the inner query selects the owner ids of cards whose clearCode matches,
            // and the outer query keeps users whose id is in that set.
            case 3 : 
               
               Criteria inner = Query.criteriaFor( Card.class );
               inner.setProjection( Projections.property( "user.id" ) );

               if ( terms.size() > 1 )
               {
                  operands = new ArrayList<>();
                  for( int i = 0; i < terms.size(); i++ )
                  {
                     operands.add( Restrictions.ilike( "clearCode", terms.get( i ), MatchMode.START, false ) );
                  }
                  expr.setOperands( operands );
                  inner.add( expr );
               }
               else
               {
                  inner.add( Restrictions.ilike( "clearCode", str, MatchMode.START, false ) );   
               }
               criteria.add( Subqueries.propertyIn( "user.id", inner ) );
               break;

            // Same pattern as option 3, but the match is on the code of any technology joined to
            // the card through the "technologies" alias.
            case 7 : 
               
               Criteria injerInnerCr = Query.criteriaFor( Card.class );
               injerInnerCr.createAlias("technologies", "technologies");
               injerInnerCr.setProjection( Projections.property( "user.id" ) );

               if ( terms.size() > 1 )
               {
                  operands = new ArrayList<>();
                  for( int i = 0; i < terms.size(); i++ )
                  {
                     operands.add( Restrictions.ilike( "technologies.code", terms.get( i ), MatchMode.START, false ) );
                  }
                  expr.setOperands( operands );
                  injerInnerCr.add( expr );
               }
               else
               {
                  injerInnerCr.add( Restrictions.ilike( "technologies.code", str, MatchMode.START, false ) );   
               }
               criteria.add( Subqueries.propertyIn( "user.id", injerInnerCr ) );
               break;

            // Any other option with non-empty text returns null and discards the whole query,
            // including the enabled, company and panel restrictions. With empty text, an unknown
            // option still yields a criteria.
            default : return( null );
         }         
      }
      
      // Unless disabled users are requested, the user must be enabled and now must lie inside the
      // validity window; a null start or end counts as open on that side.
      if( !userPanel.includeDisabled() ) 
      {
         Date dateNow   = new Date();
         
         criteria.add( Restrictions.eq( "enabled", Boolean.TRUE ) );
         criteria.add( Restrictions.or( Restrictions.isNull( "validityStart" ), Restrictions.le( "validityStart", dateNow ) ) );
         criteria.add( Restrictions.or( Restrictions.isNull( "validityEnd"   ), Restrictions.ge( "validityEnd", dateNow ) ) );
      }
      
      // A zero id means no company filter; getSearchCompanyId also returns 0 when the company
      // panel was not built.
      int compId = getSearchCompanyId();
      if( compId != 0 ) {
         criteria.add( Restrictions.eq( "company.id", new Integer( compId ) ) );
      }
      
      int extCompId = getSearchExtCompanyId();
      if( extCompId != 0 ) {
         criteria.add( Restrictions.eq( "externalCompany.id", new Integer( extCompId ) ) );
      }
      
      // The same selected authorization id is applied again further down through an EXISTS
      // subquery on SearchUserAuth, so when it is positive both conditions are added.
      int authorizationId = getAuthorizationId();
      if( authorizationId != 0 ) 
      {
         Criteria subCriteria = criteria.createSubcriteria( "grantedAuthorizations" );
         subCriteria.add( Restrictions.eq( "authorizationId", new Integer( authorizationId ) ) );
      }

 
      // Shared restrictions for the emitted and not-emitted card statuses.
      SimpleExpression emitted = Restrictions.eq("emitted", Boolean.TRUE);
      SimpleExpression notEmitted = Restrictions.eq("emitted", Boolean.FALSE);
      
      Criteria cardCriteria2 = Query.criteriaFor( Card.class );
      cardCriteria2.setProjection( Projections.property( "user.id" ) );
     
     
      // Status 2 keeps users with no card, through a correlated NOT IN. Status 3 keeps users with
      // at least one card that is not emitted, and status 4 users with at least one emitted card.
      // Any other status adds nothing.
      switch( cardsPanel.getCardsStatus() )
      {
         case 2 :
            // users without any card
            Criteria cardCriteria  = Query.criteriaFor( Card.class );
            cardCriteria.setAlias( "card" );
            cardCriteria.setProjection( Projections.property( "card.user.id" ) );
            cardCriteria.add( Restrictions.eqProperty( "card.user.id", "user.id" ) );
            criteria.add( Subqueries.propertyNotIn( "user.id", cardCriteria ) );
            break;
            
          case 3 :
             cardCriteria2.add(notEmitted);
             criteria.add( Subqueries.propertyIn( "user.id", cardCriteria2 ) );
             break;
        
          case 4 :
              cardCriteria2.add(emitted);
              criteria.add( Subqueries.propertyIn( "user.id", cardCriteria2 ) );   
              break;
          
         default : break;
      }
      
      if( bioPanel != null )
      {
         // A correlated subquery over biometric templates: status 1 keeps enrolled users (IN) and
         // status 2 keeps users without a template (NOT IN). Other statuses ignore it.
         Criteria bioCriteria  = Query.criteriaFor( BiometricTemplate.class );
         bioCriteria.setAlias( "bio" );
         bioCriteria.setProjection( Projections.property( "user.id" ) );
         bioCriteria.add( Restrictions.eqProperty( "bio.user.id", "user.id" ) );

         switch( bioPanel.getEnrolledStatus() )
         {
            case 1 :
               criteria.add( Subqueries.propertyIn( "user.id", bioCriteria ) );
               break;
               
            case 2 : 
               criteria.add( Subqueries.propertyNotIn( "user.id", bioCriteria ) );
               break;
               
            default : break;
         }
      }

      if( authorizationPanel != null )
      { 
         int authId = authorizationPanel.getSelected();

         // Only a positive id restricts; the EXISTS subquery is tied to the outer row by matching
         // authorizedObject.id to user.id.
         if( authId > 0 )
         {
            Criteria authorizationCriteria  = Query.criteriaFor( SearchUserAuth.class );
            authorizationCriteria.setAlias( "userAuth" );
            authorizationCriteria.setProjection( Projections.property( "userAuth.authorizationId" ) );
            authorizationCriteria.add( Restrictions.eq( "userAuth.authorizationId", authId ) );
            authorizationCriteria.add( Restrictions.eqProperty( "userAuth.authorizedObject.id", "user.id" ) );
            criteria.add( Subqueries.exists( authorizationCriteria ) );
         }

      }
      
           
      if ( userTypologyPanel != null ){
         // The typology restriction is delegated to the inherited addCriteriaUserTypology.
         addCriteriaUserTypology(criteria,userTypologyPanel);
      }        
      
      if( ticklerPanel != null ) 
      {
         // A single sub criteria object on TicklerExpiry takes the tickler id restriction here and
         // the date restriction below, and is passed to propertyIn in both places.
         int[] id = new int[1];
         id[0] = ticklerPanel.getSelected();
         List<Integer> param = new ArrayList<Integer>(); 
         Criteria sub = Query.criteriaFor( TicklerExpiry.class );

         if( id != null && id.length > 0 && id[0] > 0) 
         {
            param = ArrayUtils.asList( id );
            sub.add( Restrictions.eq( "id.expiryId", id[0] ) );
            sub.add(Restrictions.isNotNull("expiryDate"));
            sub.setProjection( Projections.property( "id.userId" ) );
            criteria.add( Subqueries.propertyIn( "user.id", sub ) );
         }
         
         Date date = ticklerPanel.getExpiryDate();
         if( date != null ) 
         {
            // Option 13 selects a single day. Expiry must be after getStartDate(date), the
            // previous day at 23:59:59.000, and at or before getEndDate(date), 23:59:59 of the
            // same day. Any other option keeps expiries strictly before the chosen date.
            if(ticklerPanel.getTicklerDateOptions() == 13){
               
               sub.add(Restrictions.and(Restrictions.gt("expiryDate", getStartDate(date)), Restrictions.le("expiryDate", getEndDate(date))));
               
            }else{
               sub.add(Restrictions.lt("expiryDate", ticklerPanel.getExpiryDate()));
            
            }
            sub.setProjection( Projections.property( "id.userId" ) );
            criteria.add( Subqueries.propertyIn( "user.id", sub ) );
         }
         
      }
      
      // Results are ordered by last name, then first name, then identifier;
      // createCustomSearchCriteria uses the same order.
      criteria.addOrder( Query.asc( "lastname"   ) );
      criteria.addOrder( Query.asc( "firstname"  ) );
      criteria.addOrder( Query.asc( "identifier" ) );

      return( criteria );
   }
   
   /**
    * Utility method that determines the end time of the specified date   
    * @param date The {@link Date} for which determine the end time.
    * @return The {@link Date} representing the end of day specified by <code>date</code>
    */
   public Date  getEndDate( Date date)
   {
      // Works on a copy so the caller's Date is not changed, and uses the default calendar. The
      // milliseconds are kept: 10 March 14:30:00.250 becomes 10 March 23:59:59.250. A null date
      // returns null.
      if( date != null)
      {
         Date endDate = new Date();
         endDate.setTime(date.getTime());
         GregorianCalendar calendar = new GregorianCalendar();
         calendar.setTime(endDate);
         calendar.set(GregorianCalendar.HOUR_OF_DAY, 23);
         calendar.set(GregorianCalendar.MINUTE, 59);
         calendar.set(GregorianCalendar.SECOND, 59);
         endDate.setTime(calendar.getTimeInMillis());
         return endDate;
      }else 
         return null;    
   }

   /**
    * Utility method that determines the start time of the specified date   
    * @param date The {@link Date} for which determine the start time.
    * @return The {@link Date} representing the start of day specified by <code>date</code>
    */
  public Date  getStartDate( Date date)
  {
      // Steps back one calendar day before setting 23:59:59.000, so 10 March becomes 9 March
      // 23:59:59.000, and 1 March rolls back into February. The input is copied, not changed, and
      // null returns null.
      if( date != null)
      {
         Date startDate = new Date();
         startDate.setTime(date.getTime());
         GregorianCalendar miliesecond = new GregorianCalendar();
         miliesecond.setTime(startDate);
         miliesecond.add(GregorianCalendar.DAY_OF_MONTH, -1);
         miliesecond.set(GregorianCalendar.HOUR_OF_DAY, 23);
         miliesecond.set(GregorianCalendar.MINUTE, 59);
         miliesecond.set(GregorianCalendar.SECOND, 59);
         miliesecond.set(GregorianCalendar.MILLISECOND,0);
         startDate.setTime(miliesecond.getTimeInMillis());
         return startDate;
      }else 
         return null;    
   }
    
   /**
    * Creates and returns a {@link Filter} object that represents the search filter of 
    * the user that wants to search for external users in the search panel.
    */
   @Override
   public Filter createBaseSearchFilter() 
   {
      // The filter carries the raw option number and the comma-split terms rather than a property
      // name; empty text gives an empty array.
      ExternalUserFilter filter   = new ExternalUserFilter();
      
      filter.setParameterType( userPanel.getSelectedOption() );
      final String[] terms = Iterables.toArray( Splitter.on(',').omitEmptyStrings().trimResults().split( userPanel.getText() ), String.class );
      filter.setParameter( terms );
      
      filter.setBeanType (getSearchBeanType() );
      // Flag code 1 is used when disabled users are included and 2 when they are not, for both the
      // enabled and validity-period flags; onCardReadEvent and createCustomSearchFilter use the
      // same codes.
      if( userPanel.includeDisabled() ) { filter.setEnabled( (byte) 1 ); filter.setValidPeriod( (byte) 1 ); }
      else                              { filter.setEnabled( (byte) 2 ); filter.setValidPeriod( (byte) 2 ); }
      
      if( companyPanel != null ) 
      {
         // Both company ids come from the one company panel; without that panel neither is set.
         filter.setCompany(companyPanel.getCompanyId());
         filter.setExternalCompany(companyPanel.getExtCompanyId());
      }
      
      
      if( authorizationPanel != null ) 
      {
         filter.setAuthorizationId(authorizationPanel.getSelected());
      }
      
      if(userTypologyPanel != null )
      {
         // User types are set only when a typology is selected (a value above zero); otherwise the
         // field is left untouched.
         int aUserTypeId[] = new int[1];
         if (userTypologyPanel.getSelected() > 0)
         {
            aUserTypeId[0] = userTypologyPanel.getSelected();
            filter.setUserTypes( aUserTypeId );   
         }
        
      }        
      
      if( bioPanel != null )
      {
         filter.setEnrolledStatus( bioPanel.getEnrolledStatus() );
      }
      
      if( cardsPanel != null )
      {
         filter.setMeetingCards( (byte)cardsPanel.getCardsStatus() );
      }
      
      // If any tickler getter throws, the exception is dropped. The filter keeps whatever tickler
      // fields were already set and is still returned.
      if( ticklerPanel != null ) 
      {
         try
         {
            filter.setTicklersId(new int[]{ticklerPanel.getSelected()});
            filter.setExpiryDate( ticklerPanel.getExpiryDate() );
            filter.setAllowed( (byte) ticklerPanel.getAllowed() );
            filter.setTicklerDateOption((byte)ticklerPanel.getTicklerDateOptions());
         }
         catch( Exception ex ) {}
      }
      
      return( filter );
   }

   /** 
    * Creates a {@link Criteria} object with all the criteria initialized by the  
    * set in the {@link FiltersAdvancedTinyPanel}.
    */
   @Override
   public Criteria createSpecificAdvancedFilter() 
   {
      // Null means no advanced restriction exists yet, because createAdvancedSearchOptionsPanels
      // has not run.
      if( filtersPanel == null ) {
         return( null );
      }
      
      return( filtersPanel.getCriteria() );
   }

   /** Retrieves and returns the id of the organization company to which search the external users for. */
   @Override
   public int getSearchCompanyId( ) 
   {
      // 0 stands for no company, both here and when createBaseSearchCriteria reads this value.
      if( companyPanel != null ) {
         return( companyPanel.getCompanyId() );
      }
      
      return( 0 );
   }

   /** Retrieves and returns the id of the external organization company to which search the external users for. */
   public int getSearchExtCompanyId( ) 
   {
      if( companyPanel != null ) {
         return( companyPanel.getExtCompanyId() );
      }
      
      return( 0 );
   }

   /** Retrieves and returns the id of the authorization to which search the external users for. */
   public int getAuthorizationId( ) 
   {
      // Returns 0, meaning no authorization filter, when the authorization panel could not be
      // created.
      if( authorizationPanel != null ) 
      {
         return( authorizationPanel.getSelected() );
      }
      
      return( 0 );
   }

   /** 
    * Method called when a new {@link CardReaderEvent} has occurred: the card reader has read 
    * a code and we have to retrieve the associated user (if any) to which display item properties.
    */
   public void onCardReadEvent( CardReaderEvent evt ) 
   {
      // assignUser decides whether the swiped code leads to a user lookup at the end of the
      // method; every other branch either warns, hands off, or returns.
      boolean assignUser   = false;  
      
      // Result 1 means the code belongs to a user of this bean type, so it is searched; result 2
      // means it belongs to someone else, so the user is warned and nothing else happens. Any
      // other result falls back to inspecting the card bean.
      switch( findUserCodeFromSwipe( evt, (short) 29 ) )
      {
         case 1: assignUser   = true ; break;
         case 2: // code is assigned to someone else
            AxsDialogs.warnDialog( ResourceManager.getString( "Dialog.warn.code.already.assigned" ) );
            return;
         default:
            
            // An already assigned card is searched only if its owner is of type 29; otherwise the
            // user gets the same already-assigned warning.
            if( evt.getCardBean() != null && evt.getCardBean().isAssigned() ) 
            {
               assignUser = ( evt.getCardBean().getUserType() == 29 );
               
               if( !assignUser ) {
                  AxsDialogs.warnDialog( ResourceManager.getString( "Dialog.warn.code.already.assigned" ) );
                  return;
               }
            }
            else 
            {
               // An unassigned code needs an open viewer in the selected application; the cast
               // assumes that application is a PropertiesViewerApplication.
               if( ((PropertiesViewerApplication)(ApplicationManager.getSelected())).getViewer() == null ) 
               {
                  AxsDialogs.warnDialog( ResourceManager.getString( "Dialog.warn.select.user" ) ); 
                  return;
               }
               
               int result;

               // Enroll modality 0 goes straight to card creation and 1 to a user code; any other
               // modality asks the user, and any dialog answer other than 0 or 1 cancels.
               switch( evt.getData().getEnrollModality() )
               {
               case 0 : result = 0                          ; break;
               case 1 : result = 1                          ; break;
               default: result = dialogCardUserCodeCancel() ; break;
               }
               
               // 0: create or assign a card, 1: add a user code
               switch( result )
               {
                  case 0 : 
                     
                     // When the helper returns false, control leaves the switch with assignUser
                     // still false, so the method ends without searching.
                     if( CreateCardUtilities.creatingOrAssigningCard( evt, getSearchBeanType(), (byte) 1, logger ) ) {
                        return;
                     }
                     break;

                  case 1 :
                     
                     if( addUserCodeFromSwipe( evt ) ) {
                        return;
                     }
                     
                     break;
                     
                  default: return;
               }
            }
      }
      
      if( assignUser ) 
      {
         // Hides and clears the previous results before the lookup, so a swipe that finds no user
         // leaves the list hidden.
         setResultsListVisible( false );
         getResultList().setSelectedIndex( -1 );
         clearResults();
         revalidate();
         
         // The inherited createSearchFilter may return null, which stops the lookup here.
         SearchFilter searchFilter   = createSearchFilter();
         if( searchFilter == null ) {
            return;
         }
         
         final ExternalUserFilter filter   = (ExternalUserFilter)searchFilter.getFilter();
         // The user's text and option are replaced by the swiped code under option 7, while the
         // disabled flag and company ids are copied again from the panels.
         filter.setParameterType( (byte) 7 );
         filter.setParameter( evt.getCardCode() );
         if( userPanel.includeDisabled() ) { filter.setEnabled( (byte) 1 ); }       
         else                              { filter.setEnabled( (byte) 2 ); }       
         
         if( companyPanel != null ) 
         {
            filter.setCompany(companyPanel.getCompanyId());
            filter.setExternalCompany(companyPanel.getExtCompanyId());
         }
         
         // The retriever is started with this filter, and the same filter is also read directly
         // just below to pick the user to open.
         FilterResultsRetriever frr  = new FilterResultsRetriever( filter, this, getIAxsApplication() );
         frr.start();
         
         Collection<?> list  = null;
         
         try         
         {
            list = ServiceManager.instance().readDescriptor( filter.getBeanType(), filter );
         }
         catch( RemoteException ex ) 
         { 
            GuiLogger.printEx( ex ); 
         }

         // A RemoteException is logged and leaves list null. As with an empty result, nothing is
         // opened; otherwise only the first descriptor is shown in the viewer.
         if( (list != null) && (list.size() != 0) )
         {
             VisitableUserDescriptor valu  = (VisitableUserDescriptor)list.toArray()[ 0 ];
             PropertiesViewerApplication viewer  = (PropertiesViewerApplication)ApplicationManager.getSelected();
             viewer.openViewer( valu );
             setResultsListVisible( true );
         }
      }
   }

   
   //============================================================================
   //===
   //===  Custom search methods
   //===   
   //============================================================================
   
   @Override
   protected JComponent[]  createCustomSearchOptionsPanels( )
   {
      ArrayList<JComponent> list  = new ArrayList<>();
      // The anonymous subclass returns no radio or combo options, so the custom panel offers only
      // the text field.
      tinyPanel    = new UrmTinyPanel() 
                     {
                        private static final long serialVersionUID = -3266847445102288866L;

                        @Override
                        protected JRadioButton[] getRadioOptions( ) { return( null ); }

                        @Override
                        protected JComboBox[]    getComboOptions( ) { return( null ); }
                     };
      tinyPanel.setDefaultActionListener( getRightAction() );
      // The disabled-users flag is hidden because the custom search always restricts to enabled
      // users in their validity window.
      tinyPanel.setDisabledFlagVisible( false );
      list.add( tinyPanel );
      
      return( list.toArray( new JComponent[ list.size() ] ) );
   }

   @Override
   protected Filter createCustomSearchFilter( ) 
   {
      ExternalUserFilter filter   = new ExternalUserFilter();
      
      // Option 2 is the last-name option, matching the lastname property searched by
      // createCustomSearchCriteria.
      filter.setParameterType( (byte) 2 );
      final String[] terms = Iterables.toArray( Splitter.on(',').omitEmptyStrings().trimResults().split( tinyPanel.getText() ), String.class );
      filter.setParameter( terms );
      
      filter.setBeanType( getSearchBeanType() );
      
      filter.setEnabled     ( (byte) 2 );
      filter.setValidPeriod ( (byte) 2 );
      
      return( filter );
   }

   @Override
   public Criteria createCustomSearchCriteria() 
   {
      // Behaves like base option 2 but reads tinyPanel: a prefix match on the last name, OR-ed
      // over the terms, with no company, card or other panel restrictions.
      Criteria criteria = Query.criteriaFor( ExternalUser.class );
      criteria.setAlias( "user" );
     
      String str  = StringUtils.check( tinyPanel.getText() ).trim();
      List<String> terms   = Lists.newArrayList( Splitter.on(',').omitEmptyStrings().trimResults().split( tinyPanel.getText() ) ); 
      MultiLogicalExpression expr = new MultiLogicalExpression("or");
      
      if( str.length() > 0 ) 
      {
         if ( terms.size() > 1 )
         {
            List<SimpleExpression> operands = new ArrayList<>();
            for( int i = 0; i < terms.size(); i++ )
            {
               operands.add( Restrictions.ilike( "lastname", terms.get( i ), MatchMode.START, false ) );
            }
            expr.setOperands( operands );
            criteria.add( expr );
         }
         else
         {
            criteria.add( Restrictions.ilike( "lastname", str, MatchMode.START, false ) );   
         }
      }

      // Unlike the base search, enabled and validity restrictions are always applied here, in step
      // with the flag code 2 set in createCustomSearchFilter.
      Date dateNow   = new Date();
       
      criteria.add( Restrictions.eq( "enabled", Boolean.TRUE ) );
      criteria.add( Restrictions.or( Restrictions.isNull( "validityStart" ), Restrictions.le( "validityStart", dateNow ) ) );
      criteria.add( Restrictions.or( Restrictions.isNull( "validityEnd"   ), Restrictions.ge( "validityEnd", dateNow ) ) );
      
      
      criteria.addOrder( Query.asc( "lastname"   ) );
      criteria.addOrder( Query.asc( "firstname"  ) );
      criteria.addOrder( Query.asc( "identifier" ) );
      
      return( criteria );
   }
}
