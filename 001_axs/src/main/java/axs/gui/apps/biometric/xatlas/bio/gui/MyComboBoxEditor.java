/*
 * Table cell editor that picks a card format from an AxsComboBox over the given formats, drawn
 * with BeanComboRenderer.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.gui.swing.AxsComboBox;
import axs.gui.util.renderer.BeanComboRenderer;
import axs.wsm.beans.CardFormatBean;

import javax.swing.DefaultCellEditor;

class MyComboBoxEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	final BiometricAppFramePanel panel;

	MyComboBoxEditor(BiometricAppFramePanel panel, CardFormatBean[] cardFormats) {
		super(new AxsComboBox(cardFormats));
		this.panel = panel;
		((AxsComboBox) getComponent()).setRenderer(new BeanComboRenderer());
	}
}
