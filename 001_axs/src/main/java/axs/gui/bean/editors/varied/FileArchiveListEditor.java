/*
 * Shows a list of ints in a table through MyTableModel and reloads it whenever a status change
 * event arrives. build registers the editor as a listener and destroy unregisters it. getValue
 * always returns null, so the editor only displays the value it is given.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsTable;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class FileArchiveListEditor extends PropertyEditor
									implements StatusChangeListener {
										
	private AxsTable table;
	private MyTableModel tableModel;
												
	public FileArchiveListEditor() {
	}
	
	public void build() {
		super.build();
		table = new AxsTable();
		tableModel = new MyTableModel();
		table.setModel( tableModel );
		table.setShowVerticalLines( false );
		Dimension prefSize = new Dimension( 600, 100 );
		table.setPreferredScrollableViewportSize( prefSize );
		// Registering here lets statusChanged call refreshValue, which keeps the table in step
		// with the current property value.
		register( this );
	}	
	
	public JComponent getComponentEditor() {
		// Each call wraps the same table in a new scroll pane.
		return new JScrollPane( table );
	}
	
	public Object getValue() {
		return null;
	}
	
	public void setValue( Object o ) {
		tableModel.setList( (int[])o );
	}
	
	public boolean checkValidity() {
		return true;
	}
	
	public void statusChanged( StatusChangeEvent event ) {
		refreshValue();
	}
	
	public void destroy() {
		unregister( this );
		tableModel = null;
		table.destroy();
		table = null;
		super.destroy();
	}
		
}
