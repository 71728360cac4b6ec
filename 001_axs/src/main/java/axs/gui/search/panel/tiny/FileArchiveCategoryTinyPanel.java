/*
 * Builds a single combo for choosing a file-archive category. The first entry is the ANY category
 * and the rest are every concrete category, each wrapped as an IdItem with its display name.
 * getCategoryId returns the selected item's id as a short. The listener methods forward to the
 * combo so callers can react when the choice changes.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.FileArchiveUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.util.FileArchiveCategory;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class FileArchiveCategoryTinyPanel extends TinyPanel {


	private static final long serialVersionUID = -625967941395418574L;
	
	private JComboBox cateoryCombo; 

	public FileArchiveCategoryTinyPanel() {
		
		// inizializzazione
		setTitle( "TinyPanel.fileArchiveCategory" );
		
		
		// inizializzazione della lista delle categorie
		cateoryCombo = getComboOptions();
		
		// inizializzazione del panel
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;		
		add( cateoryCombo, this.getConstraints() );
	}
	
	/**
	 * Nothing to reload: the category list is built once in the constructor.
	 */
	@Override
	public void refresh()  {}
	
	public short getCategoryId() {
		IdItem  item = (IdItem) cateoryCombo.getSelectedItem();
		
		// Narrowed to short from the IdItem's id.
		return (short) item.getId();
	}	
	
	protected JComboBox getComboOptions() {
		
		IdItemComboRenderer renderer = new IdItemComboRenderer();
		
		// One slot more than the concrete categories, reserved for ANY. For example, with 4
		// concrete categories the array has 5 entries: index 0 holds ANY and the loop fills 1 to
		// 4.
		IdItem[] options = new IdItem[ FileArchiveCategory.getAllConcrete().size() + 1 ];
		options[ 0 ] = new IdItem( FileArchiveCategory.ANY.getId(), FileArchiveUtils.getNameCategory( FileArchiveCategory.ANY ) );
		Iterator it = FileArchiveCategory.getAllConcrete().iterator();
		int i = 1;
		while ( it.hasNext() ) {
			FileArchiveCategory fc = (FileArchiveCategory) it.next(); 
			options[ i++ ] = new IdItem(  fc.getId(), FileArchiveUtils.getNameCategory( fc ) );
		}
		
		// "ANY" stays first, the concrete categories are sorted
		Arrays.sort( options, 1, options.length );
		JComboBox combo = TinyPanelFactory.createCombo(); 
		combo.setModel( new DefaultComboBoxModel( options ) );
		combo.setRenderer( renderer );
		return combo; 
	}
	
	public void addActionListener( ActionListener listener ) {
		cateoryCombo.addActionListener(listener);		
	}
	
	public void removeActionListener( ActionListener listener ) {
		cateoryCombo.removeActionListener(listener);		
	}
}
