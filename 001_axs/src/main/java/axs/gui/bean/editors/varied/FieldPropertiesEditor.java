/*
 * Edits the configuration files attached to the current bean: a combo lists them by tag, and the
 * chosen file is shown in the scroll pane, in a text area for shell scripts or in a table
 * otherwise. When the selection changes, the item listener first commits the edits of the file
 * being left into its ConfigurationBean, and then the action listener unmarshals the newly
 * selected file. Edits to several files therefore build up in the beans of propertiesFiles until
 * save writes every bean and, on success, reloads the list. Load rereads the files and replaces
 * the map.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.data.query.ConfigurationFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class FieldPropertiesEditor extends PropertyEditor {
	
	/**
	 * Maps each file tag to its ConfigurationBean; the beans also carry committed but unsaved
	 * edits. A later bean with the same tag replaces an earlier one, and each load replaces the
	 * whole map.
	 */
	private Map propertiesFiles;
	
	private JPanel panel;
	private JComboBox combo;
	private JScrollPane scroll;
	private JTable table;
	private JTextArea textArea;
	
	private JButton saveButton;
	private JButton loadButton;
	
	private ItemListener comboItemListener;
	private ActionListener comboActionListener;
	private ActionListener buttonListener;
	
	/**
	 * Set by savePropertiesFiles so the save button reloads only when every bean was written;
	 * after a failure the edited beans are kept for another try.
	 */
	private boolean lastSaveSucceeded;

	public FieldPropertiesEditor() {
	}

	public void build() {
		super.build();
		Dimension compSize = new Dimension( 400, 200 );
		combo = new JComboBox();
		combo.setPreferredSize( new Dimension( 250, 25 ) );
		comboActionListener = new ComboActionListener();
		combo.addActionListener( comboActionListener );
		comboItemListener = new ComboItemListener();
		combo.addItemListener( comboItemListener );
		loadPropertiesFiles();
		scroll = new JScrollPane();
		scroll.setPreferredSize( compSize );
		PropertiesTableModel tableModel = new PropertiesTableModel();
		table = new TableContentsEditor( tableModel );
		textArea = new TextAreaContentsEditor();
		JPanel auxPanel = new JPanel( new FlowLayout( FlowLayout.TRAILING ) );
		auxPanel.add( new JLabel( ResourceManager.getString( "Fm.fieldProperty.file" ) ) );
		auxPanel.add( combo );
		buttonListener = new ButtonListener();
		Dimension buttonSize = new Dimension( 60, 25 );
		JPanel buttonPanel = new JPanel( new FlowLayout() );
		saveButton = new AxsButton( ResourceManager.getString("save") );
		saveButton.setPreferredSize( buttonSize );
		saveButton.addActionListener( buttonListener );
		loadButton = new AxsButton( ResourceManager.getString("load") );
		loadButton.setPreferredSize( buttonSize );
		loadButton.addActionListener( buttonListener );		
		buttonPanel.add( saveButton );
		buttonPanel.add( loadButton );
		panel = new JPanel();
		panel.setLayout( new BoxLayout( panel, BoxLayout.PAGE_AXIS ) );
		panel.add( auxPanel );
		panel.add( scroll );
		panel.add( buttonPanel );	
		// Selecting the first entry fires the action listener, which uses scroll and both contents
		// editors, so this must stay after they are created.
		combo.setSelectedIndex( 0 );
	}

	/**
	 * Chooses by name alone: a tag ending in ".sh" gets the text area, anything else, the
	 * notAvailable placeholder included, gets the table.
	 */
	public ContentsEditor getContentsEditor( String filename ) {
		ContentsEditor contentsEditor;
		ConfigurationBean config = null;
		// shell scripts are edited as plain text, everything else as a property table
		if( filename.endsWith( ".sh" ) )
			contentsEditor = (ContentsEditor)textArea;
		else
			contentsEditor = (ContentsEditor)table;
		return contentsEditor;		
	}
	
	void loadPropertiesFiles() {
		GuiLogger.debug( PropertyEditor.class, "load properties files" );
		// While the model is swapped and the old selection restored, a deselect event would commit
		// the displayed editor's contents into a freshly read bean, so the listener is detached
		// until the end.
		combo.removeItemListener( comboItemListener );
		Object selectedItem = combo.getSelectedItem();
		propertiesFiles = readPropertiesFiles();
		Object[] files = propertiesFiles.keySet().toArray();
		Arrays.sort( files );
		setComboItems( combo, files );
		// Restores the previous file by value; if it is no longer listed, the new model keeps its
		// first entry selected.
		if( selectedItem != null )
			combo.setSelectedItem( selectedItem );
		combo.addItemListener( comboItemListener );
	}	
	
	private void setComboItems( JComboBox combo, Object[] items ) {
		// An empty list gets one placeholder entry; it has no bean, so commit skips it and display
		// shows it with null contents.
		if( items.length==0 )
			items = new Object[] { ResourceManager.getString( "notAvailable" ) };
		combo.setModel( new DefaultComboBoxModel( items ) );		
	}	

	/**
	 * Returns an empty map for a new bean or when the read fails; the failure is only logged.
	 */
	private Map readPropertiesFiles() {
		Map retMap = new HashMap();
		if( !BeanUtils.isNew( getBean() ) ) {
			ConfigurationFilter filter = new ConfigurationFilter();
			filter.setNetDeviceId( getBeanType()==8
										? -1 : getBeanId() );
			Collection files = null;
			try {
				files =
					ServiceManager.instance().readBean( (short)80, filter );
			} catch( RemoteException rex ) {
				GuiLogger.printEx( rex );
			}
			if( files != null ) {
				for( Iterator it=files.iterator(); it.hasNext(); ) {	
					ConfigurationBean b = (ConfigurationBean)it.next();
					retMap.put( b.getTag(), b );
				}
			}
		}
		return retMap;
	}

	/**
	 * The editor is chosen from the bean's tag, the same key the combo shows, so it is the one
	 * that displayed this file. Names with no bean are ignored.
	 */
	void commitChanges( String filename ) {
		GuiLogger.debug( PropertyEditor.class, "commit changes" );
		Object o = propertiesFiles.get( filename );
		if( o != null ) {
			ConfigurationBean b = (ConfigurationBean)o;
			ContentsEditor contentsEditor =
							getContentsEditor( b.getTag() );
			if( contentsEditor != null ) {
				String contents = contentsEditor.marshalContents();
				GuiLogger.debug( PropertyEditor.class, "set contents for file "+b.getTag()+": "+contents );
				b.setContents( contents );
			}
		}
	}

	/**
	 * Commits the file on screen first, since the item listener commits only when a file is left.
	 * The first RemoteException stops the loop, so beans before it stay written and the rest are
	 * not.
	 */
	void savePropertiesFiles() {
		commitChanges( (String)combo.getSelectedItem() );
		Collection values = propertiesFiles.values();
		ConfigurationBean[] beans = (ConfigurationBean[])values.toArray(
									new ConfigurationBean[values.size()] );
		try {
			for( int i=0; i<beans.length; i++ )
				ServiceManager.instance().writeBean( beans[i] );
			lastSaveSucceeded = true;
		} catch( RemoteException rex ) {
			lastSaveSucceeded = false;
			GuiLogger.printEx( rex );
			errorSaving( rex, (short)80 );
		}
	}
	
	public JComponent getComponentEditor() {
		return panel;
	}
	
	/**
	 * setValue ignores its argument and getValue returns null; the files reach the service only
	 * through the save button.
	 */
	public void setValue( Object o ) {
	}
	
	public Object getValue() {
		return null;
	}
	
	public void destroy() {
		combo.removeActionListener( comboActionListener );
		combo.removeItemListener( comboItemListener );	
		saveButton.removeActionListener( buttonListener );
		loadButton.removeActionListener( buttonListener );
		super.destroy();
	}
	
	public void setReadOnly( boolean b ) {
		setEnabled( !b );
		super.setReadOnly( b );
	}	
	
	public void setEnabled( boolean b ) {
		saveButton.setEnabled( b );
		loadButton.setEnabled( b );
		super.setEnabled( b );
	}
	
	// inner classes
	
	private class ComboActionListener implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// the file left was committed by the item listener: show the selected one
			String filename = (String)combo.getSelectedItem();
			ContentsEditor contentsEditor = getContentsEditor( filename );
			Object o = propertiesFiles.get( filename );
			contentsEditor.unmarshalContents( o != null ? ((ConfigurationBean)o).getContents() : null );
			// The table and the text area share one scroll pane, so the chosen editor is swapped
			// into its viewport.
			if( contentsEditor instanceof Component )
				scroll.setViewportView( (Component)contentsEditor );
		}					
	}
	
	private class ComboItemListener implements ItemListener {
		public void itemStateChanged( ItemEvent ev ) {
			// keeps the edits of the file left
			if( ev.getStateChange()==ItemEvent.DESELECTED )
				commitChanges( (String)ev.getItem() );
		}
	}
	
	private class ButtonListener implements ActionListener {
		public void actionPerformed( ActionEvent ev ) {
			JButton source = (JButton)ev.getSource();
			if( source == saveButton ) {
				savePropertiesFiles();
				if( lastSaveSucceeded )
					loadPropertiesFiles();
			}
			else {
				loadPropertiesFiles();
			}
		}
	}	
	
}
