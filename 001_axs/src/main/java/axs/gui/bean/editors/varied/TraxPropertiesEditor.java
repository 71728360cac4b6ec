/*
 * Edits an array of TraxValue properties in a table. build creates a TraxPropertiesTableModel and
 * a custom table inside a scroll pane, and loads the constructor's defaults when no bean is set.
 * setValue clones each incoming element into a new array for the model, and getValue returns the
 * model's properties. Once armed, the editor listens to the model and marks the property as
 * changed on each event. The inner table picks spinner or string renderers and editors per cell by
 * value type, and sets ranges or input masks just before editing starts.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiProperties;
import axs.gui.util.renderer.CheckboxDescriptorTableCellRenderer;
import axs.object.beans.TraxBeanUtils;
import axs.object.beans.TraxValue;
import axs.util.PackedStringType;
import axs.util.StringType;
import axs.util.TraxDateType;
import axs.util.TraxTimeType;
import axs.util.UnsignedByte;
import axs.util.UnsignedShort;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class  TraxPropertiesEditor extends PropertyEditor implements TableModelListener { 


    private JScrollPane scroll; 
    private  JTable table; 
    private  TableModel tableModel; 

    /**
     * Loaded by build when there is no bean, and also reachable through access$100.
     */
    private final TraxValue[] defaults; 

    /** 
     * Standard Constructor. It used defaults from TraxBeanUtils.getTraxDefaultProperties()
     */
    public TraxPropertiesEditor() { 
        this(TraxBeanUtils.getTraxDefaultProperties()); 
    }


    /** 
     * Allows to pass the type of editable properties.
     * @param defaults The list of available Trax properties.
     */
    public TraxPropertiesEditor(TraxValue[] defaults) {  
        this.defaults = defaults; 
    }

    public void build() { 
        super.build(); 
        tableModel = new TraxPropertiesTableModel(this); 
        table = new TraxPropertiesTable(tableModel); 
        scroll = new JScrollPane(table); 
        // With a bean present, nothing is loaded here, and the values arrive later through
        // setValue.
        if (getBean() == null) setValue(defaults); 

    }

    public  JComponent getComponentEditor() { 
        return scroll; 
    } 


    public void setValue(Object value) { 
        // Null values and non-array values are ignored, so the model keeps its previous
        // properties.
        if (value == null || !(value instanceof TraxValue[])) return; 
        TraxValue[] _value = (TraxValue[])value; 
        TraxValue[] copy = new TraxValue[_value.length]; 

        for (int i = 0; i < _value.length; i++) { 
            // Every element must be non-null, since each one is cloned into the new array handed
            // to the model.
            copy[i] = (TraxValue)_value[i].clone(); 
        } 	

        ((TraxPropertiesTableModel)tableModel).setProperties(copy); 

    }


    public Object getValue() {  
        return ((TraxPropertiesTableModel)tableModel).getProperties();
    }

    /**
     * To be called to activate the editor's behaviour 
     */
    public void arm() { 
        // The isArmed guard stops a second registration when arm is called again, for example by
        // repeated setReadOnly(false).
        if (!isArmed())  {
            tableModel.addTableModelListener(this); 
        } 
        super.arm(); 
    }

    public  void destroy() { 
        // The listener is removed only if arm registered it.
        if (isArmed()) {
            tableModel.removeTableModelListener(this); 
        }
        super.destroy(); 
    }




    /**
     * The editor is enabled before arming, and only the writable case arms it, so a read-only
     * editor never reports changes.
     */
    public void setReadOnly(boolean flag) { 
        setEnabled(!flag);  
        if (!flag) arm(); 
        super.setReadOnly(flag); 
    }

    /**
     * Switches both the table and the model's editable flag, so cells cannot be edited while the
     * editor is disabled.
     */
    public void setEnabled(boolean flag) { 
        table.setEnabled(flag); 
        ((TraxPropertiesTableModel)tableModel).setEditable(flag); 
    }

    /**
     * Any event the model fires counts as a change, with no check of which cell changed.
     */
    public void tableChanged(TableModelEvent tme) {  
        setPropertyChanged(true); 
    }

    public TraxPropertiesTableModel getTableModel() { 
        return (TraxPropertiesTableModel)tableModel; 
    }

    /**
     * Debug mode makes every value editable. Otherwise UnsignedByte, UnsignedShort and
     * PackedStringType values report their own readonly flag, and other types are never read-only.
     */
    private boolean isReadOnly(Object value) { 
        if (GuiProperties.isDebug()) return false; 
        if (value instanceof UnsignedByte) return ((UnsignedByte)value).readonly; 
        if (value instanceof UnsignedShort) return ((UnsignedShort)value).readonly; 
        if (value instanceof PackedStringType) return ((PackedStringType)value).readonly; 
        return false; 
    }

    static TraxValue[] access$100(TraxPropertiesEditor editor) {
        return editor.defaults;
    }


    private class TraxPropertiesTable extends AxsTable implements TraxTableConstants { 

		private static final long serialVersionUID = 3027511728902839041L;
		private TableCellRenderer spinnerRenderer; 
        private TableCellRenderer stringRenderer;  
        private TableCellEditor spinnerEditor; 
        private TableCellEditor stringEditor; 


        public TraxPropertiesTable(TableModel model) { 
            super();

            // One renderer and one editor instance per kind are shared by all cells and
            // reconfigured for each cell they handle.
            spinnerRenderer = new TraxSpinnerTableCellRenderer();  
            stringRenderer = new TraxStringTableCellRenderer(TraxPropertiesEditor.this); 
            spinnerEditor = new TraxSpinnerTableCellEditor(TraxPropertiesEditor.this); 
            stringEditor = new TraxStringTableCellEditor(TraxPropertiesEditor.this); 

            setModel(model); 
            getTableHeader().setResizingAllowed(true); 
            setPreferredScrollableViewportSize(new Dimension(600,400)); 

            // Column 0 is fixed at 100 px and centred, column 1 prefers 500 px, column 2 is at
            // least 100 px wide, and column 3 is fixed at 50 px with a checkbox renderer.
            TableColumn codeColumn = getColumnModel().getColumn(0); 
            codeColumn.setPreferredWidth(100); 
            codeColumn.setMinWidth(100); 
            codeColumn.setMaxWidth(100); 
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); 
            renderer.setHorizontalAlignment(SwingConstants.CENTER); 
            codeColumn.setCellRenderer(renderer); 
            getColumnModel().getColumn(1).setPreferredWidth(500); 
            getColumnModel().getColumn(2).setMinWidth(100);
            
            TableColumn settingColumn = getColumnModel().getColumn(3); 
            settingColumn.setCellRenderer(new CheckboxDescriptorTableCellRenderer()); 
            settingColumn.setPreferredWidth(50); 
            settingColumn.setMinWidth(50);
            settingColumn.setMaxWidth(50);
        }


        public void setEnabled(boolean flag) { 
            super.setEnabled(flag); 
        }

        public Component prepareEditor(TableCellEditor editor,
                int row, int column) { 

            // Only column 2 gets range or mask setup; all other columns go straight to the default
            // preparation.
            if (column == 2) { 
                Object value = getValueAt(row, column); 

                if (editor instanceof TraxSpinnerTableCellEditor) { 
                    TraxSpinnerTableCellEditor tstce = (TraxSpinnerTableCellEditor)editor;    

                    // The spinner's bounds come from the value's own min and max, so entries
                    // outside that range cannot be typed.
                    if (value instanceof UnsignedByte) {  
                        UnsignedByte ub = (UnsignedByte)value;  
                        tstce.setRange(ub.min, ub.max); 
                    }
                    if (value instanceof UnsignedShort) {  
                        UnsignedShort us = (UnsignedShort)value;  
                        tstce.setRange(us.min, us.max); 
                    }

                }

                if (editor instanceof TraxStringTableCellEditor) { 
                    TraxStringTableCellEditor tscte = (TraxStringTableCellEditor)editor;  
                    // Exact class equality is used, so subclasses of these types do not match. A
                    // time value gets "##:##", a date gets "##/##", and a packed string gets
                    // either a five-digit mask or its character count as a length limit.
                    Class type = value.getClass(); 
                    // Set the maximum text lenghth that can be entered 
                    if (type.equals(TraxTimeType.class)) tscte.setMask("##:##"); 
                    else if (type.equals(TraxDateType.class)) tscte.setMask("##/##"); 
                    else if (type.equals(PackedStringType.class)) { 
                        // Property "89" gets a five-digit mask instead of the
                        // string's own length limit
                        if (getValueAt(row,0).equals("89")) tscte.setMask("#####"); 
                        else tscte.setTextLimit(((StringType)value).getChars()); 
                    }
                }


            }
            return super.prepareEditor(editor, row, column);
        }

        /**
         * Both unsigned number types use the spinner renderer, and every StringType (including
         * time, date and packed strings) uses the string renderer; null or other values fall back
         * to the default.
         */
        public TableCellRenderer getCellRenderer(int row, int column) { 
            Object value = getValueAt(row, column);  
            if (value != null) { 
                // Setting the times... 
                if (value instanceof UnsignedByte || value instanceof UnsignedShort) return spinnerRenderer;  
                // Setting strings 
                else if (value instanceof StringType) return stringRenderer; 
            }
            return super.getCellRenderer(row, column);  
        }

        /**
         * Uses the same type test as getCellRenderer, so each cell is edited with the component
         * that matches how it is drawn.
         */
        public  TableCellEditor getCellEditor(int row, int column) { 
            Object value = getValueAt(row, column);  
            if (value != null) { 

                // Setting the times... 
                if (value instanceof UnsignedByte || value instanceof UnsignedShort) return spinnerEditor;  
                // Setting strings 
                else if (value instanceof StringType) return stringEditor; 
            }
            return super.getCellEditor(row, column); 
        }

    }


    // Cell renderer for integer values 
    private class TraxSpinnerTableCellRenderer extends AxsSpinner implements TableCellRenderer {  

		private static final long serialVersionUID = -8846357157018505230L;

		/**
		 * Starts with a 0..0 range, because every paint call sets the real range and value.
		 */
		public TraxSpinnerTableCellRenderer() { 
            super(0,0);
        }

        /**
         * The same spinner is returned for every cell. Number values reset its range, value and
         * enabled state, while a PackedStringType only changes the enabled state, so its range and
         * value are left from the previous cell.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, 
                boolean isSelected, boolean hasFocus, int row, int column) { 
            if (value instanceof UnsignedByte) { 
                UnsignedByte ub = (UnsignedByte)value; 
                setRange(ub.min, ub.max); 
                setValue(new Short(ub.getVal())); 
                setEnabled(!isReadOnly(ub)); 
            }
            if (value instanceof UnsignedShort) { 
                UnsignedShort us = (UnsignedShort)value; 
                setRange(us.min, us.max); 
                setValue(new Integer(us.getVal())); 
                setEnabled(!isReadOnly(us)); 
            }
            if (value instanceof PackedStringType) {
            	PackedStringType val = (PackedStringType)value; 
            	setEnabled(!isReadOnly(val));
            }
            return this; 
        }
    }

}
