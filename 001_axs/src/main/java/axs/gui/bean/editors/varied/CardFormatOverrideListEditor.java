package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.CardFormatOverrideDetailPanel;
import axs.gui.components.panels.JListTable;
import axs.gui.components.panels.JListTableModel;
import axs.gui.components.panels.SwapPanel;
import axs.gui.components.panels.UpDownPanel;
import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.CardFormatBeanOverride;
import axs.wsm.beans.ExtCoreBean;
import axs.xatlas.types.StationDeviceConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

/**
 * PropertyEditor Class for CardFormatOverride array
 */
public class CardFormatOverrideListEditor 
	extends PropertyEditor
	implements StationDeviceTypeListener {

	/**
	 * Main swap panel
	 */
	private SwapPanel swapPanel;
	/**
	 * Up down panel attached to left JListTable
	 * @see #leftTable
	 */
	private UpDownPanel upDownPanel;
	/**
	 * Update panel for left list table
	 * @see #leftTable
	 */
	private CardFormatOverrideDetailPanel detailPanel;
	/**
	 * Left list table
	 */
	private JListTable leftTable;
	/**
	 * Right list table
	 */
	private JListTable rightTable;
	/**
	 * Left table model
	 */
	private JListTableModel leftTableModel;
	/**
	 * Right table model
	 */
	private JListTableModel rightTableModel;
	/**
	 * Root editor component
	 */
	private JPanel componentEditor;
	/**
	 * Listener for up button
	 * @see #upDownPanel
	 */
	private ActionListener upListener;
	/**
	 * Listener for down button
	 * @see #upDownPanel
	 */
	private ActionListener downListener;
	/**
	 * Listener for left button
	 * @see #swapPanel
	 */
	private ActionListener leftListener;
	/**
	 * Listener for right button
	 * @see #swapPanel
	 */
	private ActionListener rightListener;
	/**
	 * Action listener for detail panel checkboxes and combobox 
	 */
	private ActionListener valueChangeListener;
	/**
	 * Document listener for detail panel textfield
	 */
	private DocumentListener textChangeListener;
	/**
	 * Table model listener update on selected table
	 */
	private OverrideTableModelListener tableChangeListener;
	/**
	 * List selecion action listener for selected table
	 */
	private OverrideTableSelectionListener selectionChangeListener;
	/**
	 * Object change listener for card formats maintenance
	 */
	private ObjectChangeListener objectChangeListener;
	/**
	 * Card formats map indexed by bean id
	 */
	private Map formats;
	/**
	 * Overrides map indexed by card format id
	 */
	private Map overrides;
	/**
	 * Set of keys representing card formats selected in this card format override list
	 */
	private Set selectedKeys;
	/**
	 * Set of available keys
	 */
	private Set availableKeys;
	/**
	 * Override currently edited in the detail panel
	 */
	private CardFormatBeanOverride currentOverride;

	/**
	 * Constructor
	 */
	public CardFormatOverrideListEditor(){
		super();
		// Collections are created here so they are non-null before build() or setValue() use them.
		formats = new HashMap();
		overrides = new HashMap();
		selectedKeys = new HashSet();
		availableKeys = new HashSet();
	}

	/**
	 * Builds the PropertyEditor
	 */
	public void build(){
		super.build();
		swapPanel = new SwapPanel();
		upDownPanel = new UpDownPanel();
		detailPanel = new CardFormatOverrideDetailPanel();
		
		leftTableModel = new JListTableModel(new String[]{ResourceManager.getString("selected")});
		leftTable = new JListTable(leftTableModel);
		leftTable.setRenderer(new OverrideTableCellRenderer(this));
		CardFormatOverrideListEditorClosure leftListener = new CardFormatOverrideListEditorClosure(this, leftTable);
		leftTable.addMouseListener(leftListener);
		leftTable.addMouseMotionListener(leftListener);
		
		rightTableModel = new JListTableModel(ResourceManager.getString("availables"), new CardFomatBeanNameTableComparator(this));
		rightTable = new JListTable(rightTableModel);
		rightTable.setRenderer(new BeanTableCellRenderer());
		BeanTableMouseListener rightListener = new BeanTableMouseListener(rightTable);
		rightTable.addMouseListener(rightListener);
		rightTable.addMouseMotionListener(rightListener);
		
		upDownPanel.construct(new JScrollPane(leftTable));
		swapPanel.construct(upDownPanel, new JScrollPane(rightTable));
		detailPanel.construct();
		componentEditor = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		// The swap panel and the detail panel both have vertical weight 1 and the strut has 0, so
		// extra height is shared between the two panels. Only the detail panel stretches
		// horizontally.
		constraints.weightx = 1;
		constraints.weighty = 1;
		componentEditor.add(swapPanel, constraints);
		constraints.gridy = 1;
		constraints.weighty = 0;
		componentEditor.add(Box.createVerticalStrut(10), constraints);
		constraints.gridy = 2;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		componentEditor.add(detailPanel, constraints);
		
		// If loading fails, the error is logged and the formats map stays empty. The right table
		// then shows nothing and no override has a matching format.
		try{
			// Bean type 14: card formats
			List list = (List)ServiceManager.instance().readBean((short) 14, null);
			Iterator iterator = list.iterator();
			while(iterator.hasNext()){
				CardFormatBean format = (CardFormatBean)iterator.next();
				formats.put(new Integer(format.getId()), format);
			}
		}catch(Exception e){
			GuiLogger.error(CardFormatOverrideListEditor.class, "Failure while loading card formats.");
			GuiLogger.printEx(e);
		}
		
		// Available keys are still empty at this point, so the right table stays empty until
		// setValue fills them.
		refreshRightTable();
		selectionChangeListener = new OverrideTableSelectionListener(this);
		tableChangeListener = new OverrideTableModelListener(this);
		objectChangeListener = new FormatChangeListener();
		ServiceManager.instance().register(objectChangeListener);
	}

	/**
	 * Removes the listeners of contained components and unregisters
	 * the object change listener.
	 */
	public void destroy(){
		// Component listeners exist only after arm(), so they are removed only when armed. The
		// object change listener is registered in build() and is always unregistered.
		if(isArmed()){
			detailPanel.removeActionListener(valueChangeListener);
			detailPanel.removeDocumentListener(textChangeListener);
			leftTableModel.removeTableModelListener(tableChangeListener);
			leftTable.getSelectionModel().removeListSelectionListener(selectionChangeListener);
			upDownPanel.getUpButton().removeActionListener(upListener);
			upDownPanel.getDownButton().removeActionListener(downListener);
			swapPanel.getNorthButton().removeActionListener(leftListener);
			swapPanel.getSouthButton().removeActionListener(rightListener);
			valueChangeListener = null;
			textChangeListener = null;
			upListener = null;
			downListener = null;
			leftListener = null;
			rightListener = null;
		}
		ServiceManager.instance().unregister(objectChangeListener);
		super.destroy();
	}

	/**
	 * Activates listeners for contained components
	 */
	public void arm() {
		valueChangeListener = new CardFormatOverrideListEditorClosure2(this);
		detailPanel.addActionListener(valueChangeListener);
		
		textChangeListener = new CardFormatOverrideListEditorClosure3(this);
		detailPanel.addDocumentListener(textChangeListener);
		
		// These two listeners are created in build(), so build() must run before arm().
		leftTableModel.addTableModelListener(tableChangeListener);
		leftTable.getSelectionModel().addListSelectionListener(selectionChangeListener);
		selectionChangeListener.enable();
		
		upListener = new UpAction(this);
		downListener = new DownAction(this);
		upDownPanel.getUpButton().addActionListener(upListener);
		upDownPanel.getDownButton().addActionListener(downListener);
		
		leftListener = new LeftAction(this);
		rightListener = new RightAction(this);
		swapPanel.getNorthButton().addActionListener(leftListener);
		swapPanel.getSouthButton().addActionListener(rightListener);
		
		super.arm();
	}

	/**
	 * Enables or disables this property editor
	 * @param enabled 
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The detail panel is enabled only while an override is being edited, even if the editor
		// itself is enabled.
		detailPanel.setEnabled(enabled && currentOverride!=null);
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
	 */
	public void setReadOnly(boolean readOnly) {
		// Enabling happens before arming. Listeners are attached only once, the first time the
		// editor becomes writable.
		this.setEnabled(!readOnly);
		if(!readOnly && !isArmed())
			arm();
		super.setReadOnly(readOnly);
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	public Object getValue() {
		// Saves previously selected row override
		saveOverride();
		// Set up array
		CardFormatBeanOverride[] array = new CardFormatBeanOverride[leftTable.getRowCount()];
		// Iterates over rows and fills array
		for(int i=0; i<array.length; i++ ){
			array[i] = (CardFormatBeanOverride) leftTable.getValueAt(i);
			// The returned array holds copies, so changes by the caller do not reach the rows
			// shown in the left table.
			array[i] = (CardFormatBeanOverride)array[i].clone();
		}
		// Return array
		return array;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(java.lang.Object)
	 */
	public void setValue(Object arg0) {
		// Entries are cloned on the way in and again in getValue, so the caller's array and the
		// rows in the left table never share override objects. Null entries are skipped. If two
		// entries share a card format id, the map keeps the last one, but the table gets a row for
		// each.
		CardFormatBeanOverride[] array = (CardFormatBeanOverride[]) arg0;
		// Diable selection listener
		selectionChangeListener.disable();
		// Key of selected override
		Integer selectedKey = null;
		// Remembers which override was being edited so the same card format can be selected again
		// once the table is rebuilt.
		if(currentOverride!=null)
			selectedKey = new Integer(currentOverride.getFormatId());
		// Set default selected row
		int selectedRow = -1;
		// Clears left table map
		overrides.clear();
		// Clears left table
		leftTable.clear();
		// Clears selected keys set
		selectedKeys.clear();
		// Iterates over input array and populates override map and selected 
		// keys set. 
		for (int i = 0; i < array.length; i++) {
			// Skips null entries
			if(array[i]==null)
				continue;
			// returned array contains cloned objects
			CardFormatBeanOverride override = (CardFormatBeanOverride) array[i].clone();
			// creates id for the card format associated to this override
			Integer key = new Integer(override.getCardFormatId());
			// Adds this override to the map of overrides
			overrides.put(key, override);
			// Adds the reference to this override into the set of selected 
			// overrides
			selectedKeys.add(key);
			// Inserts this override into the left table
			leftTable.addRow(override);
			// Saves the selected key's row index
			if( key.equals(selectedKey) )
				selectedRow = leftTable.getRowCount()-1;
		}
		// Rebuilds available keys list
		availableKeys.clear();
		// Available keys are every loaded format minus the selected ones. The right table
		// therefore never lists a format already in the left table.
		availableKeys.addAll(formats.keySet());
		availableKeys.removeAll(selectedKeys);
		// The listener is re-enabled before the selection is restored, so selecting the previous
		// row goes through the normal selection handling.
		selectionChangeListener.enable();
		// If there was a previous selected row then selects the row that
		// corresponds to that override
		if(selectedRow>=0){
			leftTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
		}else{
		// Else clears selection
			leftTable.clearSelection();
		}
		// Refreshes right table
		refreshRightTable();
		// Checks when to show or hide override editor
		typeChanged((String)getEditor("deviceType").getValue());
	}

	/**
	 * Refreshes right table showing only unselected formats
	 */
	private void refreshRightTable(){
		// The right table is rebuilt from the available keys and then sorted by the model's
		// comparator. Every key comes from formats.keySet(), so each lookup finds a bean.
		rightTable.clear();
		Iterator iterator = availableKeys.iterator();
		while(iterator.hasNext()){
			Integer key = (Integer)iterator.next();
			rightTable.addRow(formats.get(key));
		}
		rightTableModel.sort();
	}
	
	/**
	 * Saves changes currently present on editor components into
	 * the current override instance
	 * @see #currentOverride
	 */
	private void saveOverride(){
		// Nothing is saved unless there is a current override whose card format is still in the
		// formats map.
		CardFormatBean format = getCurrentFormat();
		if(currentOverride!=null && format!=null){
			detailPanel.getOverride(currentOverride, format);
		}
	}
	
	/**
	 * Updates editor components according to the current override instance
	 */
	private void editOverride(){
		CardFormatBean format = getCurrentFormat();
		// The detail panel is updated with the internal-change flag set, and the flag is cleared
		// again afterwards. Anything reading the flag during reset or setOverride sees these as
		// internal changes, not user edits.
		setInternalChange(true);
		// The panel is reset both when nothing is selected and when the override's card format is
		// not in the loaded formats map.
		if(!(currentOverride!=null && format!=null)){
			detailPanel.reset();
		}else{
			detailPanel.setOverride(currentOverride, format);
			detailPanel.setEnabled(!isReadOnly());
		}
		setInternalChange(false);
	}
	
	/**
	 * Returns the current card format 
	 */
	private CardFormatBean getCurrentFormat(){
		CardFormatBean format = null;
		if(currentOverride!=null){
			Integer key = new Integer(currentOverride.getCardFormatId());
			format = (CardFormatBean)formats.get(key);
		}
		return format;
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	public JComponent getComponentEditor() {
		return componentEditor;
	}
	
	/**
	 * The CardFormatOverrideEditor is only visible when the type of device 
	 * contains card formats, otherwise it should be invisible.
	 * @param type Type of device selected
	 */
	public void typeChanged(String type) {
		boolean listContainsType = StationDeviceConstants.DEVICES_HAVING_CARD_FORMATS.contains(type);
		// Visibility is changed only when it differs from the current state.
		if(listContainsType!=isVisible())
			this.setVisible(listContainsType);
	}
	
	// Accessors used by the listener classes
	
	static Map access$100(CardFormatOverrideListEditor editor) {
		return editor.formats;
	}
	
	static OverrideTableSelectionListener access$1100(CardFormatOverrideListEditor editor) {
		return editor.selectionChangeListener;
	}
	
	static Map access$1400(CardFormatOverrideListEditor editor) {
		return editor.overrides;
	}
	
	static void access$1800(CardFormatOverrideListEditor editor) {
		editor.saveOverride();
	}
	
	/**
	 * Returns the stored value so the call can be used inside an expression.
	 */
	static CardFormatBeanOverride access$1902(CardFormatOverrideListEditor editor,
			CardFormatBeanOverride currentOverride) {
		editor.currentOverride = currentOverride;
		return currentOverride;
	}
	
	static void access$2000(CardFormatOverrideListEditor editor) {
		editor.editOverride();
	}
	
	// Package accessors used by the actions, listeners and closures of this editor

	JListTable getLeftTable() {
		return leftTable;
	}

	JListTable getRightTable() {
		return rightTable;
	}

	JListTableModel getLeftTableModel() {
		return leftTableModel;
	}

	Set getSelectedKeys() {
		return selectedKeys;
	}

	Set getAvailableKeys() {
		return availableKeys;
	}

	CardFormatBeanOverride getCurrentOverride() {
		return currentOverride;
	}

	void refreshAvailable() {
		refreshRightTable();
	}

	/**
	 * Object Change Listener implementation for CardFormat type.
	 */
	class FormatChangeListener implements ObjectChangeListener{
		/** The editor this listener belongs to. */
		CardFormatOverrideListEditor getEditor() {
			return CardFormatOverrideListEditor.this;
		}

		public void objectChanged(final ObjectChangeEvent event) {
			// Skips other types than card formats (bean type 14)
			if(event.getBeanType()!=14)
				return;
			// Evaluates the nature of the event
			switch(event.getEventType()){
			// Added card format
			case 0: {
					// The add task is queued even when the bean lookup returns null. The modify
					// case below queues its task only for a non-null bean.
					ExtCoreBean format = GuiUtils.getValidBean(event.getBeanId(), event.getBeanType());
					// Table and key updates are deferred to the Swing event thread.
					SwingUtilities.invokeLater(new CardFormatOverrideListEditorFormatChangeListenerClosure2(this, event, format));
				break;
			}
			// Modifies card format
			case 1: {
					ExtCoreBean format = GuiUtils.getValidBean(event.getBeanId(), event.getBeanType());
					if(format!=null)
						SwingUtilities.invokeLater(new CardFormatOverrideListEditorFormatChangeListenerClosure(this, format));
				break;
			}
			// Deletes card format
			case 2:
					SwingUtilities.invokeLater(new CardFormatOverrideListEditorFormatChangeListenerClosure3(this, event));
				break;
			default:
			}
		}
		/**
		 * Removes a format ID from the set of selected keys and removes
		 * the row associated too.
		 * @see #selectedKeys
		 * @see #leftTable
		 * @param key Format's ID
		 */
		void removeFromSelected(Integer key){
			// Removes the format ID from the selected ID's set
			if(selectedKeys.remove(key)){
				// Removes the row from left table
				for(int i=0; i<leftTableModel.getRowCount(); i++){
					// Removes any override related to key
					if(((CardFormatBeanOverride)leftTable.getValueAt(i)).getCardFormatId()==key.intValue()){
						leftTable.removeRow(i);
						leftTable.revalidate();
						break;
					}
				}
			// Skips
			}else{
				return;
			}
		}
		/**
		 * Removes a CardFormat from the set of available keys and removes 
		 * the row associated too.
		 * @see #availableKeys
		 * @see #rightTable
		 * @param key Format's ID
		 */
		void removeFromAvailable(Integer key){
			// Removes the format ID from the available ID's set
			if(availableKeys.remove(key)){
				// Only the first matching row is removed from the right table, and only when the
				// key was in the available set.
				for(int i=0; i<rightTableModel.getRowCount(); i++){
					// Removes the format form right table
					if(((CardFormatBean)rightTable.getValueAt(i)).getId()==key.intValue()){
						rightTable.removeRow(i);
						rightTable.revalidate();
						break;
					}
				}
			// Skips
			}else{
				return;
			}
		}
	}
}
