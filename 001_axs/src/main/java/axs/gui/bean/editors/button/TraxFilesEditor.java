/*
 * Shows the trax files of a terminal or terminal group in a table and runs remote commands that
 * add, remove, list and send those files. getTogglePanel must run first, because it creates the
 * model, table, panels and buttons that every other method uses. Each command is looked up by name
 * for the bean type and run against the descriptor that ServiceManager returns for the bean id.
 * Button clicks reach actionPerformed, which runs the command and then refreshValue; refreshValue
 * fetches the list through TraxFilesCommandWorker and passes it to setValue. setValue then shows
 * the table when the list is non-null and the error panel with its retry button when it is null.
 */
package axs.gui.bean.editors.button;

import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.editors.varied.TraxFilesTableModel;
import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.commands.TraxFilesCommandWorker;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.ToggleAction;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.file.ExtFile;
import axs.wsm.beans.ExtTraxDeviceBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * This editor allows the adding or removal of trax files to a terminal or 
 * group thereof.
 */
public class TraxFilesEditor extends ToggleButtonEditor implements ActionListener, ListSelectionListener, StatusChangeListener {
	/**
	 * Outer panel that stacks errorPanel above traxFilesPanel; rebuildTable keeps exactly one of
	 * the two visible.
	 */
	private JPanel panel;
	private JPanel traxFilesPanel;
	private JPanel errorPanel;
	private AxsTable filesTable;
	private AxsLabel errorLabel;
	private TraxFilesTableModel model;
	
	/**
	 * Last list given to setValue; null means the error panel is shown in place of the table.
	 */
	private Collection traxFiles;
	
	/**
	 * Single toggle action handed to ToggleButtonEditor through getToggleActions.
	 */
	private ToggleAction[] action = {
		new FilesToggleAction(this, null),	    
	};
	
	private AxsButton addButton;
	private AxsButton removeButton;
	private AxsButton refreshButton;
	private AxsButton sendButton;
	private AxsLabel filesLabel;
	private AxsButton retryButton;
	
	/* (non-Javadoc)
	 * @see axs.gui.bean.editors.button.ToggleButtonEditor#getTogglePanel()
	 */
	public JComponent getTogglePanel() {
		// Each call builds a fresh set of components and overwrites the fields, so listeners and
		// state from an earlier panel are not carried over.
		this.panel = new JPanel();
		this.panel.setLayout( new GridBagLayout() );
		this.model = new TraxFilesTableModel();
		this.filesTable = new AxsTable();
		this.filesTable.setModel(this.model);
		
		// Shared size for the add, remove, refresh and retry buttons; the send button uses twice
		// the width, 200 by 25.
		final Dimension buttonSize = new Dimension(100, 25);
		
		// One constraints object is reused for every add, so each add keeps any field not reset
		// before it; for example, the remove button inherits insets (0, 0, 10, 10) and anchor WEST
		// from the table row.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		// panel containing the files table and the buttons
		this.traxFilesPanel = new JPanel();
		this.traxFilesPanel.setLayout( new GridBagLayout() );
		
		this.filesTable.getTableHeader().setResizingAllowed(true);
		this.filesTable.setShowHorizontalLines(false);
		this.filesTable.setRowHeight(18);
		
		this.filesTable.setPreferredScrollableViewportSize(new Dimension(600, 200));
		
	    	// The renderer receives this editor for cells of the Date column class.
	    	this.filesTable.setDefaultRenderer(Date.class, new TraxFilesDateTableCellRenderer(this));
		
		// Selection changes go to valueChanged, which is the only place that turns the remove
		// button on.
		this.filesTable.getSelectionModel().addListSelectionListener(this);
		
		// Needs the model already set on the table, because the header code reads columns 0 to 2
		// from the column model.
		this.setTableHeaders();
		
		this.filesLabel = new AxsLabel();
		this.setFilesLabelText();
		gridBagConstraints.insets = new Insets(10, 0, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.traxFilesPanel.add(this.filesLabel, gridBagConstraints);
		
		JScrollPane tableScrollPane = new JScrollPane( this.filesTable );
		tableScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

		gridBagConstraints.gridy++;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 10, 10);
		gridBagConstraints.fill = 10;  
		this.traxFilesPanel.add( tableScrollPane, gridBagConstraints);
		
		this.addButton = new AxsButton(ResourceManager.getString("TraxFilesEditor.button.add"));
		this.addButton.setPreferredSize(buttonSize);
		this.addButton.addActionListener(this);
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy++;
		this.traxFilesPanel.add(this.addButton, gridBagConstraints);

		this.removeButton = new AxsButton(ResourceManager.getString("TraxFilesEditor.button.remove"));
		// Stays off until a valid row is selected.
		this.removeButton.setEnabled(false);
		this.removeButton.setPreferredSize(buttonSize);
		this.removeButton.addActionListener(this);
		gridBagConstraints.gridx++;
		this.traxFilesPanel.add(this.removeButton, gridBagConstraints);
		
		this.refreshButton = new AxsButton(ResourceManager.getString("TraxFilesEditor.button.refresh"));
		this.refreshButton.setPreferredSize(buttonSize);
		this.refreshButton.addActionListener(this);
		gridBagConstraints.gridx++;
		// Refresh sits in column 2 at the right edge; the anchor is set back to WEST before the
		// send button is added.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		this.traxFilesPanel.add(this.refreshButton, gridBagConstraints);
		
		this.sendButton = new AxsButton();
		this.setSendButtonText();
		this.sendButton.setPreferredSize(new Dimension(buttonSize.width * 2, buttonSize.height));
		this.sendButton.addActionListener(this);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The send button takes row 3 across columns 0 and 1.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		this.traxFilesPanel.add(this.sendButton, gridBagConstraints);
		
		// error panel
		this.errorPanel = new JPanel();
		this.errorPanel.setLayout( new GridBagLayout() );
		
		this.errorLabel = new AxsLabel(ResourceManager.getString("TraxFilesEditor.error.unableToGetFilesList"));
		// The error panel has its own layout, so its grid starts again at row 0.
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		this.errorPanel.add(this.errorLabel, gridBagConstraints);

		this.retryButton = new AxsButton(ResourceManager.getString("TraxFilesEditor.button.retry"));
		this.retryButton.setPreferredSize(buttonSize);
		this.retryButton.addActionListener(this);
		gridBagConstraints.gridx++;
		this.errorPanel.add(this.retryButton, gridBagConstraints);
		
		// Insets are reset so the two sub-panels get no margins in the outer panel; row 0 stays
		// empty, errorPanel goes to row 1 and traxFilesPanel to row 2.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		
		// new line
		gridBagConstraints.gridy++;

		this.panel.add(this.errorPanel, gridBagConstraints);
		
		// new line
		gridBagConstraints.gridy++;

		this.panel.add(this.traxFilesPanel, gridBagConstraints);

		return this.panel;
	}
	
	/**
	 * Sets the send button text according to the bean group.
	 */
	private void setSendButtonText() {
		// A non-blank group gives the group text plus the group name; a group that is only spaces
		// trims to length 0 and gives the terminal text. Any exception, such as a failed cast, a
		// null bean or a null group, falls back to the generic send label.
		try {
		    ExtTraxDeviceBean bean = (ExtTraxDeviceBean) this.getBean();
		    if (bean.getGroup().trim().length() > 0) {
			this.sendButton.setText(ResourceManager.getString("TraxFilesEditor.button.sendToGroup") + " " + bean.getGroup());
		    } else {
			this.sendButton.setText(ResourceManager.getString("TraxFilesEditor.button.sendToTerminal"));
		    }
		} catch (Exception e) {
		    this.sendButton.setText(ResourceManager.getString("TraxFilesEditor.button.send"));
		}
	}
	
	/**
	 * Sets the files label text according to the bean group.
	 */
	private void setFilesLabelText() {
		// Same choice as setSendButtonText: group text, terminal text, or a fallback label when
		// reading the bean throws.
		try {
			ExtTraxDeviceBean bean = (ExtTraxDeviceBean) this.getBean();
			if (bean.getGroup().trim().length() > 0) {
				this.filesLabel.setText(ResourceManager.getString("TraxFilesEditor.label.filesForGroup") + " " + bean.getGroup());
			} else {
				this.filesLabel.setText(ResourceManager.getString("TraxFilesEditor.label.filesForTerminal"));
			}
		} catch (Exception e) {
			this.filesLabel.setText(ResourceManager.getString("LegacyDevice.files"));
		}
	}

	/* (non-Javadoc)
	 * @see axs.gui.bean.editors.button.ToggleButtonEditor#getToggleActions()
	 */
	protected ToggleAction[] getToggleActions() {
		return this.action;
	}
	
	/**
	 * The value is cast to List, so any other non-null type throws ClassCastException; null is
	 * accepted and brings up the error panel.
	 */
	public void setValue(Object obj) {
		this.traxFiles = (List) obj;
		this.rebuildTable();
	}
	
	public Object getValue() {
		return null;
	}

	/**
	 * Sets the headers for the files table.
	 */
	private void setTableHeaders() {
		// refreshes the table structure
		this.model.fireTableStructureChanged();

		// Widths are set after the structure refresh so they apply to the columns the table holds
		// now; indices 0 to 2 require the model to report at least three columns.
		TableColumn tc = this.filesTable.getColumnModel().getColumn(0);
		tc.setPreferredWidth(150);
		tc.setMinWidth(50);

		tc = this.filesTable.getColumnModel().getColumn(1);
		tc.setPreferredWidth(150);
		tc.setMinWidth(50);

		tc = this.filesTable.getColumnModel().getColumn(2);
		// The third column gets 500 preferred pixels against 150 for each of the first two.
		tc.setPreferredWidth(500);
		tc.setMinWidth(50);

	}
	
	/**
	 * Rebuilds the table into the panel.
	 */
	private void rebuildTable() {
		GuiLogger.info(TraxFilesTableModel.class, "rebuild traxFiles filesTable");

	 	((TraxFilesTableModel) this.filesTable.getModel()).clear();

		((TraxFilesTableModel) this.filesTable.getModel()).setFiles(this.traxFiles);
		
		// A null list hides the table and shows the error panel; any list, even an empty one,
		// shows the table.
		this.traxFilesPanel.setVisible(this.traxFiles != null);
		this.errorPanel.setVisible(!this.traxFilesPanel.isVisible());
		this.traxFilesPanel.repaint();
	}
	
    public void arm() { }
    public void setReadOnly(boolean readOnly) {}
	/**
     * Reloads the list of files and resets the table headers.
     * @see Editor#refreshValue()
     */
    public void refreshValue() {
    	// The list is fetched first; the headers are reset afterwards because a new value changes
    	// the model.
    	this.refreshFilesList();
    	this.setTableHeaders();
	}
    
	public void destroy() {
		// The table field is set to null and the listeners are removed, so this must be the last
		// call on the editor; it also needs getTogglePanel to have run, or the button fields are
		// null.
		unregister(this);
		this.filesTable.setDefaultRenderer(Date.class, null);
		this.filesTable.destroy();
		this.filesTable = null;
		this.addButton.removeActionListener(this);
		this.removeButton.removeActionListener(this);
		this.sendButton.removeActionListener(this);
		this.refreshButton.removeActionListener(this);
		this.retryButton.removeActionListener(this);
		super.destroy();
	}
	
	/**
	 * Retrieves the Method object associated to the command.
	 * @param commandName
	 * @return Method
	 * @throws Exception
	 */
	private Method getMethod(String commandName) throws Exception {
		// A null lookup is turned into an exception, which every caller catches and reports with
		// an error dialog.
		Method m = GuiRemoteIntrospector.getCommand(this.getBeanType(), commandName, true);
		if ( m == null ) {
			throw new Exception("Method not found");
		}
		return m;
	}
	
	/**
	 * Executes the command adding a file to the bean; shows an error dialog
	 * if something goes wrong.
	 */
	private void addFileToFM() {
		// Runs setProc with no parameters; a null descriptor returns silently, with no dialog.
		String commandName = "setProc";
		try {
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(this.getBeanType(), this.getBeanId());
			if ( descriptor == null ) return;
			CommandManager.executeCommand(this.getMethod(commandName), descriptor);
		} catch (Exception ex) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand", new Object[] { GuiUtils.getCommandString(commandName) } ));
		}
	}
	
	/**
	 * Refreshes the list of trax files for the bean.
	 *
	 */
	private void refreshFilesList() {
		String commandName = "getProcList";
        // Ids of zero or less return before any remote call, with the message set and the table
        // hidden.
        if(this.getBeanId() <= 0){
            this.errorLabel.setText(ResourceManager.getString("TraxFilesEditor.error.needToBeSavedBefore"));
            this.traxFilesPanel.setVisible(false);
            return;
        }

		try {
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(this.getBeanType(), this.getBeanId());
			if ( descriptor == null ) return;
			Method m = this.getMethod(commandName);
			
			// The label and the send text are updated from the bean before the fetch, so a changed
			// group name shows even if the fetch then fails.
			this.setFilesLabelText();
			this.setSendButtonText();
			
	        TraxFilesCommandWorker worker = new TraxFilesCommandWorker( descriptor, m );
	        worker.executeCommand();
	        // Only a successful worker updates the value; on failure the table keeps the previous
	        // list.
	        if ( worker.isAllRight() ) {
	            this.setValue( worker.getResult() );
	        }
        } catch (RemoteException re) {
            this.errorLabel.setText(ResourceManager.getString("TraxFilesEditor.error.unableToGetFilesList"));
            this.traxFilesPanel.setVisible(false);
            this.errorPanel.setVisible(true);
        } catch (Throwable ex) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand", new Object[] { GuiUtils.getCommandString(commandName) } ));
		}
	}
	
	/**
	 * Remove the selected file.
	 */
	private void removeFileFromFM() {
		
		String commandName = "deleteProc";
		
		// The selected row is used directly as the index into the model's file list.
		int selectedRow = this.filesTable.getSelectedRow();
		
		if ( selectedRow < 0 || ! this.filesTable.getRowSelectionAllowed()) {
			
			this.removeButton.setEnabled(false);
			
			return;
			
		} 
		
		ExtFile file = (ExtFile) ((TraxFilesTableModel) this.filesTable.getModel()).getFiles().get(selectedRow);
		
		// asks the user if he is sure
		if ( AxsDialogs.dialogConfirmCancel(ResourceManager.getString("command.deleteFileConfim") + " " + file.getName()) != 0 ) return;
		
		// The chosen file is the sole argument of deleteProc.
		Serializable[] params = { file };
		
		try {
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(this.getBeanType(), this.getBeanId());
			if ( descriptor == null ) return;
			CommandManager.executeCommand( this.getMethod("deleteProc"), descriptor , params);
		} catch (Exception ex) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand", new Object[] { GuiUtils.getCommandString(commandName) } ));
		}
	}
	
	/**
	 * Sends the configuration to a terminal or group thereof
	 */
	private void sendFilesToDevice() {
		// Runs sendConfiguration with no parameters; no refresh follows, since the file list does
		// not change.
		String commandName = "sendConfiguration";
		try {
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(this.getBeanType(), this.getBeanId());
			if ( descriptor == null ) return;
			CommandManager.executeCommand(this.getMethod(commandName), descriptor);
		} catch (Exception ex) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand", new Object[] { GuiUtils.getCommandString(commandName) } ));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Add and remove are followed by refreshValue even when the command failed or was
		// cancelled, so the table always shows a fresh fetch. The remove button is then turned off
		// because the selection may now point at another file.
		Object source = e.getSource();
		if ( source.equals(this.addButton) ) {
			this.addFileToFM();
			this.refreshValue();
		} else if ( source.equals(this.sendButton) ) {
			this.sendFilesToDevice();
		} else if ( source.equals(this.removeButton) ) {
			this.removeFileFromFM();
			this.refreshValue();
			this.removeButton.setEnabled(false);
		} else if ( source.equals(this.retryButton) ) {
		    // The retry text is set before the refresh call and is replaced by any message that
		    // refreshFilesList sets.
		    this.errorLabel.setText("Retrying to get list of file...");
		    this.errorPanel.repaint();
		    this.refreshValue();
		} else if ( source.equals(this.refreshButton) ) {
			this.refreshValue();
			this.removeButton.setEnabled(false);
		}
		
	}
	
	public void valueChanged(ListSelectionEvent e) {
		// Events fired in the middle of a drag are ignored; only the final selection is acted on.
		if (e.getValueIsAdjusting()) return;

		if ((e.getSource() == this.filesTable.getSelectionModel()) && this.filesTable.getRowSelectionAllowed() ) {
		        // A selected row 0 with an empty file list turns the remove button off.
		        if (this.filesTable.getSelectedRow() == 0 && ((TraxFilesTableModel) this.filesTable.getModel()).getFiles().size() == 0) {
		    		this.removeButton.setEnabled(false);
		    	    return;
		    	} 
		    	// Enabled only for a row inside the model's row count; for example, the -1
		    	// reported after the selection is cleared turns it off.
		    	this.removeButton.setEnabled( this.filesTable.getSelectedRow() >= 0 && this.filesTable.getSelectedRow() < this.filesTable.getModel().getRowCount());
		}
	}

	/* (non-Javadoc)
	 * @see axs.client.event.StatusChangeListener#statusChanged(axs.client.event.StatusChangeEvent)
	 */
	public void statusChanged(StatusChangeEvent e) {
	}
	

	
}
