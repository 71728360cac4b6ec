/*
 * Edits a `ConnectionLogicSettings` object by tying five checkboxes to flag indexes 0–4 and two
 * time-field editors to time-field indexes 0–1 of one shared instance. Each child's `onSet` copies
 * its slot into its widget, and `onGet` writes the widget back into the slot. The inherited
 * `setValue` copies incoming settings into this instance, and `getValue` returns this same
 * instance.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.TimeFieldEditor;
import axs.util.ConnectionLogicSettings;
import axs.util.ExtDbType;
import axs.util.TimeField;

public class ConnectionLogicSettingsEditor extends ExtDbTypeBasedEditor {

    /**
     * `getExtDbType` hands out this object itself, so the value a caller receives is the editor's
     * live state.
     */
    private final ConnectionLogicSettings value = new ConnectionLogicSettings();

    private static final boolean COMPLETE = true;

    @Override
    protected void addEditors() {

        // The integer must match the flag's position in `ConnectionLogicSettings`. The two strings
        // are a label resource key and a getter name.
        add(new BooleanValue(value, 0),
                "FMC.connectionLogicSettings.enabled", "isEnabled");

        // `COMPLETE` is the constant true, so all seven children are registered. If it were false,
        // only the enabled flag would be registered.
        if (COMPLETE) {
            add(new BooleanValue(value, 1),
                    "FMC.connectionLogicSettings.checkEvents", "isCheckEvents");
            add(new BooleanValue(value, 2),
                    "FMC.connectionLogicSettings.checkAlarms", "isCheckAlarms");
            add(new BooleanValue(value, 3),
                    "FMC.connectionLogicSettings.checkTransactions",
                    "isCheckTransactions");
            add(new BooleanValue(value, 4),
                    "FMC.connectionLogicSettings.waitForDataSendComplete",
                    "isWaitForDataSendComplete");
            add(new TimeFieldEditorExtended(value, 0),
                    "FMC.connectionLogicSettings.dataTimeoutOnConnected",
                    "getDataTimeoutOnConnected");
            add(new TimeFieldEditorExtended(value, 1),
                    "FMC.connectionLogicSettings.dataTimeoutOnUnconnected",
                    "getDataTimeoutOnUnconnected");
        }
    }

    @Override
    protected ExtDbType getExtDbType() {
        return value;
    }

    /**
     * Binds one time-field slot of the shared settings to a `TimeFieldEditor`.
     */
    class TimeFieldEditorExtended extends TimeFieldEditor {

        private final ConnectionLogicSettings value;
        private final int index;

        TimeFieldEditorExtended(ConnectionLogicSettings value, int index) {
            this.value = value;
            this.index = index;
        }

        @Override
        public void onSet() {
            setValue(value.getTimeField(index));
        }

        @Override
        public void onGet() {
            // The cast requires `getValue` to return a `TimeField`; any other type throws
            // `ClassCastException`.
            value.
                    setTimeField((TimeField) getValue(), index);
        }
    }

    /**
     * Binds one boolean flag slot of the shared settings to a checkbox.
     */
    class BooleanValue extends CheckBoxEditor {

        private final ConnectionLogicSettings value;
        private final int index;

        BooleanValue(ConnectionLogicSettings value, int index) {
            this.value = value;
            this.index = index;
        }

        @Override
        public void onSet() {
            getCheckbox().setSelected(value.getFlag(index));
        }

        @Override
        public void onGet() {
            value.setFlag(getCheckbox().
                    isSelected(), index);
        }
    }

}
