/*
 * Property editor for an array of CameraPreset values, shown as an editable table with add and
 * remove buttons. build loads camera descriptors of type 0 or 1 plus all controllable descriptors,
 * and that one list feeds the camera column's combo editor, its renderer and cameraMap. Rows live
 * in CameraTableModel: setValue clears and refills it, getValue collects the non-null presets, and
 * checkValidity rejects two presets for one camera id. arm and destroy attach and detach this
 * editor as a listener on the model and the value spinner, so any edit marks the property changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.editor.SpinnerTableCellEditor;
import axs.gui.util.editor.StringTableCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.gui.util.renderer.SpinnerTableCellRenderer;
import axs.gui.util.renderer.StringTableCellRenderer;
import axs.wsm.beans.CameraPreset;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;
import axs.wsm.descriptor.CameraDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class CameraPresetsEditor 
	extends PropertyEditor 
	implements TableModelListener, ChangeListener {

	/**
	 * Action commands of the two buttons, also used by createButton as resource keys for their
	 * labels.
	 */
	private final String ADD 											= "add";
	private final String REM 											= "rem";

	/**
	 * Indexes into the table's column model. build looks columns up by them, so they must follow
	 * the column order that CameraTableModel exposes.
	 */
	private static final int COL_NUM 									= 0;
	private static final int COL_CAMERA 								= 1;
	private static final int COL_TYPE 									= 2;
	private static final int COL_VALUE 									= 3;
	private static final int COL_VALUE_STRING 							= 4;
	private static final int COL_NUM_WIDTH								= 50;
	private static final int COL_CAMEAR_WIDTH							= 250;
	private static final int COL_SPINNER_WIDTH 							= 50;
	private static final int COL_TYPE_WIDTH 							= 100;
	private static final int COL_VALUE_STRING_WIDTH 					= 250;

	private JPanel panel;
	private JTable table;
	private CameraTableModel tableModel;
	private JButton addButton;
	private JButton removeButton;

	private ActionListener buttonListener;

	private DefaultCellEditor cameraEditor;
	private DefaultCellEditor typeEditor;
	private SpinnerTableCellEditor valueEditor;
	private StringTableCellEditor valueStringEditor;

	/**
	 * Choices for the type column. The same array feeds both the combo editor and its renderer,
	 * and each IdItem pairs a code with a localized label.
	 */
	private final IdItem[] types = { 
			new IdItem(0, 		ResourceManager.getString("EventType.cameraPresets.preset")),
			new IdItem(1, 			ResourceManager.getString("EventType.cameraPresets.tour")),
			new IdItem(2, 	ResourceManager.getString("EventType.cameraPresets.advanceTime"))
	 };

	/**
	 * Filled in build from the same camera list as the combo, and exposed through access$400.
	 */
	private Map cameraMap;

	public void build() {
		super.build();

		cameraMap = new HashMap();
		Collection cameras = new ArrayList();
		for (CameraDescriptor camera : (Collection<CameraDescriptor>) GuiUtils.readDescriptors(
				(short) 76)) {

			// Only camera descriptors whose type is 0 or 1 are offered; any other type is skipped.
			switch (camera.getCameraType()) {
			case 0:
			case 1:
				cameras.add(camera);
				break;
			default:
				break;
			}
		}

		// controllable cameras

		for (ControllableDescriptor camera : (Collection<ControllableDescriptor>) GuiUtils.readDescriptors(
				(short) 178)) {			
			// Controllable descriptors are added without filtering and after the cameras, so they
			// appear last in the combo.
			cameras.add(camera);
		}

		GuiUtils.putAll(cameras, cameraMap);

		JComboBox cameraEditorComponent = new JComboBox(GuiUtils.toArray(cameras));
		cameraEditorComponent.setRenderer(new DescriptorComboRenderer());

		JComboBox typeEditorComponent = new JComboBox(types);
		typeEditorComponent.setRenderer(new IdItemComboRenderer());

		tableModel = new CameraTableModel(this);
		table = new AxsTable(tableModel);

		table.setRowHeight(26);

		// Create the COL_NUM column.

		TableColumn col = table.getColumnModel().getColumn(COL_NUM);
		// The number column is fixed at 50 pixels by giving it equal preferred, minimum and
		// maximum widths. The camera, type and value columns below are fixed the same way.
		col.setCellRenderer(new TableRowNumberRenderer(this));
		col.setPreferredWidth(COL_NUM_WIDTH);
		col.setMinWidth(COL_NUM_WIDTH);
		col.setMaxWidth(COL_NUM_WIDTH);

		// Create the COL_CAMERA column.

		col = table.getColumnModel().getColumn(COL_CAMERA);
		cameraEditor = new DefaultCellEditor(cameraEditorComponent);
		// The renderer gets its own array built from the same list, so the names it displays match
		// the choices the editor offers.
		BeanComboTableCellRenderer combo =  new BeanComboTableCellRenderer(GuiUtils.toArray(cameras));
		col.setPreferredWidth(COL_CAMEAR_WIDTH);
		col.setMinWidth(COL_CAMEAR_WIDTH);
		col.setMaxWidth(COL_CAMEAR_WIDTH);

		col.setCellEditor(cameraEditor);
		col.setCellRenderer(combo);

		// Create the COL_TYPE column.

		col = table.getColumnModel().getColumn(COL_TYPE);
		typeEditor = new DefaultCellEditor(typeEditorComponent);
		IdItemComboTableCellRenderer renderer = new IdItemComboTableCellRenderer(types);
		col.setCellEditor(typeEditor);
		col.setCellRenderer(renderer);
		col.setPreferredWidth(COL_TYPE_WIDTH);
		col.setMinWidth(COL_TYPE_WIDTH);
		col.setMaxWidth(COL_TYPE_WIDTH);

		// Create the COL_VALUE column.

		col = table.getColumnModel().getColumn(COL_VALUE);
		// Editor and renderer share the 0 to 99 range. Once the editor is armed, the spinner also
		// reports its changes through stateChanged.
		valueEditor = new SpinnerTableCellEditor(0, 99);
		SpinnerTableCellRenderer spinner =  new SpinnerTableCellRenderer(0, 99);
		col.setCellEditor(valueEditor);
		col.setCellRenderer(spinner);
		col.setPreferredWidth(COL_SPINNER_WIDTH);
		col.setMinWidth(COL_SPINNER_WIDTH);
		col.setMaxWidth(COL_SPINNER_WIDTH);

		// Create the COL_VALUE_STRING column.

		col = table.getColumnModel().getColumn(COL_VALUE_STRING);
		valueStringEditor = new StringTableCellEditor();
		StringTableCellRenderer tableRenderer =  new StringTableCellRenderer();
		col.setCellEditor(valueStringEditor);
		col.setCellRenderer(tableRenderer);
		// Only a preferred width is set here, so unlike the other columns this one can change
		// width.
		col.setPreferredWidth(COL_VALUE_STRING_WIDTH);

		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(800,150));

		buttonListener = new ButtonListener(this);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		addButton = createButton(ADD);
		buttonPanel.add(addButton);
		removeButton = createButton(REM);
		buttonPanel.add(removeButton);

		panel = new JPanel(new BorderLayout());
		panel.add(scroll, BorderLayout.NORTH);
		panel.add(buttonPanel, BorderLayout.SOUTH);

	}

	/**
	 * Reads the beans of kind 74 whose id is the descriptor's parent and returns the camera type
	 * of the first one. It returns null when none is found or the remote call fails, so callers
	 * must handle null.
	 */
	private Byte getCameraType(ControllableDescriptor controllableDescriptor) {
		try {
			IdFilter filter = new IdFilter(controllableDescriptor.getParentId());
			Collection<ExtVcrSpectivaBean> vscs = ServiceManager.instance().readBean((short) 74, filter);
			if (vscs.isEmpty()) return null;
			ExtVcrSpectivaBean vcr = vscs.iterator().next();
			return vcr.getCameraType();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return null;
		}

	}
	/**
	 * The button text is looked up from the resource key, while the raw key is kept as the action
	 * command. buttonListener must be assigned before this is called, as build does, or the button
	 * gets no listener.
	 */
	private JButton createButton(final String text) {
		JButton button = new JButton(ResourceManager.getString(text));
		button.setPreferredSize(new Dimension(100, 20));
		button.setActionCommand(text);
		button.addActionListener(buttonListener);
		return button;       
	}

	public JComponent getComponentEditor() {
		return this.panel;
	}

	/**
	 * Rows for which the model returns no preset are skipped, so the array can be shorter than the
	 * row count. An empty table yields an empty array, never null.
	 */
	public Object getValue() {
		Collection list = new LinkedList();
		for (int i = 0; i < this.tableModel.getRowCount(); i++) {
			CameraPreset preset = this.tableModel.getPresetAtRow(i);
			if (preset == null) continue;
			list.add(preset);

		}
		return list.toArray(new CameraPreset[list.size()]);

	}

	public void setValue(Object value) {
		// The table is emptied first, so a null value leaves an empty table rather than the
		// previous rows.
		this.tableModel.setRowCount(0);
		if (value == null) return;
		CameraPreset[] list = (CameraPreset[]) value;
		for (int i = 0; i < list.length; i++)
			this.tableModel.addPreset(list[i]);

	}

	/**
	 * The isArmed check keeps listeners from being added twice when arm is called again, for
	 * example by setReadOnly(false).
	 */
	public void arm() {
		if (!isArmed()) {
			this.tableModel.addTableModelListener(this);
			this.valueEditor.addChangeListener(this);
		}
		super.arm();

	}

	/**
	 * Listeners are removed only if they were added, mirroring arm.
	 */
	public void destroy() {
		if (isArmed()) {
			this.tableModel.removeTableModelListener(this);
			this.valueEditor.removeChangeListener(this);
		}
		super.destroy();

	}

	/**
	 * Enabling the editor also arms it, so later edits mark the property changed. Making it
	 * read-only does not disarm it.
	 */
	public void setReadOnly(boolean b) {
		setEnabled(!b);
		if (!b) arm();
		super.setReadOnly(b);

	}

	public void setEnabled(boolean enabled) {
		this.table.setEnabled(enabled);
		this.addButton.setEnabled(enabled);
		this.removeButton.setEnabled(enabled);

	}

	/**
	 * Compares every pair of rows in both orders, so the cost grows with the square of the row
	 * count. For example, rows for camera ids 5, 7 and 5 fail when i is 0 and j is 2. Null presets
	 * are ignored, so rows without a preset never raise the error.
	 */
	public boolean checkValidity() throws FormException {

		for (int i = 0; i < this.tableModel.getRowCount(); i++) {
			CameraPreset preset = this.tableModel.getPresetAtRow(i);
			this.tableModel.getCameraAtRow(i);
			for (int j = 0; j < this.tableModel.getRowCount(); j++)
				if (i != j) {
					CameraPreset nextPreset = this.tableModel.getPresetAtRow(j);
					if ((preset != null) && (nextPreset != null)
							&& (preset.getCameraId() == nextPreset.getCameraId()))
						throw new FormException("FormException.duplicatedValues");

				}
		}
		return true;
	}

	/**
	 * Any change to the model marks the property changed. This includes the rows that setValue
	 * rebuilds while the editor is armed.
	 */
	public void tableChanged(TableModelEvent e) {
		setPropertyChanged(true);

	}

	public void stateChanged(ChangeEvent e) {
		setPropertyChanged(true);

	}

	/**
	 * Static accessors that let objects given this editor read its private fields and call
	 * getCameraType.
	 */
	static CameraTableModel access$200(CameraPresetsEditor editor) {
		return editor.tableModel;
	}

	static JTable access$300(CameraPresetsEditor editor) {
		return editor.table;
	}

	static Map access$400(CameraPresetsEditor editor) {
		return editor.cameraMap;
	}

	static IdItem[] access$500(CameraPresetsEditor editor) {
		return editor.types;
	}

	static Byte access$600(CameraPresetsEditor editor, ControllableDescriptor descriptor) {
		return editor.getCameraType(descriptor);
	}

}
