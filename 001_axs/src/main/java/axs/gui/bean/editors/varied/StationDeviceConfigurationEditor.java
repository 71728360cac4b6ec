/*
 * Shows one configuration panel per station device type inside a single vertical box, with only
 * the panel of the current type visible. build creates every panel hidden and stores it in an
 * EnumMap by type. setValue gives the same Properties to all panels and then selects the type read
 * from the sibling "deviceType" editor. typeChanged, the StationDeviceTypeListener callback,
 * selects a type the same way and marks the property changed when the visible panel switches.
 * getValue and checkValidity ask only the current type's panel, so they give null and false until
 * a type has been selected.
 */
package axs.gui.bean.editors.varied;

import static axs.xatlas.types.StationDeviceConstants.*;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;
import axs.xatlas.types.StationDeviceConstants;

import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

/** Editor per la configurazione dei device 
 *  tale editor contiene tutti i pannelli di configurazione
 */
public class StationDeviceConfigurationEditor extends PropertyEditor implements StationDeviceTypeListener {
    
    private Box mainPanel;
    /**
     * Filled only by build and emptied by destroy; read-only, value and destroy calls go to every
     * entry, visible or not.
     */
    private Map<StationDeviceConstants,StationDeviceCfgPanel> specificPanels = new EnumMap<StationDeviceConstants,StationDeviceCfgPanel>(StationDeviceConstants.class);
    /**
     * Stays null until selectDeviceType first succeeds; EnumMap.get(null) returns null, so
     * getCfgPanel yields null meanwhile.
     */
    private StationDeviceConstants currentType = null;
    
    @Override
    public void build() {
        // Worked out once and passed to every panel, so all panels share the same station check.
        boolean checkCurrentStation = checkCurrentStation();
        // mainPanel must exist before buildSpecificPanel adds components to it; super.build runs
        // only after all panels are registered.
        mainPanel = Box.createVerticalBox();
        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // Only the card reader panel also receives the sibling "cardFormats" editor.
        buildSpecificPanel(CARD_READER_DEVICE,new CardReaderConfigurationPanel(this,getEditor("cardFormats"),checkCurrentStation));
        buildSpecificPanel(THERMIC_BIOMETRIC_SENSOR_DEVICE,new SupremaThermicSensorConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(CAPACITIVE_BIOMETRIC_SENSOR_DEVICE,new SupremaCapacitiveSensorConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(SFR300S_V2_BIOMETRIC_SENSOR_DEVICE,new SupremaSFR300Sv2SensorConfigurationPanel(this,checkCurrentStation,false));
        buildSpecificPanel(SFR400A_BIOMETRIC_SENSOR_DEVICE,new SupremaSFR400ASensorConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(SFR410A_BIOMETRIC_SENSOR_DEVICE,new SupremaSFR410ASensorConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(MIFARE_WRITER_DEVICE,new MifareWriterConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(SCANNER_DEVICE,new ScannerConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(CAMERA_DEVICE,new CameraConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(MIFARE_WRITER_DEVICE_EVOLUTION,new MifareWriterConfigurationEvolutionPanel(this,checkCurrentStation));
        buildSpecificPanel(FARGO_OMNIKEY,new FargoOmnikeyConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(ZUCCHETTI_AXESS_DEVICE,new ZucchettiAxessDeviceConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(FARGO_ZUCCHETTI_AXESS,new FargoZucchettiAxessConfigurationPanel(this,checkCurrentStation));
        buildSpecificPanel(FARGO_ZUCCHETTI_AXESS_READER,new FargoZucchettiAxessReaderConfigurationPanel(this,checkCurrentStation));
        super.build();
    }
    
    @Override
    public void setReadOnly(boolean readOnly) {
        // Editing needs the listeners attached, so arming happens before the read-only flag is
        // passed on.
        if (!readOnly) {
            this.arm();
        }
        // Every panel gets the flag, so a panel shown later by a type change already has the right
        // state.
        for (StationDeviceCfgPanel panel : specificPanels.values()) {
            panel.setReadOnly(readOnly);
        }
        super.setReadOnly(readOnly);
    }

    @Override
    public void arm() {
        super.arm();
    }

    @Override
    public void destroy() {
        // After clearing the map, getCfgPanel returns null, so getValue gives null and
        // checkValidity gives false.
        for (StationDeviceCfgPanel panel : specificPanels.values()) {
            panel.destroy();
        }
        specificPanels.clear();
        super.destroy();
    }
    
    private void buildSpecificPanel(StationDeviceConstants type, StationDeviceCfgPanel panel) {
        specificPanels.put(type,panel);
        panel.build();
        // Hidden at first; selectDeviceType shows just one panel at a time.
        panel.getComponentEditor().setVisible(false);
        mainPanel.add(panel.getComponentEditor(), type);
    }
    
    @Override
    public Object getValue() {
        StationDeviceCfgPanel panel = getCfgPanel();
        return panel != null ? panel.getValue() : null;
    }

    @Override
    public void setValue(Object newValue) {
        // Every panel receives the same Properties; a non-Properties value fails here with
        // ClassCastException.
        for (StationDeviceCfgPanel panel : specificPanels.values()) {
            if (panel != null)
                panel.setValue((Properties)newValue);
        }
        // Chosen after the values are loaded, and unlike typeChanged this does not mark the
        // property changed.
        selectDeviceType((String) getEditor("deviceType").getValue());
        
    }

    @Override
    public JComponent getComponentEditor() {
        return mainPanel;
    }
    
    protected final StationDeviceCfgPanel getCfgPanel() {
        return specificPanels.get(currentType);
    }

    @Override
    public void typeChanged(String newType) {
        // Only an actual switch of the visible panel counts as a change; picking the same type
        // again returns false.
        if (selectDeviceType(newType)) {
            this.setPropertyChanged(true);
        }
    }
    
    private boolean selectDeviceType(String stFeaturetype) {
        // An unknown string maps to null, and containsKey(null) on an EnumMap is false, so the
        // current panel stays.
        StationDeviceConstants currType = (StationDeviceConstants)StationDeviceConstants.CONVERT_STRING_TO_STATION_DEVICE.get(stFeaturetype);
        if (currType != currentType && specificPanels.containsKey(currType)) {
            StationDeviceCfgPanel panel = getCfgPanel();
            if (panel != null) {
                panel.getComponentEditor().setVisible(false);
            }
            currentType = currType;
            getCfgPanel().getComponentEditor().setVisible(true);
            // Relayouts the box after one child was hidden and another shown.
            mainPanel.revalidate();
            return true;
        }
        return false;
    }

    private boolean checkCurrentStation() {
        StationDeviceBean featureBean = (StationDeviceBean) this.getBean();
        StationBean location = ServiceManager.instance().getStation();
        // True when both beans exist and the device has station id 0 or the current station's id;
        // for example, device station 5 with current station 5 gives true, while 7 with 5 gives
        // false.
        return featureBean != null && location != null &&
               (featureBean.getStationId() == 0 || (featureBean.getStationId() == location.getId()));
    }
    
    @Override
    public boolean checkValidity() throws FormException {
        StationDeviceCfgPanel panel = getCfgPanel();
        // False when no type is selected; otherwise the panel's own check, which may throw
        // FormException.
        return panel != null && panel.checkValidity();
    }

}
