/*
 * Orders card formats by name, ignoring case; String.valueOf turns a null name into the text
 * "null" instead of throwing.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.wsm.beans.CardFormatBean;

import java.util.Comparator;

class BiometricAppFramePanelClosure4 implements Comparator<CardFormatBean> {

	final BiometricAppFramePanel panel;

	BiometricAppFramePanelClosure4(BiometricAppFramePanel panel) {
		this.panel = panel;
	}

	public int compare(CardFormatBean o1, CardFormatBean o2) {
		return String.valueOf(o1.getName()).compareToIgnoreCase(String.valueOf(o2.getName()));
	}
}
