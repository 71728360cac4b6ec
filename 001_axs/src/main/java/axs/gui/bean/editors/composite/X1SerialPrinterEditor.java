/*
 * Edits a serial printer configuration with an enabled checkbox and a baud rate combo inside a
 * toggle panel. setValue copies the configuration into the widgets, and getValue writes them back
 * into that same object. Any widget action marks the property changed and hides
 * externalReaderSettings while the printer is enabled. print renders the two values as text for a
 * bean printout.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.SerialPrinterConfiguration;
import axs.gui.bean.editors.button.PanelToggleButtonEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.util.MathUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class X1SerialPrinterEditor extends PanelToggleButtonEditor implements ActionListener,ChangeListener {

	private static final String ENABLED = "X1Device.printer.enabled";
	private static final String BAUD_RATE = "X1Device.printer.baudRate";

	private static final Dimension COMBOBOX_SIZE = new Dimension(160, 25);
	private static final Dimension TEXT_FIELD_SIZE = new Dimension(400, 25);

	/**
	 * Each baud rate label carries an id from 0 to 4; the stored configuration holds that id, not
	 * the rate itself.
	 */
	private static final Object[] BAURATE_COMBO = new Object[]{
		new IdItem(0,"9600"),new IdItem(1,"19200"),
		new IdItem(2,"38400"),new IdItem(3,"57600"),
		new IdItem(4,"115200")
	};
	private SerialPrinterConfiguration printer;
	private JComboBox baudRate;
	private JCheckBox enabled;
	
	/**
	 * Prints the stored baud rate id, not its label, so a printer at 38400 prints 2; the buffer's
	 * last character is dropped and the result trimmed.
	 */
	public String print(ExtCoreBean bean, Object property) {
		SerialPrinterConfiguration printer = (SerialPrinterConfiguration)property;
		StringBuffer buffer = new StringBuffer();
		PrintUtils.add(buffer, ResourceManager.getString(ENABLED),printer.isEnabled());
		PrintUtils.add(buffer, ResourceManager.getString(BAUD_RATE),printer.getBaudRate());
		PrintUtils.removeLastChar(buffer);
		return buffer.toString().trim();
	}
	
	@Override
	protected void createTogglePanel() {
		super.createTogglePanel();
		enabled = new JCheckBox();
		add(ENABLED, enabled);

		baudRate = new JComboBox(BAURATE_COMBO);
		baudRate.setRenderer(new IdItemComboRenderer());
		baudRate.setPreferredSize(COMBOBOX_SIZE);
		add(BAUD_RATE,baudRate);
	}

	@Override
	public void setValue(Object value) {
		// Values that are null or not a SerialPrinterConfiguration are ignored, leaving the
		// widgets and the held printer unchanged.
		if(value == null || !(value instanceof SerialPrinterConfiguration)) return;
		printer = (SerialPrinterConfiguration) value;
		// Selects the combo entry by id, so a stored 3 shows 57600.
		GuiUtils.selectId(baudRate, printer.getBaudRate(), false);
		enabled.setSelected(printer.isEnabled());
	}

	/**
	 * Expects setValue to have run first, since it updates the held printer object in place and
	 * returns that same object.
	 */
	public Object getValue() {
		printer.setEnabled(enabled.isSelected());
		// The selected entry's id becomes the byte stored; choosing 115200 stores 4.
		printer.setBaudRate(MathUtils.getByte(((IdItem)baudRate.getSelectedItem()).getId()));
		return printer;
	}

	@Override
	public void arm() {
		// The armed check keeps repeated arm calls from registering the listeners twice, and
		// destroy removes them only if they were added.
		if(!isArmed()){
			enabled.addActionListener(this);
			baudRate.addActionListener(this);
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if(isArmed()){
			enabled.removeActionListener(this);
			baudRate.removeActionListener(this);
		}
		super.destroy();
	}

	public void actionPerformed(ActionEvent event) {
		setPropertyChanged(true);
		// Hides externalReaderSettings while the printer box is ticked and shows it when cleared;
		// this is reevaluated after every checkbox or combo action.
		setVisible("externalReaderSettings", !enabled.isSelected());
	}

	public void stateChanged(ChangeEvent event) {
		setPropertyChanged(true);
	}

	/**
	 * Enables the widgets and arms listeners before the superclass updates its read-only state;
	 * going read-only only disables the widgets and keeps any listeners already added.
	 */
	public void setReadOnly(boolean readOnly) {
		setEnabled(!readOnly);
		if(!readOnly)arm();
		super.setReadOnly(readOnly);
	}

}
