/*
 * Helpers for the biometric enrollment screens: they ask the service manager for enabled devices
 * of given types on the current station, read a template size and count from the device chosen in
 * a combo box, and check plant settings together with user rights. The combo-based methods expect
 * the selected item to be a StationDeviceBean, such as those returned by createStationDeviceList.
 * Template size strings from device configurations are turned into numbers by extractValue. The
 * device type arrays are shared constants that feed both the device query and the enrollment
 * check.
 */
package axs.gui.util.biometric;

import axs.gui.apps.biometric.suprema.utils.AssociativeComboBoxModel;
import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.MifareWriterConfiguration;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.beans.SupremaSFR300Sv2SensorConfiguration;
import axs.wsm.beans.SupremaThermicSensorConfiguration;
import axs.wsm.data.query.StationDeviceFilter;
import axs.xatlas.types.StationDeviceConstants;

import static axs.xatlas.types.StationDeviceConstants.CAPACITIVE_BIOMETRIC_SENSOR_DEVICE;
import static axs.xatlas.types.StationDeviceConstants.MIFARE_WRITER_DEVICE;
import static axs.xatlas.types.StationDeviceConstants.SFR300S_V2_BIOMETRIC_SENSOR_DEVICE;
import static axs.xatlas.types.StationDeviceConstants.SFR400A_BIOMETRIC_SENSOR_DEVICE;
import static axs.xatlas.types.StationDeviceConstants.SFR410A_BIOMETRIC_SENSOR_DEVICE;
import static axs.xatlas.types.StationDeviceConstants.THERMIC_BIOMETRIC_SENSOR_DEVICE;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;

public class BiometricGuiUtils implements BeanConstants, ProfileConstants {
    /**
     * Device names used as the type filter when asking whether this station can enroll
     * fingerprints; getBiometricDevices returns this same array, so callers must not modify it.
     */
    private static final String[] BIOMETRIC_DEVICES = new String[]{THERMIC_BIOMETRIC_SENSOR_DEVICE.getDeviceName(),
                                                                   CAPACITIVE_BIOMETRIC_SENSOR_DEVICE.getDeviceName(),
                                                                   SFR300S_V2_BIOMETRIC_SENSOR_DEVICE.getDeviceName(),
                                                                   SFR400A_BIOMETRIC_SENSOR_DEVICE.getDeviceName(),
                                                                   SFR410A_BIOMETRIC_SENSOR_DEVICE.getDeviceName()};
    private static final String[] MIFARE_DEVICES = new String[]{MIFARE_WRITER_DEVICE.getDeviceName()};
    public static final String[] NUM_TEMPLATE = { "1", "2" };

    public static final int MAX_NUMBER_TEMPLATE_ON_CARD = 2;
    /**
     * Display labels matched by position to TEMPLATE_SIZE_INT in createTemplateSizeComboModel, so
     * both arrays must keep the same length and order.
     */
    private static final String[] TEMPLATE_SIZE_STRING = new String[]{"256", "384 (default)"};

    private static final int[] TEMPLATE_SIZE_INT = new int[]{256, 384};

    public static AxsLabel getLabel(String key) {
        return new AxsLabel(ResourceManager.getString(key));
    }

    /**
     * Sets preferred, minimum and maximum to the same 100x25 size so layout managers can neither
     * stretch nor shrink the button.
     */
    public static void dimensionButton(JButton button) {
        Dimension d_btn = new Dimension(100, 25);
        button.setPreferredSize(d_btn);
        button.setMinimumSize(d_btn);
        button.setMaximumSize(d_btn);
    }

    /**
     * Returns enabled devices of the given types on the current station, sorted with
     * BiometricGuiUtilsClosure; on any exception it logs and returns null.
     */
    public static StationDeviceBean[] createStationDeviceList(String[] types, String emptyKey, ListEmpty listEmpty) {
        StationDeviceBean[] beans = null;
        try {
            List<StationDeviceBean> b = new ArrayList();
            StationDeviceFilter filter = new StationDeviceFilter();
            filter.setDeviceTypes(types);
            filter.setEnabled((byte) 2);
            filter.setStationId(EnrollMethods.getCurrentStationId());
            b.addAll(ServiceManager.instance().readBean((short) 97, filter));
            // An empty result gets a single placeholder bean named from emptyKey so the combo box
            // still shows a line, and the caller learns of it through listEmpty; listEmpty is only
            // ever set to true, never cleared.
            if (b.isEmpty()) {
                listEmpty.setEmpty(true);
                StationDeviceBean newSdb = new StationDeviceBean();
                newSdb.setName(ResourceManager.getString(emptyKey));
                b.add(newSdb);
            }
            beans = b.toArray(new StationDeviceBean[0]);
            Arrays.sort(beans, new BiometricGuiUtilsClosure());
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
        return beans;
    }

    /**
     * Uses the same station and enabled filter as createStationDeviceList, restricted to the
     * biometric types; a failed query counts as no enrollment station.
     */
    public static boolean isCurrentStationForEnrollment() {
        try {
            StationDeviceFilter filter = new StationDeviceFilter();
            filter.setDeviceTypes(BIOMETRIC_DEVICES);
            filter.setEnabled((byte) 2);
            filter.setStationId(EnrollMethods.getCurrentStationId());
            List<StationDeviceBean> listBeans = new ArrayList<StationDeviceBean>(ServiceManager.instance().readBean((short) 97, filter));
            return !listBeans.isEmpty();
        } catch (Exception e) {
            GuiLogger.printEx(e);
            return false;
        }
    }

    public static void chooseSelectedIndex(AxsComboBox comboBox, int index) {
        GuiLogger.debug(BiometricGuiUtils.class, "chooseSelectedIndex() start");
        if (comboBox == null) {
            return;
        }
        // A selection already made by the user or by earlier code is kept; the index is applied
        // only while nothing is selected.
        if (comboBox.getSelectedIndex() == -1) {
            comboBox.setSelectedIndex(index);
        }
    }

    /**
     * Takes the number before a parenthesised note: "384 (default)" has '(' at 4, so index is 3
     * and substring(0, 3) gives "384". With no '(' indexOf gives -1, index becomes -2 and the
     * whole string is parsed, so "256" yields 256; non-numeric text throws NumberFormatException.
     */
    public static int extractValue(String value) {
        int index = 0;
        index = value.indexOf('(') - 1;
        String subValue = null;
        if (index == -2) {
            subValue = value;
        } else {
            subValue = value.substring(0, index);
        }
        return new Integer(subValue);
    }

    public static int getTemplateSizeFromCombo(AxsComboBox combo) {
        StationDeviceBean sdb = (StationDeviceBean)combo.getSelectedItem();
        StationDeviceConstants deviceType = sdb.getDeviceTypeEnum();
        // Device types outside both branches keep this default, so they resolve to 384.
        String templateSize = "384";
        if (THERMIC_BIOMETRIC_SENSOR_DEVICE.equals(deviceType) || CAPACITIVE_BIOMETRIC_SENSOR_DEVICE.equals(deviceType)) {
            SupremaThermicSensorConfiguration conf = new SupremaThermicSensorConfiguration(sdb);
            templateSize = conf.getTemplateSize();
        } else if (SFR300S_V2_BIOMETRIC_SENSOR_DEVICE.equals(deviceType) || SFR400A_BIOMETRIC_SENSOR_DEVICE
                .equals(deviceType) || SFR410A_BIOMETRIC_SENSOR_DEVICE.equals(deviceType)) {
            SupremaSFR300Sv2SensorConfiguration conf = new SupremaSFR300Sv2SensorConfiguration(sdb);
            templateSize = conf.getUfsTemplateSize();
        }
        return extractValue(templateSize);
    }

    public static String[] getBiometricDevices() {
        return BIOMETRIC_DEVICES;
    }

    public static String[] getMifareDevices() {
        return MIFARE_DEVICES;
    }

    public static String getTemplateNumberFromCombo(AxsComboBox combo) {
        StationDeviceBean sdb = (StationDeviceBean)combo.getSelectedItem();
        StationDeviceConstants deviceType = sdb.getDeviceTypeEnum();
        // Device types outside both branches report one template.
        String numOfTemplate = NUM_TEMPLATE[0];
        if (THERMIC_BIOMETRIC_SENSOR_DEVICE.equals(deviceType) ||
            CAPACITIVE_BIOMETRIC_SENSOR_DEVICE.equals(deviceType)) {
            SupremaThermicSensorConfiguration conf = new SupremaThermicSensorConfiguration(sdb);
            numOfTemplate = conf.getNumberTemplate();
        } else {
            if (SFR300S_V2_BIOMETRIC_SENSOR_DEVICE.equals(deviceType) ||
                SFR400A_BIOMETRIC_SENSOR_DEVICE.equals(deviceType) ||
                SFR410A_BIOMETRIC_SENSOR_DEVICE.equals(deviceType)) {
                SupremaSFR300Sv2SensorConfiguration conf = new SupremaSFR300Sv2SensorConfiguration(sdb);
                numOfTemplate = conf.getNumberTemplate();
            }
        }
        return numOfTemplate;
    }

    public static boolean checkDimTemplate(AxsComboBox combo) {
        int sizeTemplate = getTemplateSizeFromCombo(combo);
        // True only for sizes above the smallest option: 384 gives true and 256 gives false.
        return (sizeTemplate > TEMPLATE_SIZE_INT[0]);
    }

    /**
     * Puts the selected device's configuration properties on the bean of a new
     * MifareWriterConfiguration; the selected item must be a StationDeviceBean.
     */
    public static MifareWriterConfiguration getMifareWriterConfig(AxsComboBox combo) {
        StationDeviceBean sdb = (StationDeviceBean)combo.getSelectedItem();
        Properties props = sdb.getConfiguration();
        MifareWriterConfiguration conf = new MifareWriterConfiguration();
        conf.getBean().setConfiguration(props);
        return conf;
    }

    public static AssociativeComboBoxModel createTemplateSizeComboModel() {
        return new AssociativeComboBoxModel(TEMPLATE_SIZE_STRING, TEMPLATE_SIZE_INT);
    }

    /**
     * Plant settings are loaded again on every call, and the && chain skips both right lookups
     * when the biometric application is disabled.
     */
    public static boolean checkBiometricRight(short appID) {
        PlantSettings ps = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
        return ps.getBiomEnableApp() && hasRight((short)95, "view") &&
                hasRight(appID, "application.BiometricApplication.view");
    }

    /**
     * Import also requires that templates are kept in the database, in addition to the application
     * switch and the app's import right.
     */
    public static boolean checkImportBiometricTemplatesRight(short appID) {
        PlantSettings ps = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
        return (ps.getBiomEnableApp() && ps.isBiometricTemplatesOnDb() && hasRight(appID, "importBiometricTemplates"));
    }

    private static boolean hasRight(short appID, String operationTag) {
        return ServiceManager.instance().hasRight(appID, operationTag);
    }

    /**
     * Mutable out-parameter that lets createStationDeviceList report a placeholder-only result
     * while it returns the array itself.
     */
    public static class ListEmpty {

        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }
}
