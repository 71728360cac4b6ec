/*
 * Edits five buffer-overlying flags as a boolean array, using resource keys as labels. Printing
 * writes each flag next to its localized label, in the same order as `getLabels`.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

public class DegradedOperatingEditor extends BooleanArrayEditor {
    
    private final String TRANSITS_OVERLYING_STRING = "FMC.transitsBufferOverlying";
    private final String EVENTS_OVERLYING_STRING = "FMC.eventsBufferOverlying";
    private final String ALARMS_OVERLYING_STRING = "FMC.alarmsBufferOverlying";
    private final String PRINT_JOB_OVERLYING_STRING = "FMC.printjobBufferOverlying";
    private final String NOTIFICATION_OVERLYING_STRING = "FMC.notificationBufferOverlying";
    
    @Override
    protected String[] getLabels() {
        return new String[] {
            TRANSITS_OVERLYING_STRING,
            EVENTS_OVERLYING_STRING,
            ALARMS_OVERLYING_STRING,
            PRINT_JOB_OVERLYING_STRING,
            NOTIFICATION_OVERLYING_STRING,
        };
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Values that are not a `boolean[]` are passed to the base class unchanged.
        if (!(value instanceof boolean[])) {
            return super.print(bean, value);
        }

        // Indexes 0–4 follow the label order. An array with fewer than five entries throws
        // `ArrayIndexOutOfBoundsException`.
        boolean[] array = (boolean[]) value;
        StringBuffer buf = new StringBuffer();
        PrintUtils.add(buf, ResourceManager.getString(TRANSITS_OVERLYING_STRING), array[0]);
        PrintUtils.add(buf, ResourceManager.getString(EVENTS_OVERLYING_STRING), array[1]);
        PrintUtils.add(buf, ResourceManager.getString(ALARMS_OVERLYING_STRING), array[2]);
        PrintUtils.add(buf, ResourceManager.getString(PRINT_JOB_OVERLYING_STRING), array[3]);
        PrintUtils.add(buf, ResourceManager.getString(NOTIFICATION_OVERLYING_STRING), array[4]);
        // Removes the separator left after the fifth entry.
        PrintUtils.removeLastChar(buf);

        return buf.toString().trim();
    }
}
