/*
 * Builds a panel whose visible content is a one-column editable table, started with three blank
 * rows, and below it a button labelled "Aggiungi riga" whose action goes to
 * EditableListTinyPanelClosure2. A JList over a ListlikeListModel is also kept and filled by
 * refresh from the subclass's getListData, but only the table and button are placed in the layout.
 * getSelectedValues returns the non-blank table cells, while isEmpty, isAllSelected,
 * isNoneSelected and the selection listeners work on the JList.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.table.AxsJTable;
import axs.gui.listener.ListMouseSelectionListener;
import axs.gui.managers.ResourceManager;
import axs.gui.util.models.ListListModel;
import axs.gui.util.models.ListlikeListModel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public abstract class EditableListTinyPanel extends TinyPanel
{

	private static final long serialVersionUID = -8868003285193766136L;
	
	/**
	 * Minimum and preferred size of the table's scroll pane, 60 by 90 pixels.
	 */
	private final int MINIMUM_SCROLL_WIDTH = 60;
	private final int MINIMUM_SCROLL_HEIGHT = 90;
	
	protected JList list;
	
	protected ListlikeListModel<?> listModel;
	private JButton selectAllButton;
	private JButton selectNoneButton;

	private MouseListener listMouseSelectionListener;
	
	protected DefaultTableModel modelTable = new DefaultTableModel();
	private JTable swaTable = new AxsJTable(modelTable);
	/**
	 * Holds the array built by the latest getSelectedValues call.
	 */
	private Object[] value;

	public EditableListTinyPanel()
	{
		this(new ListListModel());
	}
	
	public EditableListTinyPanel(ListlikeListModel<?> listModel)
	{
		// Model and list must exist before refresh runs further down, since refresh clears and
		// fills listModel; getListCellRenderer is called here, before any subclass field is
		// initialized.
		this.listModel = listModel;
		this.list = new JList<>(this.listModel);
		
		this.list.setFixedCellWidth(160);
		this.list.setFixedCellHeight(20);
		this.list.setCellRenderer(getListCellRenderer());
		// The mouse listener is kept as a field because selectAll and clearSelection cast back to
		// ListMouseSelectionListener.
		this.list.getSelectionModel().addListSelectionListener(new EditableListTinyPanelClosure(this));
	    listMouseSelectionListener = new ListMouseSelectionListener(this.list);
	    this.list.addMouseListener(this.listMouseSelectionListener);
	    
	    
	    swaTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
	    swaTable.setPreferredScrollableViewportSize(new Dimension(244, 234));
	    
	    modelTable.addColumn("Inserire valori");	    
	    // Three blank rows give the user cells to type into; getSelectedValues skips them while
	    // they stay blank.
	    modelTable.addRow(new Object[]{""});
	    modelTable.addRow(new Object[]{""});
	    modelTable.addRow(new Object[]{""});
		
		
		Dimension minimumSize = new Dimension(MINIMUM_SCROLL_WIDTH, MINIMUM_SCROLL_HEIGHT);
		
		JScrollPane scrollPane = new JScrollPane(this.swaTable);
	    // No horizontal scroll bar: the table width follows the scroll pane, with the last column
	    // taking the slack.
	    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	    scrollPane.setMinimumSize(minimumSize);
	    scrollPane.setPreferredSize(minimumSize);
		
		//Crea il bottone
	    Dimension buttonSize = new Dimension(80, 20);
		
	    this.selectAllButton =  TinyPanelFactory.createButton();
	    this.selectAllButton.setText ("Aggiungi riga");
	    this.selectAllButton.setToolTipText(ResourceManager.getString("Aggiungi riga"));
	    this.selectAllButton.setPreferredSize(buttonSize);
	    this.selectAllButton.addActionListener(new EditableListTinyPanelClosure2(this));
		
		//Crea il pannello che contiene i bottoni
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 2));
		buttonPanel.add(this.selectAllButton);
		
		// Runs before the components are added; a RemoteException from getListData is swallowed
		// there, leaving the list empty.
		refresh();
		
		// Aggiungi la JScrollPane al pannello
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().weightx = 1;
		getConstraints().weighty = 0;
		getConstraints().fill = GridBagConstraints.BOTH;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;
		this.add(scrollPane, getConstraints());
		// The button panel goes in the next row; with weighty 1 it takes the spare vertical space,
		// while the table row keeps weighty 0.
		getConstraints().gridy++;
		getConstraints().weighty = 1;
		getConstraints().weightx = 0;
		this.add(buttonPanel, getConstraints());
		
		// Resetta il vincolo per il pannello come e' stato trovato
		getConstraints().weighty = 0;
		getConstraints().weightx = 0;
		getConstraints().fill = GridBagConstraints.NONE;	
		getConstraints().gridwidth = 1;		

	
	}

	public void refresh()
	{
		this.clear();
		
		try
		{
			// Clearing first makes refresh replace the contents instead of appending.
			this.addAll(this.getListData());
		}
		catch (RemoteException e)
		{
		}
		
	}

	public void clear()
	{
		this.listModel.clear();
	}

	public void addAll(Collection collection)
	{
		this.listModel.addAll(collection);	
	}
	
	public void selectAll()
	{
		((ListMouseSelectionListener) this.listMouseSelectionListener).selectAll();
	}

	public void clearSelection()
	{
		((ListMouseSelectionListener) this.listMouseSelectionListener).clearSelection();
	}
	
	// Template method
	protected void selectionMading()
	{
		// Lascia che sia la sottolcasse a formire una implementazione 
	}
	
	public Object[] getSelectedValues()
	{
		int rowCount = 0;
		// Two passes over column 0: the first counts cells that are neither null nor equal to "",
		// the second copies them in row order. With rows "a", "", null, "b" the count is 2 and the
		// result is ["a", "b"]. With no filled cell null is returned, though value is still set to
		// an empty array.
		for (int i=0; i<modelTable.getRowCount(); i++)
		{
			if (!(modelTable.getValueAt(i, 0) == null) )
			{
				if (!modelTable.getValueAt(i, 0).equals(""))
				{
					rowCount++;
				}
			}
			
		}
		
		value = new Object[rowCount];
		
		if (rowCount == 0)
		{
			return null;
		}
		else
		{
			int index = 0;
			for (int i=0; i<modelTable.getRowCount() && index<rowCount; i++)
			{

				if (!(modelTable.getValueAt(i, 0) == null) )
				{
					if (!modelTable.getValueAt(i, 0).equals(""))
					{
						value[index++]= modelTable.getValueAt(i, 0);
					}
				}
				
			}			
		}

		return value;
	}
	
	public boolean isEmpty()
	{
		return this.list.getModel().getSize() == 0;
	}
	
	public boolean isAllSelected()
	{
		ListSelectionModel lsm = this.list.getSelectionModel();
				
		boolean allSelected = false;
		
		if (lsm.isSelectionEmpty())
		{
			allSelected = false;
		}
		else
		{
			int modelSize = this.list.getModel().getSize();
			// Controlla che il primo ed l'ultimo elemento risultino selezionati
			if (lsm.getMinSelectionIndex() == 0 && lsm.getMaxSelectionIndex() == (modelSize-1))
			{
				switch(lsm.getSelectionMode())
				{
					case ListSelectionModel.SINGLE_SELECTION:
					case ListSelectionModel.SINGLE_INTERVAL_SELECTION:
						// Con una delle due SelectionMode SINGLE... il primo e l'ultimo
						// elemento selezionati bastano
						allSelected = true;
						break;
					default:
						// Prova che in fatto tutti i bit intermedi son impostati.
						allSelected = true;
						// The last index is skipped because the max selection index already showed
						// it selected. For a 4-item list with 0, 1 and 3 selected, index 2 fails
						// and the result is false.
						for (int i=0; i<(modelSize-1); i++)
						{
							if (!lsm.isSelectedIndex(i))
							{
								// Basta aver trovato il primo elemento non selezionato per uscire.
								allSelected =  false;
								break;
							}
						}
						break;
				}
			}
			else
			{
				allSelected = false;
			}

		}		
			
		return allSelected;
	}
	
	public boolean isNoneSelected()
	{
		return this.list.getSelectionModel().isSelectionEmpty();
	}

	public void addSelectionListener( ListSelectionListener listener)
	{
		this.list.getSelectionModel().addListSelectionListener(listener);
	}
	
	public void removeSelectionListener(ListSelectionListener listener)
	{
		this.list.getSelectionModel().removeListSelectionListener(listener);
	}

	public void setEnabled(boolean enabled)
	{
		this.list.setEnabled(enabled);
		this.selectAllButton.setEnabled(enabled);
		if (this.selectNoneButton != null)
		{
			this.selectNoneButton.setEnabled(enabled);
		}
		
		super.setEnabled(enabled);
	}
	
	abstract protected Collection getListData() throws RemoteException;
	
	abstract protected ListCellRenderer getListCellRenderer();
	
	public void setListCellRenderer(ListCellRenderer renderer)
	{
		this.list.setCellRenderer(renderer);
		
		// Revalidates so the list is laid out again with the new renderer.
		this.list.revalidate();
	}

}
