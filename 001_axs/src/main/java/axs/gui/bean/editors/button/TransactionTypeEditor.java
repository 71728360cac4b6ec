/*
 * Edits a transaction mask as eight check boxes, one for each bit index from 0 to 7. build creates
 * the boxes in a vertical grid and labels each one from a resource key. setValue ticks each box
 * from the mask's bits, and getValue builds a new mask from the ticked boxes. arm registers the
 * editor as an item listener so any toggle marks the property changed, and destroy removes it.
 * build must run first, because every other method indexes the buttons array.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.WorkedHoursSettings;
import axs.util.TextUtils;
import axs.util.TransactionMask;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This 'editor' contains all the available transaction types encoded in a
 * bit_set.
 */

public class TransactionTypeEditor extends PropertyEditor implements ItemListener {	
	/**
	 * Panel containing the check boxes
	 */
	private JPanel panel;
	/**
	 * Contains all the transaction mask toggle buttons
	 */
	private JCheckBox[] buttons;
	/**
	 * Button labels
	 */
	private String[] labels = {
	        "TransactionType.AC", 
	        "TransactionType.TA", 
	        "TransactionType.CA", 
	        "TransactionType.C1", 
	        "TransactionType.C2", 
	        "TransactionType.C3", 
	        "TransactionType.C4", 
	        "TransactionType.C5" 
	    };
	
	/**
	 * Toggle button actions, action commands correspond to the transaction type bit indices
	 */
	
	private byte[] actions = {
	        0, 
	        1, 
	        2, 
	        3, 
	        4, 
	        5, 
	        6, 
	        7 
	    };

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	public void build() {
		super.build();
		buttons = new JCheckBox[actions.length];
		panel = new JPanel( new GridBagLayout() );
		
		// labels are consistent with actions (same order)
		GridBagConstraints gridBagCons = new GridBagConstraints();
		gridBagCons.anchor = GridBagConstraints.WEST;
		// gridy starts at 0 but is incremented before each add, so the first box lands in row 1.
		gridBagCons.gridy = 0;
		gridBagCons.gridx = 0;
    		gridBagCons.weightx = 1.0;
		gridBagCons.insets = new Insets(2, 0, 1, 0);
		
		int key = 0;
		
		// With the "WorkedHourApplication" right, the slot chosen by the worked hours
		// settings shows the worked-hour label instead
		if(ServiceManager.instance().hasRight((short)18, "WorkedHourApplication")
				&& getSettings() != null) {
			try {
				// The settings flag plus 2 picks which label is replaced: a flag of 1 overwrites
				// index 3 ("C1"). An index outside 0..7 throws, the catch swallows it, and the
				// labels stay unchanged. labels is an instance field, so the replacement lasts for
				// this editor.
				labels[getSettings().getWorkedHourTransFlag() + 2] = "TransactionType.WK"; 
			}
			catch(Exception e) {}		
		}
		
		// key and i advance together, so buttons[i] lines up with labels[i] and actions[i].
		for(int i=0; i<buttons.length; i++) {
			JCheckBox button = new AxsCheckBox(ResourceManager.getString(labels[i]));
			
			// The action command holds the bit index as text, and getValue and setValue parse it
			// back with Byte.valueOf.
			button.setActionCommand(String.valueOf(actions[i]));
			gridBagCons.gridy++;
			panel.add(button, gridBagCons);
			buttons[key++] = button;
		}
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#checkValidity()
	 */
	public boolean checkValidity() {
		// The value is valid only when at least one type is ticked, so an empty mask is rejected.
		for(int i=0; i<buttons.length; i++) if(buttons[i].isSelected()) return true;
		return false;
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#arm()
	 */
	public void arm() {
		// The isArmed check stops the listener from being added twice, which would call
		// itemStateChanged twice for each toggle.
		if(!isArmed())
			for(int i=0; i<buttons.length; i++) buttons[i].addItemListener(this);
		super.arm();
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	public void destroy() {
		// Listeners are removed only when arm has added them.
		if(isArmed())
		  for(int i=0; i<buttons.length; i++) buttons[i].removeItemListener(this);
		super.destroy();
	}
	
	public void setReadOnly(boolean readonly) {
		setEnabled(!readonly);
		// isReadOnly still reports the old state here, because super.setReadOnly runs afterwards.
		if(!isReadOnly()) arm();
		super.setReadOnly(readonly);
    }
    
	public void setEnabled(boolean enable) {
		for(int i=0; i<buttons.length; i++) buttons[i].setEnabled(enable);
	}
    
	public JComponent getComponentEditor() { return panel; }

    	/**
    	 * Returns a TransactionMask object 
    	 */
    	public Object getValue() {
    		TransactionMask mask = new TransactionMask();
		for(int i=0; i<buttons.length; i++)
			mask.setTransactionType(Byte.valueOf(
						buttons[i].getActionCommand()).byteValue(),
						  buttons[i].isSelected());
		return mask;
	}
    	/**
	 * @see axs.gui.bean.editors.Editor#setValue(java.lang.Object)
	 */
	public void setValue(Object o) {
		// o must be a TransactionMask: any other type throws ClassCastException, and null throws
		// NullPointerException.
		for(int i=0; i<buttons.length; i++)
			buttons[i].setSelected(TextUtils.getBit(
					   ((TransactionMask)o).getTransactionType(), 
				   Byte.valueOf(buttons[i].getActionCommand()).byteValue()));					  
	}

	/**
	 * Marks the property as changed.
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) { setPropertyChanged(true); }
	
	private static WorkedHoursSettings getSettings() {
	    try {
		// If loading the settings fails for any reason, the method returns null, and build then
		// keeps the default labels.
		return (WorkedHoursSettings)ServiceManager.instance().loadSettings(
		        WorkedHoursSettings.CFG_SETTINGS_NAME, 
		        new WorkedHoursSettings());
	    } catch(Exception e) {
		return null;
	    }
    }	
}
