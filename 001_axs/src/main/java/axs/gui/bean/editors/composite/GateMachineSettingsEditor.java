/*
 * Shows a different settings pane for each gate typology inside a bordered card pane. Cards are
 * keyed by typology code as Byte: 42 barrier, 39 door or turnstile, 44 security booth, 45 generic
 * bidirectional, and an EmptyComponentEditor is registered under a null key. Before each setValue
 * and print, the card is chosen from the bean's typology. A listener built by
 * GateMachineSettingsEditorClosure is attached to the sibling "typology" editor in armExtra and
 * detached in destroyExtra.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.gate.DoorOrTurnstileSettings;
import axs.db.types.gate.VehicleBarrierSettings;
import axs.db.types.gate.VehicleGenericBidiSettings;
import axs.db.types.gate.VehicleSecurityBoothSettings;
import axs.gui.bean.editors.EmptyComponentEditor;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.text.GateTimeEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtGateBean;

import java.beans.PropertyChangeListener;

/**
 * Editor per le impostazioni della macchina del varco.
 */
public class GateMachineSettingsEditor extends CardPaneEditor {
    /**
     * Created once per instance, so destroyExtra removes the same object armExtra added.
     */
    private final PropertyChangeListener typologyListener = new GateMachineSettingsEditorClosure(this);

    public GateMachineSettingsEditor() {
        setWithBorder(true);
    }

    /**
     * Selects the card before super.setValue so the value reaches the pane for the current
     * typology; with no bean the selected card is left as it was.
     */
    @Override
    public void setValue(Object value) {
        ExtGateBean bean = (ExtGateBean) getBean();
        if (bean != null) {
            showComponent(bean.getTypology());
        }
        super.setValue(value);
    }

    @Override
    protected void armExtra() {
        super.armExtra();

        // When no "typology" editor is found, no listener is attached; destroyExtra makes the same
        // lookup and skips removal in that case.
        PropertyEditor editor = getEditor("typology");
        if (editor != null) {
            editor.addPropertyChangeListener(typologyListener, "value");
        }
    }

    @Override
    protected void destroyExtra() {
        PropertyEditor editor = getEditor("typology");
        if (editor != null) {
            editor.removePropertyChangeListener(typologyListener, "value");
        }

        super.destroyExtra();
    }

    @Override
    protected void addEditors() {
        add(new Byte((byte) 42), new VehicleBarrierEditor());
        add(new Byte((byte) 39), new DoorOrTurnstileEditor());
        add(new Byte((byte) 44), new VehicleSecurityBoothEditor());
        add(new Byte((byte) 45), new VehicleGenericBidiEditor());

        // Default
        add(null, new EmptyComponentEditor(ResourceManager.getString("Gate.gms.empty")));
    }

    @Override
    public String print(ExtCoreBean bean, Object currentValue) {
        // Builds the cards first, because print can be called before the editor has been set up
        // and showComponent needs the cards to exist.
        addEditorsOnce();

        ExtGateBean gateBean = (ExtGateBean) bean;
        if (gateBean != null) {
            // The card follows the bean passed to print, not getBean(); a null bean leaves the
            // current card selected.
            showComponent(gateBean.getTypology());
        }

        return super.print(bean, currentValue);
    }

    private static class VehicleGenericBidiEditor extends DefaultCompositeEditor {
        /**
         * Two checkboxes for the presence-as-transit options plus a time editor for
         * presenceTimeout.
         */
        public VehicleGenericBidiEditor() {
            setCompositeType(VehicleGenericBidiSettings.class);
        }

        @Override
        protected void addEditors() {
            add(new CheckBoxEditor(), "Gate.gms.vehicleGenericBidi.entryPresenceAsExitTransit", "entryPresenceAsExitTransit");
            add(new CheckBoxEditor(), "Gate.gms.vehicleGenericBidi.exitPresenceAsEntryTransit", "exitPresenceAsEntryTransit");

            add(new GateTimeEditor(), "Gate.gms.vehicleGenericBidi.presenceTimeout", "presenceTimeout");
        }
    }

    private static class VehicleSecurityBoothEditor extends DefaultCompositeEditor {
        /**
         * Only one field here: the approach time, edited with GateTimeEditor.
         */
        public VehicleSecurityBoothEditor() {
            setCompositeType(VehicleSecurityBoothSettings.class);
        }

        @Override
        protected void addEditors() {
            add(new GateTimeEditor(), "Gate.gms.vehicleSecurityBooth.approachTime", "approachTime");
        }
    }

    private static class DoorOrTurnstileEditor extends DefaultCompositeEditor {
        /**
         * Two checkboxes, for transitChaining and unmanagedOnRegularOutput.
         */
        public DoorOrTurnstileEditor() {
            setCompositeType(DoorOrTurnstileSettings.class);
        }

        @Override
        protected void addEditors() {
            add(new CheckBoxEditor(), "Gate.gms.doorOrTurnstile.transitChaining", "transitChaining");
            add(new CheckBoxEditor(), "Gate.gms.doorOrTurnstile.unmanagedOnRegularOutput", "unmanagedOnRegularOutput");
        }
    }

    private static class VehicleBarrierEditor extends DefaultCompositeEditor {
        public VehicleBarrierEditor() {
            setCompositeType(VehicleBarrierSettings.class);
        }

        @Override
        protected void addEditors() {
            // Both times use GateTimeEditor, the same editor used for the other gate time fields.
            add(new GateTimeEditor(), "Gate.gms.vehicleBarrier.closingTime", "closingTime");
            add(new GateTimeEditor(), "Gate.gms.vehicleBarrier.safetyTime", "safetyTime");

            // The "operation" combo offers three IdItems, ids 0, 1 and 2, labelled automatic,
            // semiautomatic and manual, with its width fixed at 300.
            add(new IdItemComboEditor() {
                @Override
                protected Object[] getComboValues() {
                	
                	return new IdItem [] {
                    		new IdItem(0, ResourceManager.getString("Gate.gms.vehicleBarrier.automatic")),
                    		new IdItem(1, ResourceManager.getString("Gate.gms.vehicleBarrier.semiautomatic")),
                    		new IdItem(2, ResourceManager.getString("Gate.gms.vehicleBarrier.manual"))
                	};
                }

                @Override
                protected int getPreferredWidth() {
                    return 300;
                }
            }, "Gate.gms.vehicleBarrier.operation", "operation");
        }
    }
}
