/*
 * Orders station devices by name without regard to case. A null name compares as an empty string,
 * so it sorts before any named device.
 */
package axs.gui.util.biometric;

import axs.wsm.beans.StationDeviceBean;

import java.util.Comparator;

class BiometricGuiUtilsClosure implements Comparator<StationDeviceBean> {

    public int compare(StationDeviceBean b1, StationDeviceBean b2) {
        String n1 = b1.getName() != null ? b1.getName() : "";
        String n2 = b2.getName() != null ? b2.getName() : "";
        return n1.compareToIgnoreCase(n2);
    }
}
