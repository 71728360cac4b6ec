/*
 * Edits a TerminalBehavior as a two-column table and two checkboxes. Each row pairs a behavior id
 * with a mode picked from a combo, and the checkboxes hold the drop-zone and time-zone flags. The
 * row behaviors are fixed by the constructor flags, while the mode choices are picked by bean type
 * when the panel is built. getTogglePanel builds the table and checkboxes lazily, so it must run
 * before arm, setEnabled, setValue or getValue, which all use those components. setValue copies
 * modes into the table and getValue writes them back into the same TerminalBehavior, while arm and
 * destroy add and remove the listeners that mark the property changed.
 */
package axs.gui.bean.editors.button;

import axs.db.types.TerminalBehavior;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.managers.ResourceAdapter;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.editor.IdItemComboCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.gui.util.renderer.IdItemTableCellRenderer;
import axs.util.ArrayUtils;
import axs.wsm.beans.ExtCoreBean;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TerminalBehaviorToggleEditor extends ToggleButtonEditor 
	implements TableModelListener, ActionListener {
	
	private AxsTable table;
	private JCheckBox dropZoneCheck;
	private JCheckBox timeZoneCheck;
	private JPanel panel;
	
	private static final int COL_BEHAVIOR = 0;
	private static final int COL_MODE = 1;
	private static final int COL_BEHAVIOR_WIDTH = 240;
	private static final int COL_MODE_WIDTH = 160;
	
	/**
	 * Row behaviors for this instance; checkValidity, getValue, setValue and print all loop over
	 * its length.
	 */
	private final IdItem[] behaviors;
	
	/**
	 * The mode-choice arrays are built once, when the class loads, so their labels come from the
	 * resource strings available at that moment.
	 */
	private static IdItem[] BEHAVIOR_ITEM = getBehaviorItem();
	
	private static IdItem[] BEHAVIOR_XPOINT = getBehaviorXpoint();
	
	private static IdItem[] BEHAVIOR_TERMINAL = getBehaviorTerminal();

	private static IdItem[] BEHAVIOR_DEFAULT = getBehaviorDefault();
	
	/**
	 * Mode choices picked in createTogglePanel; setValue uses its first entry as the fallback for
	 * modes it cannot match.
	 */
	private IdItem[] comboValues;
	
	/**
	 * Holds the object last passed to setValue, or one that getValue creates; getValue updates
	 * this same instance and returns it.
	 */
	private TerminalBehavior behavior;
	
	/**
	 * With both flags set, the array holds 10 entries when the access module is enabled and 4
	 * otherwise. A cleared flag leaves a null slot that is handed to ArrayUtils.pack. Ids -1 and
	 * -2 are the start and end zone entries that checkToSkipNewValue pairs.
	 */
	public static final IdItem[] getBehaviors(boolean addTin, boolean addTout) {
		if (GuiUtils.isAccessModuleEnabled(GuiUtils.getKeyData()) ) {
			IdItem[] items = new IdItem[] {
				// standard
				new IdItem(0, ResourceManager.getString("Terminal.behavior.ldaTerminal")),
				addTin ? new IdItem(1, ResourceManager.getString("Terminal.behavior.ldaTimeIn")) : null,
				addTout ? new IdItem(2, ResourceManager.getString("Terminal.behavior.ldaTimeOut")) : null,
				new IdItem(3, ResourceManager.getString("Terminal.behavior.ldaCardCheck")),

				//apb
				new IdItem(-1, ResourceManager.getString("Terminal.apbOnStartingZone")),
				new IdItem(-2, ResourceManager.getString("Terminal.apbOnEndingZone")),
				new IdItem(5, ResourceManager.getString("Terminal.behavior.apbLunch")),
				new IdItem(6, ResourceManager.getString("Terminal.behavior.apbKeysCheck")),
				new IdItem(7, ResourceManager.getString("Terminal.behavior.apbMaxZone")),
				new IdItem(12, ResourceManager.getString("Terminal.behavior.pathControl"))
			};
			return (IdItem[]) ArrayUtils.pack(items);

		} else {
			IdItem[] items = new IdItem[] {
				// standard
				new IdItem(0, ResourceManager.getString("Terminal.behavior.ldaTerminal")),
				addTin ? new IdItem(1, ResourceManager.getString("Terminal.behavior.ldaTimeIn")) : null,
				addTout ? new IdItem(2, ResourceManager.getString("Terminal.behavior.ldaTimeOut")) : null,
				new IdItem(3, ResourceManager.getString("Terminal.behavior.ldaCardCheck"))
			};
			return (IdItem[]) ArrayUtils.pack(items);
		}
	}
	
	private static final IdItem[] getBehaviorItem() {
		return new IdItem[] {
			new IdItem(4, ResourceManager.getString("Terminal.behavior.dontCare")),
			new IdItem(1, ResourceManager.getString("Terminal.behavior.noBlock"))
		};
	}

	private static final IdItem[] getBehaviorXpoint() {
		return new IdItem[] {
			new IdItem(0, ResourceManager.getString("Terminal.behavior.blocking")),
			new IdItem(1, ResourceManager.getString("Terminal.behavior.noBlock")),
			new IdItem(2, ResourceManager.getString("Terminal.behavior.forceable")),
			new IdItem(3, ResourceManager.getString("Terminal.behavior.disabled"))
		};
	}
	
	private static final IdItem[] getBehaviorTerminal() {
		return new IdItem[] {
			new IdItem(0, ResourceManager.getString("Terminal.behavior.blocking")),
			new IdItem(1, ResourceManager.getString("Terminal.behavior.noBlock")),
			new IdItem(3, ResourceManager.getString("Terminal.behavior.disabled"))
		};
	}
	
	private static final IdItem[] getBehaviorDefault() {
		return new IdItem[] {
			new IdItem(0, ResourceManager.getString("Terminal.behavior.blocking")),
			new IdItem(3, ResourceManager.getString("Terminal.behavior.disabled"))
		};
	}
	
	public TerminalBehaviorToggleEditor() {
		this(true, true);
	}
	
	public TerminalBehaviorToggleEditor(boolean addTin, boolean addTout) {
		behaviors = getBehaviors(addTin, addTout);
	}
	
	/**
	 * Type 62 gets dontCare and noBlock, 72 gets all four blocking modes, and 5 gets the same
	 * modes without forceable. Any other type gets only blocking and disabled.
	 */
	private IdItem[] getComboValues(short beanType) {
		switch (beanType) {
		case 62:
			return BEHAVIOR_ITEM;

		case 72:
			return BEHAVIOR_XPOINT;

		case 5:
			return BEHAVIOR_TERMINAL;

		default:
			return BEHAVIOR_DEFAULT;
		}
	}

	/**
	 * The panel is built on the first call only, so later calls return the same components that
	 * the listeners are attached to.
	 */
	protected JComponent getTogglePanel() {
		if (panel == null) {
			createTogglePanel();
		}
		return panel;	
	}

	/**
	 * Must run before any other method that uses table, the checkboxes or comboValues, because
	 * those fields are only assigned here.
	 */
	protected void createTogglePanel() {
		table = new AxsTable();
		table.setModel(new TerminalControlsTableModel(this));

		// create renderer for COL_BEHAVIOR
		TableColumn col =  table.getColumnModel().getColumn(COL_BEHAVIOR);
		TableCellRenderer renderer = new IdItemTableCellRenderer();
		col.setCellRenderer(renderer);
		// Preferred, minimum and maximum widths are equal, so the column cannot be resized.
		col.setPreferredWidth(COL_BEHAVIOR_WIDTH);
		col.setMinWidth(COL_BEHAVIOR_WIDTH);
		col.setMaxWidth(COL_BEHAVIOR_WIDTH);

		// create renderer/editor for COL_MODE
		col =  table.getColumnModel().getColumn(COL_MODE);
		// One array feeds the renderer, the cell editor and setValue's lookup, so the modes shown
		// and the modes stored come from the same list.
		comboValues = getComboValues(getBeanType());
		renderer = new IdItemComboTableCellRenderer(comboValues);
		col.setCellRenderer(renderer);

		TableCellEditor editor = new IdItemComboCellEditor(comboValues);
		col.setCellEditor(editor);

		col.setPreferredWidth(COL_MODE_WIDTH);
		col.setMinWidth(COL_MODE_WIDTH);
		col.setMaxWidth(COL_MODE_WIDTH);

		dropZoneCheck = new AxsCheckBox();
		timeZoneCheck = new AxsCheckBox();

		JPanel tablePanel = new JPanel(new BorderLayout());
		// The header is added by hand because the table sits in no scroll pane, which would
		// otherwise show it.
		tablePanel.add(table.getTableHeader(), BorderLayout.NORTH);
		tablePanel.add(table, BorderLayout.CENTER);
		tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		
		panel = new JPanel(new BorderLayout());
		panel.add(tablePanel, BorderLayout.CENTER);
		// The form is built only when a subclass keeps at least one checkbox visible; both hooks
		// return true here.
		if (isDropZoneCheckVisible() || isTimeZoneCheckVisible()) {
			FormLayout layout = new FormLayout("left:pref, 2dlu, left:pref:grow", "");
			DefaultFormBuilder fb = new DefaultFormBuilder(layout, ResourceAdapter.instance());
			fb.setRowGroupingEnabled(true);
			if (isDropZoneCheckVisible()) {
				AxsPropertyUtils.appendFormEntry(fb, "Terminal.behavior.dropZone", dropZoneCheck); 
			}
			if (isTimeZoneCheckVisible()) {
				AxsPropertyUtils.appendFormEntry(fb, "Terminal.behavior.timeZone", timeZoneCheck);  
			}
			// Even when built, the form is attached only when the access module is enabled. The
			// checkboxes may therefore go unshown, yet getValue still reads them.
			if (GuiUtils.isAccessModuleEnabled()) {
				panel.add(fb.getPanel(), BorderLayout.SOUTH);
			}
		}
	}

	/**
	 * Subclass hook that can leave the drop-zone checkbox out of the form.
	 */
	protected boolean isDropZoneCheckVisible() {
		return true;
	}

	protected boolean isTimeZoneCheckVisible() {
		return true;
	}

	/**
	 * Listeners are added only on the change to armed, so repeated calls do not register them
	 * twice. The panel must already be built.
	 */
	public void arm() {
		if (!isArmed()) {
			table.getModel().addTableModelListener(this);
			dropZoneCheck.addActionListener(this);
			timeZoneCheck.addActionListener(this);
		}
		super.arm();
	}

	/**
	 * Any edit in the table, or a click on either checkbox, marks the property changed.
	 */
	public void tableChanged(TableModelEvent e) {
		setPropertyChanged(true);
	}

	public void actionPerformed(ActionEvent e) {
		setPropertyChanged(true);
	}

	/**
	* Sets the readonly status of the cell
	*/
	public void setReadOnly(boolean flag) {
		// isReadOnly still reports the previous flag here because super.setReadOnly runs last. arm
		// is therefore called only when leaving a state that was not read-only.
		setEnabled(!flag);
		if (!isReadOnly()) {
			arm();
		}
		super.setReadOnly(flag);
	}

	public void setEnabled(boolean flag) {
		table.setEnabled(flag);
		dropZoneCheck.setEnabled(flag);
		timeZoneCheck.setEnabled(flag);
	}

	/**
	 * Returns false at the first row without a mode. The row count comes from behaviors, so the
	 * table must hold at least that many rows.
	 */
	public boolean checkValidity() throws FormException {
		// control that every cell have a value
		for (int i = 0; i < behaviors.length; i++) {
			Object value = table.getValueAt(i, COL_MODE);
			if (value == null) {
				return false;
			}
		}
		return true;
	}

	public Object getValue() {

		// Created when getValue runs before any setValue, so rows with no chosen mode keep that
		// object's defaults.
		if (behavior == null) {
			behavior = new TerminalBehavior();
		}

		for (int i = 0; i < behaviors.length; i++) {
			// The id is read from the row's first column, not from behaviors, so the row order of
			// the model decides which id is written.
			int beh = ((IdItem)table.getValueAt(i, COL_BEHAVIOR)).getId();

			Object value = table.getValueAt(i, COL_MODE);
			// Empty cells leave the stored mode untouched. The start and end zone rows are checked
			// against modes already written in this loop, so their row order matters.
			if (value != null && !checkToSkipNewValue(beh)) {
				byte mode = (byte) ((IdItem) value).getId();
				behavior.setMode(beh, mode);
			}
		}
		// The drop-zone checkbox is inverted: checked means setApbZoneDrop(false). setValue
		// applies the same inversion.
		behavior.setApbZoneDrop(!dropZoneCheck.isSelected());
		behavior.setApbTimeZone(timeZoneCheck.isSelected());
		
		GuiLogger.debug(TerminalBehaviorToggleEditor.class, "Behavior is " + behavior);
		
		return behavior;
	}
	
	/**
	 * Tells whether the new value of a start/end apb behavior must be skipped,
	 * that is when the opposite apb behavior is set to "no block".
	 * 
	 * @param bhv the behavior id
	 * @return true if the new value must not be set
	 */
	private boolean checkToSkipNewValue(int bhv) {
		// Example: both zone modes are stored as 0 and both rows are set to 1. Row -1 comes first
		// and sees mode(-2) as 0, so it takes 1. Row -2 then sees mode(-1) as 1 and is skipped,
		// staying 0.
		switch (bhv) {
		case -2:
			return behavior.getMode(-1) == 1;

		case -1:
			return behavior.getMode(-2) == 1;
		}
		
		return false;
	}

	public void setValue(Object value) {
		// value must be a non-null TerminalBehavior, because both the cast and the getMode calls
		// below rely on it.
		this.behavior = (TerminalBehavior) value;
		
		for (int i = 0; i < behaviors.length; i++) {
			int bhv = behaviors[i].getId();
			byte mode = ((TerminalBehavior)this.behavior).getMode(bhv);
			
			// A stored mode that this bean type does not offer is shown as the first choice. For
			// example, mode 2 under the default choices shows blocking (0).
			IdItem item = findItem(comboValues, mode);
			if (item == null) {
				item = comboValues[0];
			}
			
			table.setValueAt(item, i, COL_MODE);
		}
		dropZoneCheck.setSelected(!this.behavior.isApbDropZone());
		timeZoneCheck.setSelected(this.behavior.isApbTimeZone());
	}

	/**
	 * Linear search by id; returns null when no item matches.
	 */
	private IdItem findItem(IdItem[] items, byte id) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].getId() == id) {
				return items[i];
			}
		}
		return null;
	}

	public String print(ExtCoreBean bean, Object value) {

		// Values other than TerminalBehavior go to the superclass. Otherwise each row prints its
		// name and mode, and a mode outside 0 to 4 prints as an empty string.
		if (!(value instanceof TerminalBehavior)) {
			return super.print(bean, value);
		}

		TerminalBehavior beh = (TerminalBehavior) value;

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < behaviors.length; i++) {
			String name = behaviors[i].getName();
			String mod = "";

			switch (beh.getMode(behaviors[i].getId())) {
			case 0:
				mod = ResourceManager.getString("Terminal.behavior.blocking");
				break;

			case 1:
				mod = ResourceManager.getString("Terminal.behavior.noBlock");
				break;

			case 2:
				mod = ResourceManager.getString("Terminal.behavior.forceable");
				break;

			case 3:
				mod = ResourceManager.getString("Terminal.behavior.disabled");
				break;

			case 4:
				mod = ResourceManager.getString("Terminal.behavior.dontCare");
				break;

			default:
				break;
			}

			PrintUtils.add(buf, name, mod);
		}

		// Strips the final character once every entry is appended, then trims surrounding
		// whitespace.
		PrintUtils.removeLastChar(buf);

		return buf.toString().trim();
	}

	/**
	 * Listeners are removed only while armed, matching what arm added, and then the superclass
	 * finishes.
	 */
	public void destroy() {
		if (isArmed()) {
			table.getModel().removeTableModelListener(this);
			dropZoneCheck.removeActionListener(this);
			timeZoneCheck.removeActionListener(this);
		}
		super.destroy();		
	}
	
	/**
	 * Variant whose rows leave out the time-out behavior.
	 */
	public static class EntryOnly extends TerminalBehaviorToggleEditor {
		
		public EntryOnly() { super(true, false); }
	}
	
	/**
	 * Variant whose rows leave out the time-in behavior.
	 */
	public static class ExitOnly extends TerminalBehaviorToggleEditor {
		
		public ExitOnly() { super(false, true); }
	}
}
