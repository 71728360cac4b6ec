package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver;
import axs.gui.swing.AxsTable;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.util.MathUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtX1DeviceBean;

import com.google.common.collect.Lists;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class AxDoorGateLinksEditor extends PropertyEditor implements ItemListener, IGateLinksEditor {

	private static final int COL_IN_OUT = 0; // I/O, input/output
	private static final int COL_TYPE = 1;   // Type
	private static final int COL_IO = 2;     // Association

	private static final String IN = X1DeviceGateResolver.IoType.IN.toString();
	private static final String OUT = X1DeviceGateResolver.IoType.OUT.toString();

	// maximum number of items that can be associated per i/o
	private static final int MAX_NUM_ITEMS_IN = 5;
	private static final int MAX_NUM_ITEMS_OUT = 5;

	private JTable table;
	private IoTableModel model;
	
	// list of items that can be associated to output pin
	private List<IdItem> outItems;
	// list of items that can be associated to input pin
	private List<IdItem> inItems;
	// array of pin names (IN, OUT)
	private String[] ioTypes;
	private IdItem[] ioDescriptions;

	private IoComboTableCellEditor comboCellEditor;

	// component that contains the UI of this property editor
	private JComponent editor;

	
	public AxDoorGateLinksEditor() {

		super();
	}

	public void build() {

		super.build();

                int numNeomax;
                ExtX1DeviceBean x1DeviceBean = (ExtX1DeviceBean) (Object) this.getBean();
                if( x1DeviceBean!=null){
                      numNeomax=x1DeviceBean.getGateSettings().getSettings().getNumNeomax();
                }else{
                    // without a bean no Neomax is assumed
                    numNeomax=0;
                }    
		loadIoPorts( numNeomax);

		// Creo il modello della tabella
		model = new IoTableModel();

		// Creo una tavola utilizzando il modello
		table = new AxsTable( model);
		table.setPreferredScrollableViewportSize( new Dimension( 480, 150));

		// Setto il comportamento della tabella di scorrimento
		table.getTableHeader().setResizingAllowed( true);

		// Per definire il tipo di cella presentato metto il rederer per default
		table.setDefaultRenderer( IdItem.class, new LocalIdItemTableCellRenderer());

		// setto le colonne
		TableColumn col0 = table.getColumnModel().getColumn( COL_IN_OUT);
		col0.setMinWidth( 50);
		col0.setMaxWidth( 50);
		col0.setPreferredWidth( 50);

		TableColumn col1 = table.getColumnModel().getColumn( COL_TYPE);
		col1.setMinWidth( 50);
		col1.setPreferredWidth( 230);

		TableColumn col2 = table.getColumnModel().getColumn( COL_IO);
		col2.setMinWidth( 50);
		col2.setPreferredWidth( 200);

		// editor for column COL_IO
		comboCellEditor = new IoComboTableCellEditor(this);
		col2.setCellEditor( comboCellEditor);

		// renderer for column COL_IO
		List<IdItem> allItems = new ArrayList<IdItem>();
		allItems.add( new IdItem( 0, ResourceManager.getString( "X1Gate.input.unmanaged")));
		allItems.add( new IdItem( 1, ResourceManager.getString( "X0Gate.input1")));
		allItems.add( new IdItem( 2, ResourceManager.getString( "X0Gate.input2")));
		allItems.add( new IdItem( 3, ResourceManager.getString( "X1Gate.input3")));
		allItems.add( new IdItem( 4, ResourceManager.getString( "X1Gate.input4")));
		allItems.add( new IdItem( 0, ResourceManager.getString( "X1Gate.output.unmanaged")));
		allItems.add( new IdItem( 1, ResourceManager.getString( "X0Gate.output1")));
		allItems.add( new IdItem( 2, ResourceManager.getString( "X0Gate.output2")));
		allItems.add( new IdItem( 3, ResourceManager.getString( "X1Gate.output2")));
		allItems.add( new IdItem( 4, ResourceManager.getString( "X1Gate.output3")));
		IdItem[] comboData = allItems.toArray( new IdItem[allItems.size()]);
		col2.setCellRenderer( new IdItemComboTableCellRenderer( comboData));

		// the component editor is a scroll pane wrapping the table created above
		editor = new JScrollPane( table);
	}

	// load lists of items that can be associated to IN and OUT i/o pins
	@Override
        public void loadIoPorts( int numNeomax) {

		outItems = Lists.newArrayListWithCapacity( MAX_NUM_ITEMS_OUT);
		inItems = Lists.newArrayListWithCapacity( MAX_NUM_ITEMS_IN);

		// Setting of output 
		outItems.add( new IdItem( 0, ResourceManager.getString( "X1Gate.output.unmanaged")));
		outItems.add( new IdItem( 1, ResourceManager.getString( "X0Gate.output1")));
		outItems.add( new IdItem( 2, ResourceManager.getString( "X0Gate.output2")));

		// Setting of input
		inItems.add( new IdItem( 0, ResourceManager.getString( "X1Gate.input.unmanaged")));
		inItems.add( new IdItem( 1, ResourceManager.getString( "X0Gate.input1")));
		inItems.add( new IdItem( 2, ResourceManager.getString( "X0Gate.input2")));

                if( numNeomax>0){
                    outItems.add( new IdItem( 3, ResourceManager.getString( "X1Gate.output2")));
                    outItems.add( new IdItem( 4, ResourceManager.getString( "X1Gate.output3")));
                    inItems.add( new IdItem( 3, ResourceManager.getString( "X1Gate.input3")));
                    inItems.add( new IdItem( 4, ResourceManager.getString( "X1Gate.input4")));
                }
                
		// Setting of them not modifiable
		outItems = Collections.unmodifiableList( outItems);
		inItems = Collections.unmodifiableList( inItems);

		// Setting the property modified
		if( isArmed())
			setPropertyChanged( true);
	}

	public void setReadOnly( boolean readOnly) {

		// set the editor enabled
		setEnabled( !readOnly);

		// an editor is armed after setReadOnly(false)
		if( !readOnly)
			this.arm();

		super.setReadOnly( readOnly);
	}

        @Override
	public void setEnabled( boolean enabled) {

		table.setEnabled( enabled);
	}

	public JComponent getComponentEditor() {

		return editor;
	}

	public boolean checkValidity() throws FormException {

		int rowCount = model.getRowCount();
		List<IdItem> ioList = new ArrayList<IdItem>();
		int previousId = 0;

		//The loop check that user does not assign the same i/o affiliation to more than input or output.   
		for( int i = 0; i < rowCount; i++){
			IdItem ioItem = (IdItem) model.getValueAt( i, COL_IO);
			if( ioItem.getId() != 0){
				IdItem io = ioItem;
				if( ioList.contains( io) && notSkipContainsCondition( i, previousId, io.getId())){
					throw new FormException( "FormException.duplicatedIo");
				}else{
					ioList.add( io);
					if( checkExitEnterCondition( i)){
						// remember the id of the last entry/exit row: entry and
						// exit rows sharing the same id are not considered duplicates
						previousId = io.getId();
					}
				}
			}
		}
		return true;
	}

	/*
	 * Checks if a row has entry or exit items.
	 * 
	 * @param rowIndex the index of the row to check
	 * @return true if the row has entry or exit as second column
	 */
	private boolean checkExitEnterCondition( int rowIndex){
		IdItem typeItem = (IdItem) model.getValueAt( rowIndex, COL_TYPE);
		String type = typeItem.getName();
		return type.equalsIgnoreCase( "X1Gate.entryRelay") || type.equalsIgnoreCase( "X1Gate.exitRelay");
	}

	/*
	 *  A duplicated id is accepted only when the row is an entry or exit row
	 *  and the id equals the one of the previous entry/exit row.
	 */
	private boolean notSkipContainsCondition( int i, int previousId, int currentId ){
		 return ! ( previousId == currentId && checkExitEnterCondition( i));
	}

	public void itemStateChanged( ItemEvent arg0) {

		setPropertyChanged( true);
	}

	/**
	 * @param gateType the value that identifies the gate installed
	 */
        @Override
	public void setTable( byte gateType){

		table.removeEditor();
		model.setRowCount( 0);
		setGateType( gateType);

		for( int i = 0; i < ioTypes.length; i++) {
			Object[] row = null;
			if( ioTypes[i].equals( IN)) {
				row = new Object[] { ioTypes[i], ioDescriptions[i], inItems.toArray()[0] };
			}
			else if ( ioTypes[i].equals( OUT)) {
				row = new Object[] { ioTypes[i], ioDescriptions[i], outItems.toArray()[0] };
			}
			model.addRow( row);
		}
	}

	// Method to know the kind of gate installed
	private void setGateType( byte gateType){
		X1DeviceGateResolver.X1DeviceGate gate = X1DeviceGateResolver.getGate( gateType);
		if( gate == null) {
			return;
		}
		ioDescriptions = gate.getIoName();
		ioTypes = gate.getIoTypes();
		if( isArmed()) {
			setPropertyChanged( true);
		}
	}

	public Object getValue() {

		int ioValue[] = new int[25];

		// The first thing to do is to set all the io values at zero
		for( int row =0; row < ioValue.length; row++) {
			ioValue[row] = 0;
		}

		// calculate the index of io array
		int rowCount = model.getRowCount();
		for( int i = 0; i < rowCount; i++) {
			String io = (String)model.getValueAt( i, COL_IN_OUT);
			IdItem subSelItem = (IdItem) model.getValueAt( i, COL_IO);
			int rowIO = ((IdItem) model.getValueAt( i, COL_TYPE)).getId();
			if( io.equals( IN)) {
				int intIndex = subSelItem.getId();
				ioValue[rowIO] = intIndex;
			} else if ( io.equals( OUT)) {
				int intIndex = subSelItem.getId();
				ioValue[rowIO] = intIndex;
			}
		}

		return ioValue;
	}

	public void setValue( Object value) {

      
      ExtX1DeviceBean x1DeviceBean = (ExtX1DeviceBean) (Object) this.getBean();
      if ( x1DeviceBean != null) {
         setTable( MathUtils.getByte( x1DeviceBean.getGateSettings().getCompositeGateType()));
      }
      int rowCount = model.getRowCount();
      int[] ioValue =  (int[])value;
      // Cycle to search inputs and outputs and to set how they are connected 
      for(int i =0; i < rowCount; i++){
         int rowIO = ((IdItem) model.getValueAt( i, COL_TYPE)).getId();
         if( model.isInputRow( i)) {
            int indexOfInputs = ioValue[rowIO];
            for( int j = 0; j < inItems.size(); j++) {
               if( indexOfInputs == inItems.get( j).getId()) {
                  model.setValueAt( inItems.get( j), i, COL_IO);
                  break;
               }
            }
         } else if ( model.isOutputRow( i)) {
            int indexOfOutputs = ioValue[rowIO];
            for( int j = 0; j < outItems.size(); j++) {
               if( indexOfOutputs == outItems.get( j).getId()) {
                  model.setValueAt( outItems.get( j), i, COL_IO);
                  break;
               }
            }
         }
      }
	}

	public void arm() {

		if( ! isArmed()) {
			JComboBox cellEditor = (JComboBox) comboCellEditor.getComponent();
			cellEditor.addItemListener( this);
		}

		// arm the superclasses
		super.arm();
	}

	public void destroy() {

		if( isArmed()) {
			JComboBox cellEditor = (JComboBox) comboCellEditor.getComponent();
			cellEditor.removeItemListener( this);
		}

		super.destroy();
	}

	/**
	 * @param bean a valid <code>ExtCoreBean</code>
	 * @param x the property to print
	 * @return the printable representation of the value passed as arguments
	 */
        @Override
	public String print( ExtCoreBean bean, Object x){

		return super.print( bean, x);
	}
}
