package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.AxsJPasswordField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.log4j.Logger;

/**
 * Base of the configuration panels of a station device, shown by the
 * {@link StationDeviceConfigurationEditor} one at a time following the device type.
 * <p>
 * The value edited is the configuration (a {@link Properties}) of the station device.
 * Life cycle: {@link #build()} (lays the fields out, then {@link #arm()}),
 * {@link #setValue(Properties)}, {@link #getValue()}, {@link #setReadOnly(boolean)},
 * {@link #checkValidity()}, {@link #destroy()}.
 * Any change of a field (the panel listens as action, change and document listener)
 * marks the configuration editor as changed.
 */
public abstract class StationDeviceCfgPanel extends JPanel
		implements ActionListener, ChangeListener, DocumentListener {

	private static final long serialVersionUID = 1L;

	protected static final Dimension DIM_SPIN_XS = new Dimension(60, 25);
	protected static final Dimension DIM_M = new Dimension(200, 25);

	protected final Logger logger = GuiLogger.getLogger(getClass());

	/** The editor of the whole station device configuration. */
	protected final PropertyEditor configurationEditor;
	/** Whether the device belongs to the station this workbench runs on (only then it may be edited). */
	protected final boolean currentStation;

	/** While set, field changes are not notified (values being loaded). */
	private boolean updating;

	protected StationDeviceCfgPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(new GridBagLayout());
		this.configurationEditor = configurationEditor;
		this.currentStation = currentStation;
	}

	/** Lays the fields out, then arms them. */
	public void build() {
		buildPanel();
		arm();
		setFieldsEnabled(false);
	}

	/** Lays the fields of the panel out. */
	protected abstract void buildPanel();

	/** Adds the listeners to the fields. */
	public void arm() {
	}

	/** Removes the listeners and frees the resources. */
	public void destroy() {
	}

	public JComponent getComponentEditor() {
		return this;
	}

	public void setReadOnly(boolean readOnly) {
		setFieldsEnabled(!readOnly && currentStation);
	}

	/** Enables or disables the fields of the panel. */
	protected void setFieldsEnabled(boolean value) {
	}

	/** The configuration of the station device. */
	public abstract Object getValue();

	/** Loads the configuration of the station device (changes are not notified meanwhile). */
	public final void setValue(Properties value) {
		updating = true;
		try {
			loadValue(value != null ? value : new Properties());
		} finally {
			updating = false;
		}
	}

	/** Loads the configuration of the station device into the fields. */
	protected abstract void loadValue(Properties value);

	public boolean checkValidity() throws FormException {
		return true;
	}

	/** Marks the configuration editor as changed, unless values are being loaded. */
	protected void fireChanged() {
		if (!updating && configurationEditor != null) {
			configurationEditor.setPropertyChanged(true);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		fireChanged();
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		fireChanged();
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		fireChanged();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		fireChanged();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		fireChanged();
	}

	// ---------------------------------------------------------------- helpers

	/** Label showing the resource of the key (empty key: empty label). */
	protected AxsLabel getNewLabel(String key) {
		return new AxsLabel(key == null || key.length() == 0 ? "" : ResourceManager.getString(key));
	}

	protected AxsJPasswordField getNewPasswordField() {
		AxsJPasswordField field = new AxsJPasswordField();
		field.setPreferredSize(DIM_M);
		return field;
	}

	/** Sets the range of the spinner and its value, brought into the range. */
	protected void setValueSpinner(AxsSpinner spinner, int value, int min, int max) {
		spinner.setRange(min, max);
		spinner.setIntValue(Math.max(min, Math.min(max, value)));
	}

	protected static int parseInt(String value, int defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
