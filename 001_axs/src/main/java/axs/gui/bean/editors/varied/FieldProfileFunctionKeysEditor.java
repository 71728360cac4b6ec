/*
 * Lets the user assign one descriptor to each of eight function keys, F1 to F8, shown as labelled
 * combo boxes in a two-column grid. build must run before any other method, because it creates the
 * panel and the combos that every other method uses. The value passed in and out is an int array
 * of descriptor ids, where index 0 is F1. arm registers the editor as an action listener on each
 * combo, so a new selection marks the property changed unless the editor is read-only, and destroy
 * removes those listeners.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class FieldProfileFunctionKeysEditor extends PropertyEditor
										implements ActionListener {

	private JPanel panel;
	private JComboBox[] combos;
	
	public FieldProfileFunctionKeysEditor() {
	}
	
	public void build() {
		super.build();
		panel = new JPanel();
		panel.setLayout( new GridLayout(0, 2 ) );
		Collection list = new LinkedList();
		try {
			// If the remote read fails, the error is only logged and the list stays empty, so
			// every combo is filled from an empty list.
			Collection c = ServiceManager.instance().readDescriptor( (short)62 );
			if( c != null ) list.addAll( c );
		} catch( RemoteException rex ) {
			GuiLogger.printEx( rex );
		}
		// All eight combos share this one item array and renderer, so each key offers the same
		// choices.
		BaseDescriptor[] descriptors = GuiUtils.toArrayWithNone( list );		
		ListCellRenderer cellRenderer = new DescriptorComboRenderer();
		Dimension comboSize = new Dimension( 160, 25 );
		FlowLayout layout = new FlowLayout( FlowLayout.LEFT, 5, 1 );
		// The eight here fixes the length of the array that getValue returns.
		combos = new JComboBox[8];
		for( int i=0; i<8; i++ ) {
			combos[i] = new JComboBox( descriptors );
			combos[i].setPreferredSize( comboSize );
			combos[i].setRenderer( cellRenderer );
			AxsLabel label = new AxsLabel( "F"+(i+1) );
			JPanel auxPanel = new JPanel( layout );
			auxPanel.add( label );
			auxPanel.add( combos[i] );	
			panel.add( auxPanel );
		}
	}
	
	public JComponent getComponentEditor() {
		return panel;
	}
	
	public Object getValue() {
		int[] ret = new int[combos.length]; 
		for( int i=0; i<combos.length; i++ ) {
			BaseDescriptor d = ((BaseDescriptor)combos[i].getSelectedItem());
			ret[i] = d.getId();
		}
		return ret;
	}
	
	public void setValue( Object o ) {
		int[] ids = (int[])o;
		// The loop runs to ids.length, and each id is matched by GuiUtils.findId against the combo
		// at the same index.
		for( int i=0; i<ids.length; i++ ) {
			Object item = GuiUtils.findId( combos[i], ids[i] );
			combos[i].setSelectedItem( item );
		}
	}
	
	public void actionPerformed( ActionEvent e ) {
		if( !isReadOnly() )
			setPropertyChanged( true );
	}	
	
	public void arm() {
		
		// This guard stops a second call, for example from setReadOnly(false), from adding this
		// listener to each combo twice.
		if( !isArmed() ) {
			for( int i=0; i<combos.length; i++ )
				combos[i].addActionListener( this );
		}
		super.arm();
	}
	
	public void setReadOnly( boolean b ) {
		// Enabling and arming come before the superclass records the read-only flag.
		setEnabled( !b );
		if( !b ) arm();
		super.setReadOnly( b );
	}	
	
	public void destroy() {
		if( isArmed() ) {			
			for( int i=0; i<combos.length; i++ )
				combos[i].removeActionListener( this );
		}
		super.destroy();
	}
	
	public void setEnabled( boolean b ) {
		for( int i=0; i<combos.length; i++ )
			combos[i].setEnabled( b );
		super.setEnabled( b );
	}
	

}
