/*
 * Mouse listener that, on a left-button double click, opens the bean of a ReadonlyBeanTextField in
 * a viewer window.
 */
package axs.gui.components.varied;

import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.BeanManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Opens the bean of the field in a viewer window on double click.
 */
class ReadonlyBeanTextFieldClosure extends MouseAdapter {

	final ReadonlyBeanTextField field;

	ReadonlyBeanTextFieldClosure(ReadonlyBeanTextField field) {
		this.field = field;
	}

	public void mouseClicked(MouseEvent e) {
		// Single clicks and other buttons are ignored, but any click count of 2 or more passes, so
		// a triple click opens the viewer again.
		if (e.getClickCount() < 2 || !SwingUtilities.isLeftMouseButton(e))
			return;
		BaseDescriptor bean = ReadonlyBeanTextField.access$000(field);
		// A field with no bean has nothing to show.
		if (bean == null)
			return;
		try {
			PropertiesViewer viewer = BeanManager.getViewer(bean, true);
			viewer.getComponent().setVisible(true);
		}
		catch (Exception ex) {
			// Any failure to build or show the viewer is handed to BeanManager.errorOpeningViewer
			// instead of leaving the handler.
			BeanManager.errorOpeningViewer(ex);
		}
	}
}
