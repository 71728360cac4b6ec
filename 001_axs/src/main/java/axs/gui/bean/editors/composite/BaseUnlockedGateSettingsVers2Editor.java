/*
 * Builds the property editors for a Vers2 unlocked gate and tags each one with the TmcGateFeature
 * it belongs to. Whenever the editors are enabled, the inherited gateType and the bean type select
 * a feature set, and every tagged component is shown only if its feature is in that set. newValue
 * stamps the current gateType onto new IGateSettings values. The neomax spinner feeds its count
 * into the gate-links editor so the list of I/O ports follows it. Subclasses call baseAddEditors,
 * or baseAddEditorsForXio when there is no neomax spinner, from their own addEditors.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.TransitCompletedComboEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.varied.IGateLinksEditor;
import axs.object.beans.IGateSettings;
import axs.object.beans.UnlockedGateConstants;
import axs.object.beans.UnlockedGateSettingsVers2;
import axs.wsm.beans.TmcGateFeature;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ListMultimap;

import java.util.List;

import javax.swing.event.ChangeEvent;

public abstract class BaseUnlockedGateSettingsVers2Editor<P extends PropertyEditor & IGateLinksEditor> extends UnlockedGateSettingsEditor<P> implements UnlockedGateConstants {

    /**
     * Groups the added components by feature. One feature can hold several components, as TIMEOUT
     * does with four, so setEditorsEnabled shows or hides them together.
     */
    private ListMultimap<TmcGateFeature, ExtComponent> featureEditors = ArrayListMultimap.create();

    /**
     * Kept apart so its label can be swapped by gate type. It stays null until baseAddEditors
     * runs.
     */
    private ExtComponent state1Edit;

    public BaseUnlockedGateSettingsVers2Editor() {
        setCompositeType(UnlockedGateSettingsVers2.class);
    }

    protected final void baseAddEditors(int maxNumNeomax) {
        baseAddEditors(maxNumNeomax, true);
    }

    /**
     * Same layout but with no neomax spinner. The 0 maximum is never used, because addNeomax is
     * false.
     */
    protected void baseAddEditorsForXio() {
        baseAddEditors(0, false);
    }

    /**
     * Add order is display order. The gate-links editor itself is not tagged with a feature, so
     * its visibility is never changed here.
     */
    private final void baseAddEditors(int maxNumNeomax, boolean addNeomax) {

        addFeature(TmcGateFeature.TRANSIT_COMPLETION, new TransitCompletedComboEditor(), "X1Gate.transitCompleted", "transitCompleted");

        if (addNeomax) {
            // The spinner ranges from 0 to maxNumNeomax and holds gateLinks, so it can reload that
            // editor's ports when its value changes.
            addFeature(TmcGateFeature.NEOMAX, new NumNeomaxSpinnerEditor(gateLinks, maxNumNeomax), "X1Gate.numNeomax", "numNeomax");
        }

        // da aggiungere dopo il numero neomax (i neomax stessi non sono aggiunti)
        add(gateLinks, getGateLinksLabel(), "ioIdsArray");

        // The relay activation time is limited to 2 through 255.
        addFeature(TmcGateFeature.RELAY, getSpinner(2, 255), "X1Gate.relay.activation.time", "relayActivation");

        addFeature(TmcGateFeature.ENABLING, new CheckBoxEditor(), "X1Gate.enabled", "gateEnabled");

        addFeature(TmcGateFeature.EMERGENCY, new CheckBoxEditor(), "X1Gate.disableEmergencyUnlock", "disableEmergencyUnlock");

        // h) Timeout sbarra
        addFeature(TmcGateFeature.TIMEOUT, getSpinner(0, 1000000), "X1Gate.openTimeout", "timeOutOpen");
        // All four timeout spinners share the TIMEOUT key and the range 0 to 1000000, so the
        // feature set shows or hides them as one group.
        addFeature(TmcGateFeature.TIMEOUT, getSpinner(0, 1000000), "X1Gate.closeTimeout", "timeOutClose");
        addFeature(TmcGateFeature.TIMEOUT, getSpinner(0, 1000000), "X1Gate.openTimeExt", "timeOutOpenExtended");
        addFeature(TmcGateFeature.TIMEOUT, getSpinner(0, 1000000), "X1Gate.closeTimeExt", "timeOutCloseExtended");

        // i) Configurazione segnale stato
        state1Edit = addFeature(TmcGateFeature.STATE1, new CheckBoxEditor(), "X1Gate.state1", "gateState1");
        addFeature(TmcGateFeature.STATE2, new CheckBoxEditor(), "X1Gate.state2", "gateState2");

    }

    protected MinMaxSpinnerEditor getSpinner(int min, int max) {
        return new MinMaxSpinnerEditor(min, max);
    }

    /**
     * Adds the editor through the composite, then records the returned component under its feature
     * so setEditorsEnabled can toggle it.
     */
    private ExtComponent addFeature(TmcGateFeature feature, PropertyEditor editor, String labelKey, String property) {
        ExtComponent component = add(editor, labelKey, property);
        featureEditors.put(feature, component);
        return component;
    }

    /**
     * Adds the editor without a feature tag. If listToFill is not null, the component is also
     * appended to that list, which lets the caller manage a group of its own. A null list means
     * the component is only added.
     */
    protected void addComponent(PropertyEditor editor, String labelKey, String property,
                                List<ExtComponent> listToFill) {

        ExtComponent component = add(editor, labelKey, property);

        if (listToFill == null) {
            return;
        }

        listToFill.add(component);
    }

    protected String getGateLinksLabel() {
        return "X1Gate.ioIdsArray";
    }

    @Override
    protected Object newValue() {
        // The gate type is set only when the new value implements IGateSettings. Any other value
        // is returned unchanged.
        Object val =  super.newValue();
        if (val instanceof IGateSettings) {
            ((IGateSettings) val).setGateType(gateType);
        }
        return val;
    }

    @Override
    protected void setEditorsEnabled() {

        super.setEditorsEnabled();

        // The feature set depends on both the bean type and the current gateType. So this must run
        // again after gateType changes for visibility to stay correct.
        ImmutableSet<TmcGateFeature> features = TmcGateFeature.getFeatures(getBeanType(), gateType);

        for (TmcGateFeature feature : featureEditors.keySet()) {
            boolean visible = features.contains(feature);
            for (ExtComponent component : featureEditors.get(feature)) {
                component.setVisible(visible);
            }
        }

        // Null before baseAddEditors has run. When gateType is 4 the label key becomes
        // SecurityX1Gate.state1, and for any other type it is X1Gate.state1.
        if (state1Edit != null) {
            if (gateType == 4) {
                state1Edit.setLabel("SecurityX1Gate.state1");
            } else {
                state1Edit.setLabel("X1Gate.state1");
            }
        }

    }

    /**
     * Gate type 6 forces true whatever the default is. For example, gateType 6 with default false
     * gives true, while gateType 3 with default false gives false.
     */
    protected boolean getSpeficVisible(boolean defaultValue) {
        if (gateType == 6) {
            return true;
        }
        return defaultValue;
    }

    /**
     * The neomax count spinner, which pushes each new value into the linked I/O editor.
     */
    private class NumNeomaxSpinnerEditor extends MinMaxSpinnerEditor {

        private final P ioEditor;

        public NumNeomaxSpinnerEditor(P ioEditor, int maxNumNeomax) {
            super(0, maxNumNeomax);
            this.ioEditor = ioEditor;
        }

        @Override
        public void stateChanged(ChangeEvent ce) {
            super.stateChanged(ce);
            // Reads the value as an Integer. With a count of 2, loadIoPorts(2) is called on the
            // gate-links editor.
            int numNeomax = ((Integer) getValue()).intValue();
            ioEditor.loadIoPorts(numNeomax);
        }
    }
}
