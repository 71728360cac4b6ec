/*
 * Shows an object's statuses as a one-column table of NameItem rows and keeps it current through
 * status change events. build must run first, because it creates the model and table and registers
 * this editor as its own status listener. setValue converts a Status into a sorted item list and
 * replaces the model's contents. statusChanged sends matching events down the same path. The
 * editor returns no value and always reports itself valid, so it only displays data.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.NameItem;
import axs.gui.util.models.ImmutableListTableModel;
import axs.gui.util.renderer.NameItemTableCellRenderer;
import axs.object.status.Status;

import com.google.common.collect.ImmutableList;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Editor dello stato di un oggetto.
 */
public class StatusEditor extends PropertyEditor implements StatusChangeListener {
    
    private AxsTable table;
    private ImmutableListTableModel<NameItem> tableModel;
    
    
    @Override
    public void build() {
        super.build();
        this.tableModel = new ImmutableListTableModel<NameItem>(NameItem.class,
                                                                ResourceManager.getString("status.tableColumn.status"));
        this.table = new AxsTable();
        this.table.setModel(tableModel);
        this.table.setShowVerticalLines(false);
        
        this.table.setDefaultRenderer(NameItem.class, new NameItemTableCellRenderer());
        
        // Registration comes after the model exists, because any later event calls setValue, which
        // writes into tableModel.
        this.register(this);
    }
    
    
    @Override
    public JComponent getComponentEditor() {
        return new JScrollPane(table);
    }

    
    @Override
    public Object getValue() {
        return null;
    }
    
    @Override
    public void setValue(Object obj) {
        // A null object clears the table instead of keeping the previous statuses.
        final ImmutableList<NameItem> status =
             obj != null ? GuiRemoteIntrospector.getSortedStatusItems((Status)obj) : ImmutableList.<NameItem>of();
        tableModel.setList(status);
    }
    
    
    @Override
    public boolean checkValidity() {
        return true;
    }
    
    
    @Override
    public void statusChanged(StatusChangeEvent ev) {
        // aggiorna la tabella solo per gli eventi di tipo 3
        switch (ev.getEventType()) {
        case 3:
            this.setValue(ev.getStatus());
        }
    }

    
    @Override
    public void destroy() {
        // Unregistering first means no late event can reach setValue after tableModel has been set
        // to null.
        this.unregister(this);
        this.tableModel = null;
        this.table.destroy();
        this.table = null;
        super.destroy();
    }
    
}
