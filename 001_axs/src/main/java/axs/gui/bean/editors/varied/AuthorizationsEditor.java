package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.GuiException;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

public abstract class AuthorizationsEditor extends PropertyEditor implements
		ActionListener, ObjectChangeListener {

	// authorization descriptors keyed by authorization identifier
	protected Hashtable authorizationsMap;

	// gui component that handles two lists of items
	protected DoubleListSwapPanel doubleList;

	// list of all authorizations
	protected AuthorizationsList fullAuthList;

	// list of selected authorizations (associated to the current bean)
	protected AuthorizationsList selAuthList;

	// list of selected authorizations, also keeping the authorizations of
	// sites that are not shown by this editor
	protected AuthorizationsList originalAuthList;
	
	
	/**
	 * This flag is set to true when the authorizations limit of a site is
	 * reached and is reset after each batch of additions. When it is set to
	 * true, the iteration over the new authorizations to be added stops.
	 */
	private static boolean maxAuthReached = false;

	
	public AuthorizationsEditor() {
		super();
	}

	public void build() {

		super.build();

		// create an instance of the lists that store authorizations
		fullAuthList = new AuthorizationsList( 1024);
		selAuthList = new AuthorizationsList();

		// create the component to use for selecting authorizations
		doubleList = new BeanDoubleListSwapPanel();
		
		// save a copy of original list loaded from the database
		originalAuthList = new AuthorizationsList();

		// load the list of the configured authorizations
		loadAuthorizations();

		// add the listener
		doubleList.getNorthButton().addActionListener( this);
		doubleList.getSouthButton().addActionListener( this);

		// the editor must receive notification of changes in the data model
		register( this);
	}

	/**
	 * Reads the authorization descriptors and stores them by identifier.
	 */
	private void loadAuthorizations() {

		GuiLogger.debug( AuthorizationsEditor.class, "load authorizations");

		// create the Hashtable if not yet created
		if( authorizationsMap == null) {
			authorizationsMap = new Hashtable();
		}
		else {
			// reset the table if it has already been created
			authorizationsMap.clear();
		}

		try {
			// Descriptor type 39 is the same bean type that objectChanged filters on. If the read
			// fails, the map stays cleared or partly filled, and the lists then show only the ids
			// it holds.
			Collection cAuth = ServiceManager.instance().readDescriptor( (short) 39);
			for( Iterator iter = cAuth.iterator(); iter.hasNext();) {
				BaseDescriptor desc = (BaseDescriptor) iter.next();

				// we create a key from the identifier of the authorization
				Integer key = new Integer( desc.getId());

				// we store a reference of the authorization descriptor in
				// order to give user a readable name
				authorizationsMap.put( key, desc);
			}
		}
		catch( RemoteException e) {
			GuiLogger.error( AuthorizationsEditor.class, "unable to read authorizations");
			GuiLogger.printEx( e);
		}
	}

	public final void actionPerformed( ActionEvent event) {

		Object source = event.getSource();

		// user moved authorizations from the right to the left list
		if( source.equals( doubleList.getNorthButton())) {
			Object[] aObjectList = doubleList.getRightSelectedValues();
			// Changes made before the editor is armed still update the lists but do not set the
			// property changed flag.
			if( addAuthorizations( aObjectList)) {

				// if editor is armed then set the property changed flag
				if( isArmed())
					this.setPropertyChanged( true);
			}
		}
		// user moved authorizations from the left to the right list
		else if( source.equals( doubleList.getSouthButton())) {
			Object[] aObjectList = doubleList.getLeftSelectedValues();
			if( remAuthorizations( aObjectList)) {

				// if editor is armed then set the property changed flag
				if( isArmed())
					this.setPropertyChanged( true);
			}
		}
	}

	public JComponent getComponentEditor() {

		return doubleList;
	}

	public void setValue( Object value) {

		AuthorizationsList authList = (AuthorizationsList) value;
		// The full list is copied before the visible sites are split out, so sites this editor
		// cannot show are still returned by getValue.
		backup( authList);
		setAuthorizations( authList);
	}

	/**
	 * we store the original list received from the database
	 * 
	 * @param authList the list to copy, may be null
	 */
	protected void backup( AuthorizationsList authList) {

		if( authList != null) {
			originalAuthList = new AuthorizationsList( authList);
		}
		else {
			originalAuthList = new AuthorizationsList();
		}
	}

	/**
	 * @param authList the selected authorizations, may be null
	 */
	protected void setAuthorizations( AuthorizationsList authList) {

		GuiLogger.debug( AuthorizationsEditor.class, "set authorizations: " + authList);

		// reset the list of available authorizations
		fullAuthList.removeAll();

		// reset the list of selected authorizations
		selAuthList.removeAll();

		// initialize the list of all authorizations from authorization descriptor
		for( Enumeration enum1 = authorizationsMap.elements(); enum1.hasMoreElements();) {
			BaseDescriptor authDescriptor = (BaseDescriptor) enum1.nextElement();
			fullAuthList.addAuthorization( authDescriptor.getSite(), authDescriptor.getId());
		}

		// move the visible selected authorizations out of the available list
		if( authList != null) {
			for( Iterator iter1 = authList.iterator(); iter1.hasNext();) {

				// retrieve the site identifier of authorizations
				int site = ( (Integer) iter1.next()).intValue();

				// Sites without visibility are left out of both lists and survive only through
				// originalAuthList.
				if( VisibilityUtils.hasVisibility( (byte) 1, site)) {

					// A new TreeSet is used, so selAuthList does not share its set with the
					// caller's list.
					Set authSet = new TreeSet( authList.getAuthorization( site));

					// Add sites and authorizations to selAuthList
					selAuthList.addAuthorization( site, authSet);

					// remove authorizations from full list
					fullAuthList.removeAll( site, authSet);
				}
			}
		}

		// show authorizations to the selected site in the editor
		refreshLists();
	}

	/**
	 * @return the site whose authorizations are shown
	 */
	protected abstract int getSelectedSite();

	public Object getValue() {

		// remove sites that have all authorizations disabled
		selAuthList.removeEmptySites();

		// merge authorizations common to selAuthList and originalAuthList arrays
		mergeSelectedWithOriginal();

		// return the complete list
		return originalAuthList;
	}

	/**
	 * The selAuthList may contain sites set with all authorizations disabled.
	 * These sites have been already removed from selAuthList. If these sites are
	 * listed in original list we must delete them from there too.
	 */
	protected void mergeSelectedWithOriginal() {

		int site;

		// replace the authorizations of the sites known to the full list and
		// disable the sites that have no selected authorizations
		for( Iterator iter1 = fullAuthList.iterator(); iter1.hasNext();) {
			site = ( (Integer) iter1.next()).intValue();

			// sites not shown by this editor keep their original authorizations
			if( !VisibilityUtils.hasVisibility( (byte) 1, site))
				continue;

			if( selAuthList.isSiteEnabled( site)) {
				// delete the authorizations that are here selected
				originalAuthList.delAuthorization( site);

				// add the new selected authorizations
				originalAuthList.addAuthorization( site, selAuthList
						.getAuthorization( site));
			}
			else {
				// the user has deleted all authorizations for this site thus
				// we must remove it from the original list too
				originalAuthList.disableSite( site);
			}
		}
	}

	/*
	 * We fill the provided DefaultTableModel with elements of the Set
	 */
	private void addAll( Set s, DefaultTableModel m) {
		// The table is cleared before the null check, so a site with no authorizations shows an
		// empty list.
		m.setRowCount( 0);
		if( s == null)
			return;

		LinkedList listDescriptor = new LinkedList();

		for( Iterator iter = s.iterator(); iter.hasNext();) {
			Object id = iter.next();
			Object o = authorizationsMap.get( id);
			// Ids with no descriptor in the map are skipped silently, for example one just removed
			// by objectChanged.
			if( o != null)
				listDescriptor.add( o);
		}

		// sort authorizations before adding them to the GUI lists
		Collections.sort( listDescriptor, ComparatorFactory.getDescriptorComparator());
		for( Iterator iter = listDescriptor.iterator(); iter.hasNext();) {
			m.addRow( new Object[] { iter.next()});
		}
	}

	/**
	 * @param o the descriptors to add
	 */
	private boolean addAuthorizations( Object[] o) {

		if( o == null || o.length == 0)
			return false;

		boolean anyChange = false;
		for( int i = 0; i < o.length; i++) {
			// The non-short-circuit |= makes sure every call runs even after an earlier one
			// returned true.
			anyChange |= addAuthorization( (BaseDescriptor) o[i]);
			
			if(maxAuthReached){
				// stop adding the selected authorizations once the limit has been reached
				break;
			}
		}
		
		// reset the stop flag
		maxAuthReached = false;
		return anyChange;
	}

	/**
	 * @param d the descriptor to add
	 */
	private boolean addAuthorization( BaseDescriptor d) {

		GuiLogger.debug( AuthorizationsEditor.class, "add authorization: " + d);

		if( d == null)
			return false;

		int site = d.getSite();

		try {
			// Add and delete the authorization descriptor
			addAuthorization( selAuthList, site, d.getId());
			remAuthorization( fullAuthList, site, d.getId());
		}
		catch( GuiException ge) {
			return false;
		}

		// refresh the authorization list for the site currently selected
		refreshLists();
		return true;
	}

	/**
	 * Shows the authorizations of the selected site in both lists.
	 */
	protected void refreshLists() {

		GuiLogger.debug( AuthorizationsEditor.class,
				"refresh authorizations lists for site=" + getSelectedSite());

		// Only the selected site's authorizations are shown. Other sites stay in the lists but are
		// hidden.
		addAll( selAuthList.getAuthorization( getSelectedSite()), doubleList
				.getLeftTableModel());
		addAll( fullAuthList.getAuthorization( getSelectedSite()), doubleList
				.getRightTableModel());
	}

	/**
	 * @param o the descriptors to remove
	 */
	private boolean remAuthorizations( Object[] o) {

		if( o == null || o.length == 0)
			return false;

		boolean anyChange = false;
		for( int i = 0; i < o.length; i++) {
			anyChange |= remAuthorization( (BaseDescriptor) o[i]);
		}

		return anyChange;
	}

	/**
	 * @param d the descriptor to remove
	 */
	private boolean remAuthorization( BaseDescriptor d) {

		if( d == null)
			return false;

		int site = d.getSite();

		try {
			// The add to the full list comes first, so a failure there leaves the selection
			// unchanged.
			addAuthorization( fullAuthList, site, d.getId());
			remAuthorization( selAuthList, site, d.getId());
		}
		catch( GuiException e) {
			return false;
		}

		refreshLists();
		return true;
	}

	public void setReadOnly( boolean readOnly) {

		// set the editor enabled
		setEnabled( !readOnly);

		// an editor is armed after setReadOnly(false)
		if( !readOnly)
			this.arm();

		super.setReadOnly( readOnly);
	}

	public void setEnabled( boolean enabled) {

		if( enabled) {
			refreshLists();
		}

		doubleList.setEnabled( enabled);
	}

	public void destroy() {

		// receive no more notification of changes in data model
		this.unregister( this);

		// stop listening events from the double swap list
		doubleList.getNorthButton().removeActionListener( this);
		doubleList.getSouthButton().removeActionListener( this);

		// call the superclass method at the end
		super.destroy();
	}

	public void objectChanged( ObjectChangeEvent event) {

		// we are listening only for changes regarding authorizations
		if( event.getBeanType() != 39)
			return;

		AuthorizationsList tmpSelAuthList;

		switch( event.getEventType()) {

			case 0:
				// add the new authorization to global list and update edit boxes
				loadAuthorizations();
				refreshLists();
				break;

			case 1:
				// update full and selected authorization list
				tmpSelAuthList = selAuthList.clone();
				loadAuthorizations();
				setAuthorizations( tmpSelAuthList);
				break;

			case 2:
				// remove the authorization from both list and update edit boxes
				Integer key = new Integer( event.getBeanId());
				if( authorizationsMap.containsKey( key)) {
					// The entry is removed from the map before refreshing, so addAll no longer
					// finds a descriptor for it.
					Descriptor desc = (Descriptor) authorizationsMap
							.remove( key);
					int site = desc.getSite();
					remAuthorization( selAuthList, site, desc.getId());
					remAuthorization( fullAuthList, site, desc.getId());
					if( site == getSelectedSite())
						refreshLists();
				}
				break;
		}
	}
	
	public void statusChanged( StatusChangeEvent statusChangeEvent) {

	}
	
	
	/**
	 * Add an authorization to the list provided that the corresponding site
	 * doesn't reach the maximum number of authorizations of the list
	 * 
	 * @param t the list to update
	 * @param site the site of the authorization
	 * @param authorization the authorization identifier
	 * @throws GuiException when the limit has been reached
	 */
	private void addAuthorization( AuthorizationsList t, int site,
			int authorization) throws GuiException {
			
		final int maxNumAuth = t.getMaxAuthorizations();

		Set authorizations = t.getAuthorization( site);
		
	    // The check is for equality only: a set already larger than the limit is not blocked here.
	    if(authorizations != null && authorizations.size() == maxNumAuth) {
	    	errorDialog( ResourceManager.getString("Dialog.error.maxAuthorizationsReached", new Object[] { new Integer( maxNumAuth)})); 
	    	refreshValue();

	        // stop adding further authorizations of the current batch
	    	maxAuthReached = true;
	    	
	        // stop propagating the new authorization
	    	throw new GuiException();
	    }

		// add the new authorization
		t.addAuthorization( site, authorization);
	}

	private boolean remAuthorization( AuthorizationsList t, int site,
			int authorization) {

		t.delAuthorization( site, authorization);
		return true;
	}
}
