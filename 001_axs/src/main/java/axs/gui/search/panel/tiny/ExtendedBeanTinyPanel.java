/*
 * Edits a bean's common fields: name, description, an optional user-type combo, and descriptor
 * combos for company, site, optional area and layer. Each field sits in a RowPanel stacked down
 * the grid. The constructor's beanType picks the optional rows, but every combo is created and
 * refresh reloads the four descriptor combos. Getters validate, show an error dialog and throw
 * InvalidParametersException on bad input; setters select by id. Change events for types 11, 13,
 * 23 or 17 reload the matching combo and keep its selection by id, and isChanged/resetChangedFlag
 * cover all added rows.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.util.exception.InvalidParametersException;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class ExtendedBeanTinyPanel extends TinyPanel  implements ObjectChangeListener { 
 	
	private static final long serialVersionUID = -3994844240732229359L;
	
	private JTextField nameField, descriptionField;
	private JComboBox userTypeCombo, companyCombo, siteCombo, areaCombo, layerCombo;
	private List panels;
	
	/**
	 * Fixed user-type choices, each an IdItem pairing a numeric class id with a localized label.
	 * setUserType selects among these by that id.
	 */
	private final static Object[] TYPE = {
		  new IdItem(28,ResourceManager.getString("User.type.internalUser")),
		  new IdItem(29,ResourceManager.getString("User.type.externalUser")),
		  new IdItem(30,ResourceManager.getString("User.type.vehicle")),
		  new IdItem(33,ResourceManager.getString("User.type.visitor")),
		  new IdItem(47,ResourceManager.getString("User.type.generic")),
		  new IdItem(133,ResourceManager.getString("User.type.participant")) };


	public ExtendedBeanTinyPanel() {
		// Type 0 matches neither 81 nor 53, so the default panel shows no type row and no area
		// row.
		this((short) 0);
	}
	
	public ExtendedBeanTinyPanel(short beanType) {
		
		// inizializzazione
		setTitle( "TinyPanel.bean" );
		
		// inizializzazione del panel con il nome del bean
		nameField = TinyPanelFactory.createTextField();
		// The name is capped at 32 characters and styled as a required field; the description is
		// capped at 50.
		nameField.setDocument( new LimitedTextDocument( 32 ));	
		nameField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		nameField.setBorder(border);

		descriptionField = TinyPanelFactory.createTextField();
		descriptionField.setDocument( new LimitedTextDocument( 50 ));
		
		// Must run before the rows are added, because the type row for bean type 81 places
		// userTypeCombo.
		createSubTypeCombo( );
		
		// combo utilizzate
		companyCombo = TinyPanelFactory.createDescriptorsCombo( (short) 11, true );
		siteCombo = TinyPanelFactory.createDescriptorsCombo( (short) 13, true );
		areaCombo = TinyPanelFactory.createDescriptorsCombo( (short) 23, true );
		layerCombo = TinyPanelFactory.createDescriptorsCombo( (short) 17, true );
		
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		
		getConstraints().gridx = 0;
		// gridy starts at 0 and addPanel increments it before each add, so the first row lands at
		// gridy 1.
		getConstraints().gridy = 0;		
		
		panels = new ArrayList();
		addPanel( new AxsLabel( ResourceManager.getString("name") ), nameField );
		addPanel( new AxsLabel( ResourceManager.getString("description") ), descriptionField );
		if (beanType == 81)
			addPanel( new AxsLabel( ResourceManager.getString("Tipology") ), userTypeCombo );
		addPanel( new AxsLabel( ResourceManager.getString("company") ), companyCombo );
		addPanel( new AxsLabel( ResourceManager.getString("site") ), siteCombo );
		if (beanType == 53 )
			addPanel( new AxsLabel( ResourceManager.getString("area") ), areaCombo );
		addPanel( new AxsLabel( ResourceManager.getString("layer") ), layerCombo );			
	}
	
	private void addPanel( JLabel lab, JComponent comp ) {

		getConstraints().gridy ++;
		RowPanel p = new RowPanel( lab, comp);
		this.add( p, this.getConstraints() );
		// Kept in panels so that isChanged and resetChangedFlag reach exactly the rows that were
		// added.
		panels.add( p );
	}
	
	public void resetChangedFlag() {
		
		Iterator it = panels.iterator();
		while (  it.hasNext() ) 
			(( RowPanel )it.next()).resetChangedFlag();
	}
	
	public boolean isChanged() {
		
		Iterator it = panels.iterator();
		while (  it.hasNext() )  {
			// Returns at the first changed row, and false when no row reports a change.
			if ( (( RowPanel )it.next()).isChanged() )
				return true;
		}
			
		return false;
	}
	
	public void setBeanName( String name )  {
		nameField.setText( name );
	}
	
	public String getBeanName()  throws InvalidParametersException  {
		// Trimmed before validation, so surrounding spaces are neither checked nor returned.
		String value = nameField.getText().trim();
		checkValidName( value );
		return value;
	}
	
	
	public String getBeanDescription()  {
		return descriptionField.getText().trim();
	}
	
	public void setBeanDescription( String description ) {
		this.descriptionField.setText(description) ;
	}
	
	public Descriptor getUserType() throws InvalidParametersException {
		Object o = userTypeCombo.getSelectedItem();
		// Rejects a null selection. The combo starts at index -1 and is disabled, so this fails
		// until setUserType picks an entry.
		checkValidVisibility( o, ResourceManager.getString("Tipology") );		
		return (Descriptor) o;
	}
	
	public void setUserType( int classId ) {
		GuiUtils.selectId( userTypeCombo, classId, false );
	}
	
	
	public Descriptor getCompany() throws InvalidParametersException {
		Object o = companyCombo.getSelectedItem();
		checkValidVisibility( o, ResourceManager.getString("company") );		
		return (Descriptor) o;
	}
	
	public void setCompany( int id ) {
		GuiUtils.selectId( companyCombo, id, false );
	}
	
	public Descriptor getSite() throws InvalidParametersException {
		Object o = siteCombo.getSelectedItem();
		checkValidVisibility( o, ResourceManager.getString("site") );		
		return (Descriptor) o;
	}
	
	public void setSite( int id ) {
		GuiUtils.selectId( siteCombo, id, false );
	}
	
	public Descriptor getArea() throws InvalidParametersException {
		Object o = areaCombo.getSelectedItem();
		checkValidVisibility( o, ResourceManager.getString("area") );		
		return (Descriptor) o;
	}
	
	public void setArea( int id ) {
		GuiUtils.selectId( areaCombo, id, false );
	}
	
	public Descriptor getLayer() throws InvalidParametersException {
		Object o = layerCombo.getSelectedItem();
		checkValidVisibility( o, ResourceManager.getString("layer") );		
		return (Descriptor) o;
	}
	
	public void setLayer( int id ) {
		GuiUtils.selectId( layerCombo, id, false );
	}	
	
	@Override
	public void objectChanged( ObjectChangeEvent evt ) {
		
		
		short type = evt.getBeanType();
		
		// Independent checks: each event refreshes at most one combo, and other bean types are
		// ignored.
		if ( type == 11 )
			refresh( companyCombo, (short) 11 );
		if ( type == 13 )
			refresh( siteCombo, (short) 13 );
		if ( type == 23 )
			refresh( areaCombo, (short) 23 );
		if ( type == 17 )
			refresh( layerCombo, (short) 17 );
		
	}
	
	private void refresh( JComboBox combo, short beanType ) {
		// The current selection is saved before the model is replaced so it can be restored by id
		// afterwards.
		Object obj = (Object) combo.getSelectedItem();
		BaseDescriptor des = (BaseDescriptor) obj;
		obj = null;
		Collection data;
		
		try {
			data = ServiceManager.instance().readDescriptor( beanType ) ;
			
		} catch ( RemoteException e ) {
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list" );
			GuiLogger.printEx( e );
			// On a remote failure the combo gets an empty list rather than keeping stale items.
			data = new LinkedList();
		}
		
		combo.setModel( new DefaultComboBoxModel( WithDescriptionOrderBeanComboEditor.orderDescriptors(beanType,data)));

		if (des != null)  {
			int itemCode =  des.getId();
			// Example: a site with id 7 selected before the refresh is looked up again by id 7 in
			// the new model and reselected.
			Object elem = GuiUtils.findId( combo, itemCode );
		    combo.setSelectedItem( elem );
		}
	}
	
	@Override
	public void refresh() {
		refresh( companyCombo, (short) 11 );
		refresh( siteCombo, (short) 13 );
		refresh( areaCombo, (short) 23 );
		refresh( layerCombo, (short) 17 );
	}
	
	private void checkValidName( String name )  throws InvalidParametersException  {
		
		String field = ResourceManager.getString("name" );
		try {
			// Settings are loaded on every call, and the strict name check applies only when the
			// plant settings enable it.
			PlantSettings settings = new PlantSettings();
			ServiceManager.instance().loadSettings( PlantSettings.CFG_SETTINGS_NAME, settings );
			
			if ( settings.isGuiNameStrictCheck() && !GuiUtils.checkNameValidity( name ))  {
					AxsDialogs.errorDialog( ResourceManager.getString( "Dialog.error.missingPropertyValue", new Object[] { field } ) );
					throw new InvalidParametersException();			
			}
		} catch ( FormException e ) {
			// A FormException is shown through the form-message helper for the name field and
			// turned into the same InvalidParametersException.
			AxsDialogs.errorDialog( GuiUtils.getFormExceptionMessage( e, field ) );
			throw new InvalidParametersException();
		}	
	}
	
	
	/**
	 * Only null is rejected; field is the localized label inserted into the error message.
	 */
	private void checkValidVisibility( Object value, String field )  throws InvalidParametersException  {
		if ( value == null)  {
			AxsDialogs.errorDialog( ResourceManager.getString( "Dialog.error.missingPropertyValue", new Object[] { field } ) );
			throw new InvalidParametersException();			
		}
	}
	
	
	public void createSubTypeCombo()  {
		
		userTypeCombo = TinyPanelFactory.createCombo();
		userTypeCombo.setRenderer( new IdItemComboRenderer() );
		userTypeCombo.setModel( new DefaultComboBoxModel( TYPE ) );
		userTypeCombo.setEnabled( false );
		userTypeCombo.setSelectedIndex( -1 );
	}
	
}
