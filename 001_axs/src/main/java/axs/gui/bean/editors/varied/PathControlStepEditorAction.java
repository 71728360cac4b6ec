package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.image.ImageLoader;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** Tool bar action of the {@link PathControlStepEditor}: an icon with a tooltip. */
abstract class PathControlStepEditorAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	protected final PathControlStepEditor editor;

	PathControlStepEditorAction(PathControlStepEditor editor, String icon, String tooltipKey) {
		this.editor = editor;
		putValue(Action.SMALL_ICON, ImageLoader.getImage(icon));
		putValue(Action.SHORT_DESCRIPTION, ResourceManager.getString(tooltipKey));
		setEnabled(false);
	}

	/** The selected row of the step list, or -1. */
	protected int selectedRow() {
		return editor.getStepList().getSelectedRow();
	}
}
