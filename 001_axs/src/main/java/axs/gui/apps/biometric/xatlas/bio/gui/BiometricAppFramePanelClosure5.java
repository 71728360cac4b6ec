/*
 * Orders station devices by name, ignoring case; a null name sorts as the text "null" rather than
 * raising an exception.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.wsm.beans.StationDeviceBean;

import java.util.Comparator;

class BiometricAppFramePanelClosure5 implements Comparator<StationDeviceBean> {

	final BiometricAppFramePanel panel;

	BiometricAppFramePanelClosure5(BiometricAppFramePanel panel) {
		this.panel = panel;
	}

	public int compare(StationDeviceBean o1, StationDeviceBean o2) {
		return String.valueOf(o1.getName()).compareToIgnoreCase(String.valueOf(o2.getName()));
	}
}
