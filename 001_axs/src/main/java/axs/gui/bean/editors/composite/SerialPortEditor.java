/*
 * Edits a SerialPortReaderConfiguratorGui in a toggle panel that holds a baud rate combo, a "use
 * default" check box, and data length, parity and stop selectors. setValue copies the bean into
 * the widgets and keeps a reference to it; getValue writes the widgets back into that same bean
 * and returns it, so a successful setValue must come first. The whole panel is shown only when the
 * reader type selected in extCombo is serial-configurable. The length, parity and stop rows are
 * shown only while "use default" is cleared. arm attaches this object as listener to each widget
 * and to extCombo, and destroy detaches them.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.DecodingReaderTypesConstants;
import axs.gui.bean.editors.button.PanelToggleButtonEditor;
import axs.gui.bean.editors.combo.PrimaryDecodingComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.util.MathUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.SerialPortReaderConfiguratorGui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SerialPortEditor extends PanelToggleButtonEditor implements ActionListener, ChangeListener, DocumentListener, PropertyChangeListener {

    /**
     * Each key serves both as the row label in the panel and as the caption in print.
     */
    private static final String BAUD_RATE = "ReaderDecoder.baudRate";

    // SerialPort Configuration
    private static final String USE_SETTINGS = "ReaderDecoder.configurationSerialPort.useSettings";
    private static final String LENGTH = "ReaderDecoder.configurationSerialPort.length";
    private static final String PARITY = "ReaderDecoder.configurationSerialPort.parity";
    private static final String STOP = "ReaderDecoder.configurationSerialPort.stop";
    private static final String CONFIGURATION = "ReaderDecoder.configuration";

    private static final Dimension COMBOBOX_SIZE = new Dimension(160, 25);
    private static final Dimension TEXT_FIELD_SIZE = new Dimension(400, 25);

    /**
     * Bounds of the length spinner, 0 to 15.
     */
    private static final int MAX_LENGTH = 15;
    private static final int MIN_LENGTH = 0;
    /**
     * Parity ids are 0, 1 and 2 for none, even and odd; getValue narrows them to byte.
     */
    private static final int PARITY_N = 0;
    private static final int PARITY_EVEN = PARITY_N + 1;
    private static final int PARITY_ODD = PARITY_EVEN + 1;
    /**
     * Stop ids are 0 and 1.
     */
    private static final int STOP_7_BIT = 0;
    private static final int STOP_8_BIT = STOP_7_BIT + 1;

    /**
     * Id 0 is the localized default entry; every other id is the baud rate itself, written to the
     * bean as an int.
     */
    private static final Object[] BAURATE_COMBO = new Object[]{
            new IdItem(0, ResourceManager.getString("ReaderDecoder.baudRate.default")),
            new IdItem(9600, "9600"),
            new IdItem(19200, "19200"),
            new IdItem(38400, "38400"),
            new IdItem(57600, "57600"),
            new IdItem(115200, "115200")
    };

    private static final Object[] PARITY_COMBO = new Object[]{
            new IdItem(PARITY_N, ResourceManager.getString("ReaderDecoder.serialPort.parityNone")),
            new IdItem(PARITY_EVEN, ResourceManager.getString("ReaderDecoder.serialPort.parityEven")),
            new IdItem(PARITY_ODD, ResourceManager.getString("ReaderDecoder.serialPort.parityOdd"))
    };

    private static final Object[] STOP_COMBO = new Object[]{
            new IdItem(STOP_7_BIT, ResourceManager.getString("ReaderDecoder.serialPort.7bit")),
            new IdItem(STOP_8_BIT, ResourceManager.getString("ReaderDecoder.serialPort.8bit"))
    };
    /**
     * Labels returned by add are kept so visibility can hide them together with their widgets.
     */
    private JLabel lengthLabel;
    private JLabel parityLabel;
    private JLabel stopLabel;

    // Other Reader identifer. This information is necessary to determine if the configuration Serial Port is enabled or not.
    private final PrimaryDecodingComboEditor extCombo;

    private SerialPortReaderConfiguratorGui settings;

    private JComboBox baudRate;
    private JCheckBox useDefault;
    private AxsSpinner length;
    private JComboBox parity;
    private JComboBox stop;

    /**
     * Id last read from extCombo, refreshed in setValue and whenever extCombo fires a change.
     */
    private int oldValue;

    public SerialPortEditor(PrimaryDecodingComboEditor extCombo) {
        this.extCombo = extCombo;
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        SerialPortReaderConfiguratorGui cValue = (SerialPortReaderConfiguratorGui) value;
        StringBuffer buffer = new StringBuffer();

        PrintUtils.add(buffer, ResourceManager.getString(BAUD_RATE), cValue.getBaudRate());
        PrintUtils.add(buffer, ResourceManager.getString(USE_SETTINGS), cValue.isConfigurationSerialPortUseSettings());
        PrintUtils.add(buffer, ResourceManager.getString(LENGTH), cValue.getConfigurationSerialPortLength());
        PrintUtils.add(buffer, ResourceManager.getString(PARITY), cValue.getConfigurationSerialPortParity());
        PrintUtils.add(buffer, ResourceManager.getString(STOP), cValue.getConfigurationSerialPortStop());

        PrintUtils.removeLastChar(buffer);

        return buffer.toString().trim();
    }

    @Override
    protected void createTogglePanel() {
        super.createTogglePanel();

        baudRate = new JComboBox<>(BAURATE_COMBO);
        baudRate.setRenderer(new IdItemComboRenderer());

        baudRate.setPreferredSize(COMBOBOX_SIZE);
        add(BAUD_RATE, baudRate);

        useDefault = new JCheckBox();
        add(USE_SETTINGS, useDefault);

        length = new AxsSpinner(MIN_LENGTH, MAX_LENGTH);
        length.setPreferredSize(COMBOBOX_SIZE);
        lengthLabel = add(LENGTH, length);

        parity = new JComboBox<>(PARITY_COMBO);
        parity.setRenderer(new IdItemComboRenderer());

        parity.setPreferredSize(COMBOBOX_SIZE);
        parityLabel = add(PARITY, parity);

        stop = new JComboBox<>(STOP_COMBO);
        stop.setRenderer(new IdItemComboRenderer());

        stop.setPreferredSize(COMBOBOX_SIZE);
        stopLabel = add(STOP, stop);

        visibilityGlobal();
    }

    @Override
    public void setValue(Object value) {
        // A null or foreign value is ignored and leaves the widgets and the kept bean unchanged.
        if (value == null || !(value instanceof SerialPortReaderConfiguratorGui)) {
            return;
        }

        settings = (SerialPortReaderConfiguratorGui) value;

        GuiUtils.selectId(baudRate, settings.getBaudRate(), false);
        // The check box shows the inverse of the bean flag: checked means the default port
        // settings are used.
        useDefault.setSelected(!settings.isConfigurationSerialPortUseSettings());
        length.setValue(settings.getConfigurationSerialPortLength());
        GuiUtils.selectId(parity, settings.getConfigurationSerialPortParity(), false);
        GuiUtils.selectId(stop, settings.getConfigurationSerialPortStop(), false);

        // Row visibility is applied from the check box first, then the whole panel is shown or
        // hidden for the current reader type.
        visibility();
        visibilityGlobal();

        oldValue = extCombo.getSelectedId();
    }

    @Override
    public Object getValue() {
        // Each combo's selected item is cast to IdItem, and the check box is inverted back into
        // the use-settings flag. The same bean given to setValue is mutated and returned.
        settings.setBaudRate(((IdItem) baudRate.getSelectedItem()).getId());
        settings.setConfigurationSerialPortUseSettings(!useDefault.isSelected());
        settings.setConfigurationSerialPortLength(readLength());
        settings.setConfigurationSerialPortParity((byte) ((IdItem) parity.getSelectedItem()).getId());
        settings.setConfigurationSerialPortStop((byte) ((IdItem) stop.getSelectedItem()).getId());

        return settings;
    }

    /**
     * The spinner may hold a Byte or an Integer depending on how its value was last set, so both
     * are narrowed to byte; any other type throws. For example, Integer 8 gives byte 8, and the 0
     * to 15 range always fits.
     */
    private byte readLength() {
        byte result;
        Object value = length.getValue();
        if (value instanceof Byte) {
            result = ((Byte) value).byteValue();
        } else {
            result = ((Integer) value).byteValue();
        }
        return result;
    }

    @Override
    public void arm() {
        if (!isArmed()) {
            baudRate.addActionListener(this);
            useDefault.addActionListener(this);
            length.addChangeListener(this);
            parity.addActionListener(this);
            stop.addActionListener(this);
            extCombo.addPropertyChangeListener(this);
        }

        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            baudRate.removeActionListener(this);
            useDefault.removeActionListener(this);
            length.removeChangeListener(this);
            parity.removeActionListener(this);
            stop.removeActionListener(this);
            extCombo.removePropertyChangeListener(this);
        }

        super.destroy();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);

        Object source = e.getSource();
        if (useDefault.equals(source)) {
            visibility();
        }
    }

    /**
     * The local flag is true when the check box is cleared; only then are the three detail rows
     * and their labels visible.
     */
    private void visibility() {
        boolean isUseDefaultSelected = !useDefault.isSelected();
        lengthLabel.setVisible(isUseDefaultSelected);
        parityLabel.setVisible(isUseDefaultSelected);
        stopLabel.setVisible(isUseDefaultSelected);
        length.setVisible(isUseDefaultSelected);
        parity.setVisible(isUseDefaultSelected);
        stop.setVisible(isUseDefaultSelected);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void setReadOnly(boolean value) {
        setEnabled(!value);

        if (!value)
            arm();

        super.setReadOnly(value);
    }

    /**
     * Each document event marks the property changed.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getSource().equals(extCombo)) {
            int selectedId = extCombo.getSelectedId();
            if (oldValue != selectedId) {
                oldValue = selectedId;
            }
            visibilityGlobal();
        }
    }

    /**
     * Assumes extCombo's component is a JComboBox whose selected item is an IdItem. The id is
     * narrowed to a byte with MathUtils.getByte and checked with
     * DecodingInfo.isSerialConfigurable, and the result shows or hides this editor's whole
     * component.
     */
    private void visibilityGlobal() {
        JComboBox combo = (JComboBox) extCombo.getComponentEditor();
        IdItem item = (IdItem) combo.getSelectedItem();
        boolean isSerialConfigurable = DecodingReaderTypesConstants.DecodingInfo.isSerialConfigurable(MathUtils.getByte(item.getId()));

        this.getComponentEditor().setVisible(isSerialConfigurable);
    }

}
