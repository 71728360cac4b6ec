/*
 * Lets the user view and edit a geoposition as an enabled flag, a hidden flag, latitude,
 * longitude, an integer proximity, and an address lookup that fills in the coordinates.
 * getTogglePanel builds the controls and must run before any other method, because every other
 * method uses those fields. setValue copies a Geoposition into the controls, and getValue builds a
 * new one from them. arm registers the editor as a listener so that each edit marks the property
 * changed, and destroy removes those listeners. The search button starts a background worker that
 * geocodes the typed address and writes the chosen result back into the fields.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.button.ToggleButtonEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceAdapter;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.AxsGeocodingResult;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiProperties;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.text.OptionalDecimalFormatter;
import axs.util.StringUtils;
import axs.util.WrapperUtils;
import axs.util.geo.GeoHash;
import axs.wsm.beans.ExtCoreBean;
import axs.xatlas.types.Geoposition;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.NumberFormatter;

public class GeopositionEditor extends ToggleButtonEditor implements DocumentListener, ItemListener, ActionListener {

    /**
     * Caps the fraction digits that the latitude and longitude formatters display and accept.
     */
    private static final int MAX_FRACTION_DIGITS = 6;
    private JFormattedTextField latitudeField;
    private JFormattedTextField longitudeField;
    private JFormattedTextField proximityField;
    private JCheckBox geoEnabledField;
    private JCheckBox geoHiddenField;
    private JTextField addressSearchField;
    private JButton addressSearchButton;

    /**
     * Acts only while the checkbox itself is enabled, so a disabled editor leaves its subfields'
     * enabled state alone. Otherwise each dependent control, including the search button, follows
     * the checkbox selection.
     */
    private void onGeoEnabledChanged() {
        if (geoEnabledField.isEnabled()) {
            // enable/disable some related editors
            boolean sel = geoEnabledField.isSelected();
            geoHiddenField.setEnabled(sel);
            latitudeField.setEnabled(sel);
            longitudeField.setEnabled(sel);
            proximityField.setEnabled(sel);
            addressSearchField.setEnabled(sel);
            addressSearchButton.setEnabled(sel);
        }
    }

    @Override
    protected JComponent getTogglePanel() {
        // The checkbox starts selected, so the dependent controls start enabled until setValue
        // says otherwise.
        geoEnabledField = new JCheckBox();
        geoEnabledField.setSelected(true);
        geoEnabledField.addItemListener(new GeopositionEditorClosure(this));
        // if the checkbox is enabled/disabled from outside (using setEnabled()), the item listener
        // will not notice this change; hence a propertyChangeListener is put on the 'enabled' attribute
        geoEnabledField.addPropertyChangeListener("enabled", new GeopositionEditorClosure2(this));

        geoHiddenField = new JCheckBox();
        // Both coordinate fields get their own formatter instance, since latitude and longitude
        // differ in integer digits and range.
        latitudeField = new JFormattedTextField(createLatLongFormatter(true));
        initTextField(latitudeField, 160);
        longitudeField = new JFormattedTextField(createLatLongFormatter(false));
        initTextField(longitudeField, 160);
        proximityField = new JFormattedTextField(createProximityFormatter());
        initTextField(proximityField, 160);
        addressSearchField = new JTextField();
        // The address field is wider than the numeric fields and overrides initTextField's
        // trailing alignment, because it holds free text.
        initTextField(addressSearchField, 300);
        addressSearchField.setHorizontalAlignment(SwingConstants.LEADING);
        addressSearchButton = new JButton(ImageLoader.getMenuIcon("search.svg"));

        JPanel addressPanel = new JPanel(new BorderLayout());
        addressPanel.add(addressSearchField, BorderLayout.CENTER);
        addressPanel.add(addressSearchButton, BorderLayout.LINE_END);

        // Two columns give a label on the left, a 2dlu gap, and a growing field on the right.
        // appendFormEntry adds one labelled row per key.
        FormLayout layout = new FormLayout("left:pref, 2dlu, left:pref:grow", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout, ResourceAdapter.instance());
        builder.setRowGroupingEnabled(true);

        AxsPropertyUtils.appendFormEntry(builder, "Geoposition.enabled", geoEnabledField);
        AxsPropertyUtils.appendFormEntry(builder, "Geoposition.hidden", geoHiddenField);
        AxsPropertyUtils.appendFormEntry(builder, "Geoposition.geocode", addressPanel);
        AxsPropertyUtils.appendFormEntry(builder, "Geoposition.latitude", latitudeField);
        AxsPropertyUtils.appendFormEntry(builder, "Geoposition.longitude", longitudeField);
        // The proximity row is shown only in debug mode. The field still exists, and getValue
        // still reads it, so a hidden proximity keeps whatever setValue put there.
        if (GuiProperties.isDebug()) {
            AxsPropertyUtils.appendFormEntry(builder, "Geoposition.proximity", proximityField);
        }
        return builder.getPanel();
    }

    private void initTextField(final JTextField textField, final int width) {
        // The background is set from the look-and-feel colour. Without it a non-editable field
        // would take a different shade.
        textField.setBackground((Color) UIManager.get("TextField.background"));
        textField.addMouseListener(new CopyCutPasteMenu());
        textField.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
        textField.setPreferredSize(new Dimension(width, 25));
        textField.setHorizontalAlignment(SwingConstants.TRAILING);
    }

    private static NumberFormatter createLatLongFormatter(final boolean latitude) {
        // The patterns show at least one fraction digit and up to six, always with a separator, so
        // 48 displays as "48.0". Parsing yields BigDecimal, which getValue casts to.
        DecimalFormat format = new DecimalFormat(latitude ? "#0.0#####" : "##0.0#####");
        format.setDecimalSeparatorAlwaysShown(true);
        format.setMaximumIntegerDigits(latitude ? 2 : 3);
        format.setMaximumFractionDigits(MAX_FRACTION_DIGITS);
        format.setParseBigDecimal(true);

        NumberFormatter formatter = new OptionalDecimalFormatter(format);
        formatter.setCommitsOnValidEdit(true);
        // Invalid edits are rejected as they are typed, and valid ones commit at once. Entering 90
        // in latitude fails the 85 maximum and is refused, while -180 to 180 is accepted for
        // longitude.
        formatter.setAllowsInvalid(false);
        formatter.setMinimum(latitude ? new BigDecimal(-85) : new BigDecimal(-180));
        formatter.setMaximum(latitude ? new BigDecimal(85) : new BigDecimal(180));
        return formatter;
    }

    private static NumberFormatter createProximityFormatter() {
        // Proximity is a whole number from 0 to 50,000,000. Eight integer digits are exactly
        // enough for the maximum, and the value class is Integer to match getValue's cast.
        DecimalFormat format = new DecimalFormat("#######0");
        format.setDecimalSeparatorAlwaysShown(false);
        format.setMaximumIntegerDigits(8);
        format.setMaximumFractionDigits(0);
        format.setParseBigDecimal(false);
        format.setParseIntegerOnly(true);

        NumberFormatter formatter = new NumberFormatter(format);
        formatter.setValueClass(Integer.class);
        formatter.setCommitsOnValidEdit(true);
        formatter.setAllowsInvalid(false);
        formatter.setMinimum(0);
        formatter.setMaximum(50 * 1000 * 1000);
        return formatter;
    }

    @Override
    public Object getValue() {
        // A disabled position carries only the flag. Hidden, hash and proximity are left at
        // whatever Geoposition defaults to.
        Geoposition geo = new Geoposition();

        geo.setEnabled(geoEnabledField.isSelected());
        if (geo.isEnabled()) {
            geo.setHidden(geoHiddenField.isSelected());

            BigDecimal latitude = (BigDecimal) latitudeField.getValue();
            BigDecimal longitude = (BigDecimal) longitudeField.getValue();
            // A hash is built only when both coordinates are present. A half-filled pair produces
            // no hash rather than an error.
            if ((latitude != null) && (longitude != null)) {
                GeoHash geoHash = GeoHash.fromCoordinates(latitude.doubleValue(), longitude.doubleValue());
                geo.setHash(geoHash);
            }
            geo.setProximity(WrapperUtils.getInt((Integer) proximityField.getValue()));
        }

        return geo;
    }

    @Override
    public void setValue(final Object value) {
        Geoposition geo = (Geoposition) value;

        geoEnabledField.setSelected(geo.isEnabled());
        // Hidden is shown as selected only when the position is enabled, so a stale hidden flag on
        // a disabled position is not displayed.
        geoHiddenField.setSelected(geo.isEnabled() && geo.isHidden());

        GeoHash hash = geo.getHash();
        if (geo.isEnabled() && (hash != null)) {
            // The hash's double coordinates become BigDecimals for the formatter, which displays
            // at most six fraction digits of them.
            latitudeField.setValue(new BigDecimal(hash.getLatitude()));
            longitudeField.setValue(new BigDecimal(hash.getLongitude()));
        } else {
            latitudeField.setValue(null);
            longitudeField.setValue(null);
        }

        // A disabled position shows proximity 0 instead of its stored value.
        proximityField.setValue(geo.isEnabled() ? geo.getProximity() : 0);
    }

    @Override
    public void arm() {
        // The isArmed guard keeps the listeners from being added twice when arm is called
        // repeatedly. super.arm still runs every time.
        if (!isArmed()) {
            // These listeners also fire on programmatic changes, so once the editor is armed,
            // setValue and the geocoding results mark the property changed as well.
            geoEnabledField.addItemListener(this);
            geoHiddenField.addItemListener(this);

            latitudeField.getDocument().addDocumentListener(this);
            longitudeField.getDocument().addDocumentListener(this);
            proximityField.getDocument().addDocumentListener(this);
            addressSearchButton.addActionListener(this);
        }
        super.arm();
    }

    @Override
    public void destroy() {
        // Removal mirrors arm and is skipped when the editor was never armed. The closures added
        // in getTogglePanel stay attached.
        if (isArmed()) {
            geoEnabledField.removeItemListener(this);
            geoHiddenField.removeItemListener(this);

            latitudeField.getDocument().removeDocumentListener(this);
            longitudeField.getDocument().removeDocumentListener(this);
            proximityField.getDocument().removeDocumentListener(this);
            addressSearchButton.removeActionListener(this);
        }
        super.destroy();
    }

    @Override
    public void setReadOnly(final boolean readOnly) {
        super.setReadOnly(readOnly);
        // Leaving read-only mode also arms the editor. Entering it disables the controls but does
        // not remove listeners.
        setEnabled(!isReadOnly());
        if (!isReadOnly()) {
            arm();
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Text fields are made non-editable rather than disabled, so their text can still be
        // selected and copied through the context menu.
        setEditable(latitudeField, enabled);
        setEditable(longitudeField, enabled);
        setEditable(proximityField, enabled);
        setEditable(addressSearchField, enabled);
        // The button needs both an enabled editor and a selected geo checkbox, matching the rule
        // in onGeoEnabledChanged.
        addressSearchButton.setEnabled(enabled && geoEnabledField.isSelected());

        geoHiddenField.setEnabled(enabled);
        // Changing the checkbox's enabled state fires the "enabled" property listener registered
        // in getTogglePanel.
        geoEnabledField.setEnabled(enabled);
    }

    private static void setEditable(final JTextField field, final boolean enabled) {
        field.setEditable(enabled);
        if (!enabled) {
            // Non-editable fields reuse the disabled text colour so that they look disabled.
            field.setForeground(field.getDisabledTextColor());
        } else {
            field.setForeground((Color) UIManager.get("TextField.foreground"));
        }
    }

    // ---------------------------------------------------------------
    // DocumentListener: Interface
    // ---------------------------------------------------------------
    @Override
    public void changedUpdate(final DocumentEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void insertUpdate(final DocumentEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void removeUpdate(final DocumentEvent e) {
        setPropertyChanged(true);
    }

    // ---------------------------------------------------------------
    // ItemListener: Interface
    // ---------------------------------------------------------------
    @Override
    public void itemStateChanged(final ItemEvent e) {
        setPropertyChanged(true);
    }

    // ---------------------------------------------------------------
    // ActionListener: Interface
    // ---------------------------------------------------------------
    @Override
    public void actionPerformed(final ActionEvent e) {
        // An empty search field does nothing. Otherwise each click starts a new worker, and
        // earlier ones are not cancelled.
        if (!StringUtils.isEmptyString(addressSearchField.getText())) {
            GeocodeWorker worker = new GeocodeWorker();
            worker.start();
        }
    }

    @Override
    public String print(final ExtCoreBean bean, final Object value) {
        Geoposition geo = (Geoposition) value;
        // The output is "<null>" for an enabled position without a hash, formatted coordinates for
        // a point hash, the raw hash string for any other hash, and the localized "n.a." when the
        // position is disabled.
        if (geo.isEnabled()) {
            GeoHash hash = geo.getHash();
            if (hash == null) {
                return "<null>";
            } else {
                if (hash.isPoint()) {
                    return ResourceManager.getParamString("Geoposition.coordinates", new Object[] {hash.getLatitude(), hash.getLongitude()});
                } else {
                    return hash.getHash();
                }
            }
        }

        return ResourceManager.getString("n.a.");
    }

    /**
     * A static entry point that runs onGeoEnabledChanged on the given editor.
     */
    static void access$000(GeopositionEditor editor) {
        editor.onGeoEnabledChanged();
    }

    private class GeocodeWorker extends AxsWorker {

        /**
         * The address is captured when the worker is constructed, so later typing does not change
         * the query that doWork sends.
         */
        private final String address = addressSearchField.getText();

        @Override
        protected Object doWork() throws Throwable {
            return ServiceManager.instance().googleGeocode(address);
        }

        @Override
        protected void exceptionOccurred(final Throwable t) {
            // A failed lookup shows an error dialog built from the exception and does not change
            // any field.
            String msg = AxsDialogs.getMessage("Dialog.error.googleServicesFailure", t);
            GeopositionEditor.this.errorDialog(msg, t);
        }

        @Override
        protected void allRight() {
            AxsGeocodingResult[] result = (AxsGeocodingResult[]) get();

            // No results gives an info message, one result is applied directly, and several
            // results open a dialog. If the user chooses nothing there, getSelected returns null
            // and the fields stay unchanged.
            if (result.length == 0) {
                AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noSearchResults"));
            } else if (result.length == 1) {
                addressSearchField.setText(result[0].getFormattedAddress());
                latitudeField.setValue(result[0].getLatitude());
                longitudeField.setValue(result[0].getLongitude());
            } else {
                AddressesDialog dialog = new AddressesDialog(GeopositionEditor.this, result);
                dialog.show();
                AxsGeocodingResult res = dialog.getSelected();
                if (res != null) {
                    addressSearchField.setText(res.getFormattedAddress());
                    latitudeField.setValue(res.getLatitude());
                    longitudeField.setValue(res.getLongitude());
                }
            }
        }
    }
}
