/*
 * Builds a zone's configuration panel. It starts from the inherited properties, then adds an
 * external flag, typology, APB group, network device, sec, acronym, sensor and user limits, stay
 * and clean times, and per-category user counters. Debug mode adds extra flags and timeout
 * entries, view right 53 adds a synoptic combo, and the set-zone-size command right adds a
 * feature. The static hasRightSetZoneSize holds that right check.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CounterCheckBoxEditor;
import axs.gui.bean.editors.combo.CleanTime;
import axs.gui.bean.editors.combo.EmptyTimeoutOnChange;
import axs.gui.bean.editors.combo.EmptyTimeoutOnChangeAndEmpty;
import axs.gui.bean.editors.combo.EmptyTimeoutOnRevert;
import axs.gui.bean.editors.combo.EmptyTimeoutOnRevertAndEmpty;
import axs.gui.bean.editors.combo.MaxUserTimeoutOnChange;
import axs.gui.bean.editors.combo.MaxUserTimeoutOnRevert;
import axs.gui.bean.editors.combo.MaxZoneStayTime;
import axs.gui.bean.editors.combo.MinUserTimeoutOnChange;
import axs.gui.bean.editors.combo.MinUserTimeoutOnRevert;
import axs.gui.bean.editors.combo.NetDeviceComboEditor;
import axs.gui.bean.editors.combo.SynopticComboEditor;
import axs.gui.bean.editors.combo.ZoneFdComboEditor;
import axs.gui.bean.editors.combo.ZoneMaxUserSpinner;
import axs.gui.bean.editors.combo.ZoneMinUserSpinner;
import axs.gui.bean.editors.combo.ZoneTypologyComboEditor;
import axs.gui.bean.editors.spinner.ApbGroupSpinnerEditor;
import axs.gui.bean.editors.spinner.MaxDisableSensorSpinnerEditor;
import axs.gui.bean.editors.text.ZoneAcronymTextEditor;
import axs.gui.bean.editors.varied.CommandSetZoneSizeEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.managers.ServiceManager;
import axs.gui.rights.RightUtils;
import axs.gui.util.GuiProperties;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * Gui per visualizzare e modificare la configurazione di una zona
 */
public class ZoneConfigBeanPanel extends ConfigBeanPanel implements ProfileConstants  {

    public ZoneConfigBeanPanel(ObjectBeanInfo beanInfo) {
        super(beanInfo);
    }

    @Override
    protected void addProperties() throws IntrospectionException {
        // Inherited properties are registered before any zone entry.
        super.addProperties();
        // External goes through the addCheckBox helper; every other entry passes an explicit
        // editor class to addProperty.
        addCheckBox("external", "Zone.external");
        addProperty("typology"  , "Zone.typology"  , ZoneTypologyComboEditor.class);
        addProperty("apbGroupId"    , "FM.apbGroupId", ApbGroupSpinnerEditor.class);
        addProperty("netDeviceId"    , "Zone.netDeviceId", NetDeviceComboEditor.class);
        addProperty("secId"    , "Zone.sec", ZoneFdComboEditor.class);
        addProperty("acronym"  , "Zone.acronym"  , ZoneAcronymTextEditor.class);
        addProperty("maxDisableSensor"    , "Zone.maxDisableSensor", MaxDisableSensorSpinnerEditor.class);
        // Upper and lower user limits use separate spinner editor classes.
        addProperty("maxUser"    , "Zone.maxUser", ZoneMaxUserSpinner.class);
        addProperty("minUser"    , "Zone.minUser", ZoneMinUserSpinner.class);
        addProperty("maxZoneStayTime" , "Zone.maxZoneStayTime", MaxZoneStayTime.class);
        addProperty("cleanTime", "Zone.cleanTime", CleanTime.class);
        // The five user counters (employee, visitor, vehicle, external and partecipant) and
        // sendCounterChange all share CounterCheckBoxEditor.
        addProperty("userCounterEmployee"    , "Zone.userCounterEmployee", CounterCheckBoxEditor.class);
        addProperty("userCounterVisitor"    , "Zone.userCounterVisitor", CounterCheckBoxEditor.class);
        addProperty("userCounterVehicle"    , "Zone.userCounterVehicle", CounterCheckBoxEditor.class);
        addProperty("userCounterExternal"    , "Zone.userCounterExternal", CounterCheckBoxEditor.class);
        addProperty("userCounterPartecipant"    , "Zone.userCounterPartecipant", CounterCheckBoxEditor.class);
        addProperty("sendCounterChange"    , "Zone.sendCounterChange", CounterCheckBoxEditor.class);

        // Debug-only entries are the sendUserInfo and resetOnWrongSize flags, the min and max user
        // timeouts on revert and on change, and the empty timeouts on change, on revert and their
        // and-empty variants, each timeout with its own editor class.
        if (GuiProperties.isDebug()) {

            addProperty("sendUserInfo", "Zone.sendUserInfo", CounterCheckBoxEditor.class);
            addProperty("resetOnWrongSize", "Zone.resetOnWrongSize", CounterCheckBoxEditor.class);
            addProperty("minUserTimeoutOnRevert"    , "Zone.minUserTimeoutOnRevert"    , MinUserTimeoutOnRevert.class);
            addProperty("maxUserTimeoutOnRevert"    , "Zone.maxUserTimeoutOnRevert"    , MaxUserTimeoutOnRevert.class);
            addProperty("minUserTimeoutOnChange" , "Zone.minUserTimeoutOnChange", MinUserTimeoutOnChange.class);
            addProperty("maxUserTimeoutOnChange" , "Zone.maxUserTimeoutOnChange", MaxUserTimeoutOnChange.class);
            addProperty("emptyTimeoutOnChange"   , "Zone.emptyTimeoutOnChange"   , EmptyTimeoutOnChange.class);
            addProperty("emptyTimeoutOnRevert"   , "Zone.emptyTimeoutOnRevert"   , EmptyTimeoutOnRevert.class);
            addProperty("emptyTimeoutOnChangeAndEmpty" , "Zone.emptyTimeoutOnChangeAndEmpty" , EmptyTimeoutOnChangeAndEmpty.class);
            addProperty("emptyTimeoutOnRevertAndEmpty" , "Zone.emptyTimeoutOnRevertAndEmpty" , EmptyTimeoutOnRevertAndEmpty.class);
        }

        // Same gate and setup as the synoptic entry of WsmConfigBeanPanel, using a hand-built
        // descriptor rather than the three-argument addProperty.
        if (VisibilityUtils.hasViewRight((short) 53)) {
            AxsPropertyDescriptor synopticDescriptor = createPropertyDescriptor("synopticId");
            synopticDescriptor.setPropertyEditorClass(SynopticComboEditor.class);
            synopticDescriptor.setDisplayName("synoptic");
            addProperty(synopticDescriptor);
        }

    }

    @Override
    protected void addAdditionalProperties() {
        // The set-zone-size feature is added only if the right holds when the additional
        // properties are built.
        if (hasRightSetZoneSize()) {
            addFeature("setZoneSize", "Zone.setZoneSize", CommandSetZoneSizeEditor.class);
        }
    }

    /**
     * Appends "setZoneSize" to RightUtils.commandPrefix() and passes that name with code 2 to the
     * service manager's hasRight. For example, a prefix of "cmd." gives the name
     * "cmd.setZoneSize".
     */
    public static boolean hasRightSetZoneSize(){
        String right = RightUtils.commandPrefix() + "setZoneSize";
        return ServiceManager.instance().hasRight((short) 2, right);
    }

}
