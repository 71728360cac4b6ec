package axs.gui.components.viewers;

import axs.gui.components.dialogs.BeanSaverDialog;

/**
 * Dialog asking where to save the bean of the viewer as a template.
 */
class PropertiesViewerClosure2 extends BeanSaverDialog {

	private static final long serialVersionUID = 1L;

	final PropertiesViewer viewer;

	PropertiesViewerClosure2(PropertiesViewer viewer, short type) {
		super(type);
		this.viewer = viewer;
		setLocationRelativeTo(viewer.getParent());
	}
}
