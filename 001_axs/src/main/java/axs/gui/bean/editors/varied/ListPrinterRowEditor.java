/*
 * Edits an ordered list of row identifiers, held as a byte array, through a two-table swap panel.
 * The left table shows the selected rows in order and the right table shows the rows still
 * available. setValue turns the bytes into Integers, and setPrinterRow rebuilds both lists from
 * identifierMap. refreshLists then copies the lists into the table models. The north and south
 * buttons move the selected items between the lists, and the property is flagged as changed only
 * while the editor is armed. objectChanged reacts to events for bean type 22 by reloading or
 * pruning the identifier map.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.GuiException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

public class ListPrinterRowEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
	// ---------------------------------------------------------------------------------------------------------------
	// CONSTANTS
	// ---------------------------------------------------------------------------------------------------------------
	private static final String HEADER = "wiegand.printer.row.description.";
	/**
	 * The fixed catalogue of rows. Each IdItem id equals its array index, and loadPrinterRow
	 * depends on this because it keys the map by index. Labels are read from resources when the
	 * class loads. The last three entries share one key and differ only in the suffix argument 1,
	 * 2 or 3.
	 */
	private static final IdItem [] descriptionRow = {
		new IdItem(0,getDescription("header")), 
		new IdItem(1,getDescription("subHeader")),
		new IdItem(2,getDescription("shortName")), 
		new IdItem(3,getDescription("dateSwipe")),
		new IdItem(4,getDescription("reason")),
		new IdItem(5,getDescription("termName")),
		new IdItem(6,getDescription("termDescriptor")),
		new IdItem(7,getDescription("cardCode")),
		new IdItem(8,getDescription("lineSpacing",1)),
		new IdItem(9,getDescription("lineSpacing",2)),
		new IdItem(10,getDescription("lineSpacing",3))
		};
	// ---------------------------------------------------------------------------------------------------------------
	// ATTRIBUTES
	// ---------------------------------------------------------------------------------------------------------------	
	protected Hashtable<Integer,IdItem> identifierMap;	
	/**
	 * Its left table holds the selected rows and its right table holds the available ones.
	 */
	protected DoubleListSwapPanel doubleList;
	/**
	 * The available rows, kept in the TreeSet's order, which comes from IdItem's own comparison.
	 */
	protected TreeSet<IdItem> fullTypeList;
	/**
	 * The selected rows in the order they were added. getValue writes the output bytes in exactly
	 * this order.
	 */
	protected ArrayList<IdItem> selTypeList;
	// ---------------------------------------------------------------------------------------------------------------
	// METHODS
	// ---------------------------------------------------------------------------------------------------------------
	@Override
	public void build() {
		super.build();
		fullTypeList=new TreeSet<IdItem>();
		selTypeList=new ArrayList<IdItem>();
		doubleList=new LabelDoubleListSwapPanel(this,null);
		// The map must be filled before setValue can resolve any identifier.
		loadPrinterRow();
		doubleList.getNorthButton().addActionListener(this);
		doubleList.getSouthButton().addActionListener(this);
		// Registers for object change events. destroy unregisters before removing the button
		// listeners.
		register(this);
		
	}

	private void loadPrinterRow(){
		GuiLogger.debug(getClass(),"load loadPrinterRow");
		// The map is cleared and refilled on each reload, so an entry dropped by an event of type
		// 2 comes back here.
		if (identifierMap==null) identifierMap=new Hashtable<Integer,IdItem>(); else identifierMap.clear();		
		// Key i matches the IdItem id, because each id was assigned as its array index, for
		// example key 3 gives the item with id 3.
		for (byte i=0;i<descriptionRow.length;i++)
			identifierMap.put(new Integer(i),descriptionRow[i]);		
	}
	
	private static String getDescription(String descriptor){
		return ResourceManager.getString(HEADER+descriptor);		
	}
	
	private static String getDescription(String descriptor,int suffix){
		return ResourceManager.getString(HEADER+descriptor,new Object[]{Integer.valueOf(suffix)});
	}
	
	// ---------------------------------------------------------------------------------------------------------------
	// PropertyEditor implementation	
	// ---------------------------------------------------------------------------------------------------------------
	@Override
	public void setValue(Object value) {
		// A null value leaves every row available and none selected.
		if (value!=null){
			// Each byte widens to an Integer key. For example, bytes {3,0} select id 3 and then id
			// 0, in that order.
			byte[] data = (byte[])value;
			ArrayList<Integer> values = new ArrayList<Integer>();
			for (int i=0;i<data.length;i++){
				values.add(new Integer(data[i]));
			}
			setPrinterRow(values);
		}else{
			setPrinterRow(null);
		}		
	}
	
	/**
	 *  Relleno las listas de filas de impresion disponibles y seleccionadas
	 * @param printerRow identificadores de las filas seleccionadas
	 */
	protected void setPrinterRow(Collection printerRow){
		GuiLogger.debug(getClass(),"set printerRow: "+printerRow);
		// Both lists are rebuilt from scratch, so any earlier selection is discarded.
		fullTypeList.clear();
		selTypeList.clear();
		Enumeration types=identifierMap.elements();
		IdItem configurableType;
		while (types.hasMoreElements()){
			configurableType=(IdItem)types.nextElement();
			fullTypeList.add(configurableType);
		}
		// Identifiers with no entry in the map are skipped without notice. A repeated identifier
		// is appended to selTypeList again, while removing it from the full set a second time
		// changes nothing.
		if (printerRow!=null){
			Integer value;
			for (Iterator it=printerRow.iterator(); it.hasNext();){
				value=(Integer)it.next();
				configurableType=(IdItem)identifierMap.get(value);
				if (configurableType!=null){
					selTypeList.add(configurableType);
					fullTypeList.remove(configurableType);
				}
			}
		}		
		refreshLists();
	}

	@Override
	public Object getValue() {
		// The lists are null until build has run.
		if (selTypeList==null) return new int[0];
		byte[] identifierRow = new byte[selTypeList.size()];
		IdItem printerRow;
		int index=0;
		for (Iterator it=selTypeList.iterator();it.hasNext();){
			printerRow=(IdItem)it.next();
			// Narrows each id back to a byte, in selection order.
			identifierRow[index++] = (byte)printerRow.getId();
		}
		return identifierRow;
	}

	@Override
	public JComponent getComponentEditor() {
		return doubleList;
	}

	public final void actionPerformed(ActionEvent event) {
		Object source=event.getSource();
		if (source.equals(doubleList.getNorthButton())) { 
			// The move happens even when the editor is not armed. Only the change flag depends on
			// isArmed.
			if (addElements(doubleList.getRightSelectedValues()) && isArmed()) setPropertyChanged(true);
		}else{ 
			if (source.equals(doubleList.getSouthButton())) {
				if (remElements(doubleList.getLeftSelectedValues()) && isArmed()) setPropertyChanged(true);
			}
		}
	}

	private boolean addElements(Object[] elements){
		if ((elements==null)||(elements.length==0)) return false;
		boolean added=false;
		// The |= keeps the loop going after a success, so every element is tried and the result is
		// true if any one moved.
		for (int i=0;i<elements.length;i++) added|=addElement((IdItem)elements[i]);
		return added;
	}

	private boolean addElement(IdItem configurableUserType){
		GuiLogger.debug(getClass(),"add configurableUserType: "+configurableUserType);
		if (configurableUserType==null) return false;
		try{
			// The target list is changed first. If that throws, the source list and the tables are
			// left as they were, and the method reports false.
			addElement(selTypeList,configurableUserType);
			remElement(fullTypeList,configurableUserType);
			refreshLists();
		}catch (GuiException ge){
			return false;
		}
		return true;
	}

	private boolean remElements(Object[] elements){
		if ((elements==null)||(elements.length==0)) return false;
		boolean removed=false;
		for (int i=0;i<elements.length;i++) removed|=remElement((IdItem)elements[i]);
		return removed;
	}

	private boolean remElement(IdItem configurableUserType){
		if (configurableUserType==null) return false;
		try{
			addElement(fullTypeList,configurableUserType);
			remElement(selTypeList,configurableUserType);
			refreshLists();
		}catch (GuiException ge){
			return false;
		}
		return true;
	}

	private void addElement(Collection<IdItem> list,IdItem configurableUserType) throws GuiException{
		// Rejects an item not yet in the list once the list already holds more than
		// descriptionRow.length entries. It shows an error dialog and throws GuiException, which
		// the callers turn into false.
		if ((!list.contains(configurableUserType))&&(list.size()>descriptionRow.length)){
			errorDialog(ResourceManager.getString("Dialog.error.maxElementsReached",new Object[]{new Integer(descriptionRow.length)}));
			throw new GuiException();
		}
		else list.add(configurableUserType);
	}

	/**
	 * Removing an item that is not present does nothing, and the method still returns true.
	 */
	private boolean remElement(Collection<IdItem> list,IdItem configurableUserType){
		list.remove(configurableUserType);
		return true;
	}

	protected void refreshLists(){
		GuiLogger.debug(getClass(),"refresh configurableUserType lists for site="+getSelectedSite());
		addAll(selTypeList,doubleList.getLeftTableModel());
		addAll(fullTypeList,doubleList.getRightTableModel());
	}
	
	protected int getSelectedSite(){
		return getBean().getSite();
	}

	/**
	 * Clears the table, then adds one row per non-null item in the collection's own iteration
	 * order. A null collection leaves the table empty.
	 */
	private void addAll(Collection<IdItem> printerRowCollection,DefaultTableModel targetModel){
		targetModel.setRowCount(0);
		if (printerRowCollection==null) return;
		LinkedList<IdItem> sortedCollection = new LinkedList<IdItem>(); 
		for (Iterator<IdItem> it=printerRowCollection.iterator();it.hasNext();){
			IdItem cut = it.next();
			if (cut != null) sortedCollection.add(cut);
		}
		for (Iterator it=sortedCollection.iterator();it.hasNext();){
			targetModel.addRow(new Object[]{it.next()});			
		}
	}

	public void setReadOnly(boolean state) {
		// Enabling refreshes the tables first. arm is called only when the editor becomes
		// editable.
		setEnabled(!state);
		if (!state) arm();
		super.setReadOnly(state);
	}

	public void setEnabled(boolean state) {
		if (state) refreshLists();
		doubleList.setEnabled(state);
	}
	
	@Override
	public void destroy() {
		unregister(this);
		doubleList.getNorthButton().removeActionListener(this);
		doubleList.getSouthButton().removeActionListener(this);
		super.destroy();
	}
	
	public void statusChanged(StatusChangeEvent event) {}
	
	// ---------------------------------------------------------------------------------------------------------------	
	// ObjectChangeListener implementation	
	// ---------------------------------------------------------------------------------------------------------------
	public void objectChanged(ObjectChangeEvent event){		
		// Events for any other bean type are ignored.
		if (event.getBeanType()!=22) return;
		switch (event.getEventType()) {
			case 0:
				// Event type 0 reloads the map and redraws the tables from the current lists.
				loadPrinterRow();
				refreshLists();
				break;

			case 1:
				Collection userTypes=(Collection)selTypeList.clone();
				loadPrinterRow();
				setPrinterRow(userTypes);
				break;

			case 2:
				// Event type 2 removes the entry keyed by the event's bean id from the map and
				// from both lists. An id missing from the map changes nothing.
				Integer id = new Integer(event.getBeanId());			
				if (identifierMap.containsKey(id)){
					IdItem cua=(IdItem)identifierMap.remove(id);
					remElement(selTypeList,cua);
					remElement(fullTypeList,cua);
				}
				break;
		}			
	}
}
