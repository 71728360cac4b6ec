package axs.gui.bean.editors.button;

import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.print.PrintUtils;
import axs.util.ExtDbType;
import axs.util.LockValidity;
import axs.wsm.beans.ExtCoreBean;

/**
 * An editor of object of class {@link LockValidity}.
 */
public class LockValiditySettingsEditor extends ExtDbTypeBasedEditor {

    private final String LOCK_VALIDITY_KO_ENTRY_START = "FMC.lock.validity.delta.max.hours.ko.on.entry.start";
    private final String LOCK_VALIDITY_KO_ENTRY_END = "FMC.lock.validity.delta.max.hours.ko.on.entry.end";
    private final String LOCK_VALIDITY_KO_EXIT_START = "FMC.lock.validity.delta.max.hours.ko.on.exit.start";
    private final String LOCK_VALIDITY_KO_EXIT_END = "FMC.lock.validity.delta.max.hours.ko.on.exit.end";
    private final String LOCK_VALIDITY_OK_ENTRY_START = "FMC.lock.validity.delta.max.hours.ok.on.entry.start";
    private final String LOCK_VALIDITY_OK_ENTRY_END = "FMC.lock.validity.delta.max.hours.ok.on.entry.end";
    private final String LOCK_VALIDITY_OK_EXIT_START = "FMC.lock.validity.delta.max.hours.ok.on.exit.start";
    private final String LOCK_VALIDITY_OK_EXIT_END = "FMC.lock.validity.delta.max.hours.ok.on.exit.end";

    private final LockValidity value = new LockValidity();

    /**
     * Create the single int editors and adds them.
     */
    @Override
    protected void addEditors() {
        add(new Value(true, true, true), LOCK_VALIDITY_KO_ENTRY_START, "deltaMaxHoursKoOnEntryStart");
        add(new Value(true, true, false), LOCK_VALIDITY_KO_ENTRY_END, "deltaMaxHoursKoOnEntryEnd");
        add(new Value(true, false, true), LOCK_VALIDITY_KO_EXIT_START, "deltaMaxHoursKoOnExitStart");
        add(new Value(true, false, false), LOCK_VALIDITY_KO_EXIT_END, "deltaMaxHoursKoOnExitEnd");
        add(new Value(false, true, true), LOCK_VALIDITY_OK_ENTRY_START, "deltaMaxHoursOkOnEntryStart");
        add(new Value(false, true, false), LOCK_VALIDITY_OK_ENTRY_END, "deltaMaxHoursOkOnEntryEnd");
        add(new Value(false, false, true), LOCK_VALIDITY_OK_EXIT_START, "deltaMaxHoursOkOnExitStart");
        add(new Value(false, false, false), LOCK_VALIDITY_OK_EXIT_END, "deltaMaxHoursOkOnExitEnd");
    }

    /**
     * Maps the keys with values.
     *
     * {@inheritDoc }
     */
    @Override
    public String print(ExtCoreBean bean, Object object) {
        if (! (object instanceof LockValidity)) {
            return super.print(bean, object);
        }

        final LockValidity validity = (LockValidity) object;
        final StringBuffer buffer = new StringBuffer();

        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_KO_ENTRY_START), validity.getDeltaMaxHoursKoOnEntryStart());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_KO_ENTRY_END), validity.getDeltaMaxHoursKoOnEntryEnd());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_KO_EXIT_START), validity.getDeltaMaxHoursKoOnExitStart());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_KO_EXIT_END), validity.getDeltaMaxHoursKoOnExitEnd());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_OK_ENTRY_START), validity.getDeltaMaxHoursOkOnEntryStart());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_OK_ENTRY_END), validity.getDeltaMaxHoursOkOnEntryEnd());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_OK_EXIT_START), validity.getDeltaMaxHoursOkOnExitStart());
        PrintUtils.add(buffer, ResourceManager.getString(LOCK_VALIDITY_OK_EXIT_END), validity.getDeltaMaxHoursOkOnExitEnd());

        PrintUtils.removeLastChar(buffer);

        return buffer.toString().trim();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    protected ExtDbType getExtDbType() {
        return value;
    }

    class Value extends SpinnerEditor {

        /**
         * Specify if it should set the <b>Ko</b> or the <b>Ok</b> hours.
         */
        private final boolean ko;

        /**
         * Specify if it should set the hours of entry or exit.
         */
        private final boolean entry;

        /**
         * Specify if it should set the starting or ending hours.
         */
        private final boolean start;

        /**
         * Creates an instance of the internal class {@link Value}
         * @param ko <code>true</code> if it's setting the <b>Ko</b> hours,
         * <code>false</code> if it's setting the <b>Ok</b> hours.
         * @param entry <code>true</code> if it's setting the <b>Entry</b> hours,
         * <code>false</code> if it's setting the <b>Exit</b> hours.
         * @param start <code>true</code> if it's setting the <b>Start</b> hours,
         * <code>false</code> if it's setting the <b>End</b> hours.
         * @see LockValidity#getHours(boolean, boolean, boolean) 
         * @see LockValidity#setHours(int, boolean, boolean, boolean) 
         */
        Value(boolean ko, boolean entry, boolean start) {
            this.ko = ko;
            this.entry = entry;
            this.start = start;
        }

        /**
         * Sets the hours into the editor by looking at the {@link #ko},
         * {@link #entry} and {@link #start} parameters.
         */
        @Override
        public void onSet() {
            setValue(value.getHours(ko, entry, start));
        }

        /**
         * Stores the hours by looking at the {@link #ko}, {@link #entry}
         * and {@link #start} parameters.
         */
        @Override
        public void onGet() {
            value.setHours(((Number) getValue()).intValue(), ko, entry, start);
        }

        /**
         * {@inheritDoc }
         */
        @Override
        public int getMinValue() {
            return 0;
        }

        /**
         * {@inheritDoc }
         */
        @Override
        public int getMaxValue() {
            return 99;
        }
    }
}
