/*
 * Lets the user pick a saved criteria (bean type 54) for the panel's entity class, create or save
 * a filter, toggle projection filters and print results. buildPanel creates the combo, the buttons
 * and the optional rows and lays them out on a grid. Print options appear only when the user has
 * the print right. The combo lists a placeholder first, then every criteria whose stored XML
 * deserializes to a non-null Criteria, sorted with the descriptor comparator. Listener closures
 * and the static access methods reach the private fields.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeListener;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CriteriaBean;
import axs.wsm.data.query.CriteriaFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.criterion.Criteria;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class FiltersAdvancedTinyPanel extends FiltersTinyPanel  implements ObjectChangeListener {

	private static final long serialVersionUID = 8160064239467182890L;
	
	
	private AxsCheckBox filtersWithProjections;
	private JCheckBox exportHeaders;
	private JButton printTableButton;
	private JPanel printTableOptions;
	
	
	public FiltersAdvancedTinyPanel( short beanType, boolean useProjections, SearchPanel sp ) {
		
		super( beanType, useProjections );
		
		// printTableButton is set only when createPrintOptions finds the print right, so without
		// that right no print listener is attached.
		if (printTableButton!=null)
			printTableButton.addActionListener( new PrintReportListener(  this, sp  ));
	}
	
	@Override
	protected void buildPanel() {
		
		// The placeholder is kept in customItem and is always the first element of the combo
		// model.
		customItem = GuiUtils.getNoneDummyDescriptor();
		
		combo = TinyPanelFactory.createCombo();
		combo.setRenderer( new DescriptorComboRenderer() );
		combo.setModel( createComboModel() );
		combo.addActionListener( new FiltersAdvancedTinyPanelClosure(this) );
		
		newFilterButton = TinyPanelFactory.createSquareButton();
		newFilterButton.setIcon( ImageLoader.getMenuIcon( "wizard.svg" )  ); 
		newFilterButton.setToolTipText(ResourceManager.getString("TinyPanel.filters.new")); 
		newFilterButton.addActionListener( new FiltersAdvancedTinyPanelClosure2(this) );
		
		saveFilterButton = TinyPanelFactory.createSquareButton();
		saveFilterButton.setIcon( ImageLoader.getMenuIcon( "save.svg" )  ); 
		saveFilterButton.setToolTipText( ResourceManager.getString("TinyPanel.filters.save") ); 
		saveFilterButton.addActionListener( new FiltersAdvancedTinyPanelClosure3(this) );
		
		
		// The projection check box is built only for bean types other than 15, 16, 17 and 18; for
		// those types it stays null and is not laid out.
		if ( getBeanType() != 18 && getBeanType() != 15 &&  getBeanType() != 17 &&
				getBeanType() != 16 )  {
			filtersWithProjections = new AxsCheckBox( ResourceManager.getString("TinyPanel.filters.projectionFilters") );
			filtersWithProjections.addActionListener( new FiltersAdvancedTinyPanelClosure4(this) );
		}
		
		// inizializzazione del pannello della stampa
		printTableOptions = createPrintOptions();
		if (printTableOptions!=null)
			printTableOptions.setVisible( useProjections );
		
		// inizializzazione del panel
		getConstraints().gridy = 0;
		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().insets.left = 5;
		getConstraints().insets.right = 1;
		add( combo, getConstraints() );
		
		getConstraints().gridx = 1;
		getConstraints().gridy = 0;
		getConstraints().weightx = 0;
		getConstraints().fill = GridBagConstraints.NONE;
		getConstraints().insets.left = 1;
		getConstraints().insets.right = 1;
		add( newFilterButton, getConstraints() );
		
		getConstraints().gridx = 2;
		getConstraints().gridy = 0;
		getConstraints().weightx = 0;
		getConstraints().fill = GridBagConstraints.NONE;
		getConstraints().insets.left = 1;
		getConstraints().insets.right = 5;
		add( saveFilterButton, getConstraints() );
		
		getConstraints().gridx = 0;
		// gridy advances even when no projection check box is added.
		getConstraints().gridy ++;
		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().insets.left = 5;
		getConstraints().insets.right = 1;
		if (filtersWithProjections!=null)
			add( filtersWithProjections, getConstraints() );
		
		if (printTableOptions!=null)  {
			getConstraints().gridx = 0;
			getConstraints().gridy ++;
			// REMAINDER lets the print panel span to the end of the row.
			getConstraints().gridwidth = GridBagConstraints.REMAINDER;
			add( printTableOptions, getConstraints() );
		}	
	}
	
	
	protected JPanel createPrintOptions()  {
		
		// The print button and the export check box are created only here, so both stay null when
		// the right is missing.
		boolean hasRight = ServiceManager.instance().hasRight( getBeanType(), "print" );	
		if ( hasRight == true )  {
			GridBagConstraints c = new GridBagConstraints();
			JPanel panel = new JPanel( new GridBagLayout() );
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 0;
			
			printTableButton = TinyPanelFactory.createSquareButton();
			printTableButton.setIcon( ImageLoader.getMenuIcon( "print.svg" )  ); 
			
			exportHeaders = TinyPanelFactory.createCheckBox();
			exportHeaders.setText( ResourceManager.getString("Report.export") );
	    
		    panel.add( exportHeaders, c);
			
			c.gridx ++;
			c.weightx = 1;
			c.gridwidth = 2;
			// The glue absorbs the spare width and pushes the print button to the east side;
			// gridwidth 2 still applies to the button.
			panel.add( Box.createHorizontalGlue(), c );
			
			c.gridx ++;
			c.anchor = GridBagConstraints.EAST;
			c.weightx = 0;
			
			panel.add( printTableButton, c );
			
			return (JPanel) TinyPanelFactory.wrapWithBorder( panel, ResourceManager.getString( "printResult") );
		}
		
		return null;
	}
	
	
	@Override
	public void refresh() {
		
		// Returns at once; the reload runs later on the Swing event thread.
		SwingUtilities.invokeLater( new FiltersAdvancedTinyPanelClosure5(this) );
	}
	
	@Override
	public DefaultComboBoxModel createComboModel()  {
		
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		model.addElement( customItem );
			
		// Without view right on type 54, the model holds only the placeholder.
		if(VisibilityUtils.hasViewRight((short) 54)) {
			Collection<CriteriaBean> criteria;
			try {
				GuiLogger.info( FiltersAdvancedTinyPanel.class, "Loading criteria for " + entityClassName );
				CriteriaFilter filter = new CriteriaFilter();
				filter.setEntityClass( entityClassName );
				criteria = ServiceManager.instance().readBean( (short) 54, filter );
				List<Descriptor> filtered = new ArrayList( criteria.size() );
				GuiLogger.info( FiltersAdvancedTinyPanel.class, criteria.size() + " criteria for " + entityClassName );
				
				for ( CriteriaBean crit:criteria ) {
					Descriptor	d = (Descriptor)BeanManager.createDescriptorFor(crit);
					GuiLogger.info( FiltersAdvancedTinyPanel.class, "Extracting " + BeanUtils.getTag(d) + "..."  );
					XStream xs = createCriteriaXStream();
					// Each stored XML is deserialized only as a check: entries yielding null are
					// dropped, and the Criteria object itself is not kept.
					Criteria c = (Criteria) xs.fromXML( crit.getContents() );
					if ( c != null){ 
						filtered.add(d);
					}
				}
				
				GuiLogger.info( FiltersAdvancedTinyPanel.class, filtered.size()  + " criteria of " +criteria.size() + " added to combo box." );
				
				Collections.sort( filtered, ComparatorFactory.getDescriptorComparator() );
				
				for ( Descriptor f : filtered ) 
					model.addElement(f);
	
			} catch (RemoteException e) {
				// Entries reach the model only after the whole loop and the sort, so a failure at
				// any point leaves just the placeholder.
				GuiLogger.printEx(e);
			} catch( Exception e ) {
				GuiLogger.printEx(e);
			}
		}
		return model;
	} 	
	
	private static XStream createCriteriaXStream() {
		XStream xs = new XStream(new Xpp3Driver());
		// Default security limits which types may be deserialized, and the wildcard then allows
		// every class under the axs package tree.
		XStream.setupDefaultSecurity( xs );
		xs.allowTypesByWildcard( new String[] { "axs.**" } );
		return xs;
	}
	
	/**
	 * Static accessors give the closure classes read access to private fields: 000 returns the
	 * projection check box, 100 the print options panel and 200 the export check box.
	 */
	static AxsCheckBox access$000( FiltersAdvancedTinyPanel panel ) {
		return panel.filtersWithProjections;
	}
	
	static JPanel access$100( FiltersAdvancedTinyPanel panel ) {
		return panel.printTableOptions;
	}
	
	static JCheckBox access$200( FiltersAdvancedTinyPanel panel ) {
		return panel.exportHeaders;
	}
	
}
