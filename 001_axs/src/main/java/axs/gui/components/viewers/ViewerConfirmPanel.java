/*
 * Right-aligned panel whose save and cancel buttons call PropertiesViewer.saveChanges(false) and
 * cancelChanges. activate sets the buttons from whether the viewer is unsaved or fresh,
 * editStarted turns them on as soon as a property changes, and disactivate turns both off. Saving
 * also needs the user's add right for a fresh bean, or the modify right otherwise, as checked
 * through VisibilityUtils. After destroy, actionPerformed and activate return at once.
 */
package axs.gui.components.viewers;

import axs.gui.managers.ResourceManager;
import axs.gui.util.VisibilityUtils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Buttons at the bottom of a viewer that save or cancel the changes.
 */
public class ViewerConfirmPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private PropertiesViewer viewer;

	private final JButton saveButton;

	private final JButton cancelButton;

	public ViewerConfirmPanel(PropertiesViewer viewer) {
		super(new FlowLayout(FlowLayout.RIGHT));
		this.viewer = viewer;
		saveButton = new JButton(ResourceManager.getString("save"));
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		saveButton.addActionListener(this);
		cancelButton.addActionListener(this);
		add(saveButton);
		add(cancelButton);
		// The buttons start in the state the viewer is in at construction.
		activate();
	}

	public void actionPerformed(ActionEvent e) {
		if (viewer == null) {
			return;
		}
		if (e.getSource() == saveButton) {
			viewer.saveChanges(false);
		} else if (e.getSource() == cancelButton) {
			viewer.cancelChanges();
		}
	}

	/**
	 * Enables the buttons as the state of the viewer allows.
	 */
	public void activate() {
		if (viewer == null) {
			return;
		}
		// For example, a fresh viewer with no edits can have save enabled but never cancel,
		// because cancel follows only isUnsaved.
		boolean changed = viewer.isUnsaved() || viewer.isFresh();
		saveButton.setEnabled(changed && canSave());
		cancelButton.setEnabled(viewer.isUnsaved());
	}

	/**
	 * Disables the buttons while the viewer is busy.
	 */
	public void disactivate() {
		saveButton.setEnabled(false);
		cancelButton.setEnabled(false);
	}

	/**
	 * The user changed a property.
	 */
	public void editStarted() {
		// Cancel is enabled unconditionally here, while save still depends on the user's rights.
		saveButton.setEnabled(canSave());
		cancelButton.setEnabled(true);
	}

	private boolean canSave() {
		// For example, a fresh bean checks hasAddRight for its type, and a bean already saved
		// checks hasModifyRight.
		return viewer.isFresh()
			? VisibilityUtils.hasAddRight(viewer.getBeanType())
			: VisibilityUtils.hasModifyRight(viewer.getBeanType());
	}

	public void destroy() {
		saveButton.removeActionListener(this);
		cancelButton.removeActionListener(this);
		// Clearing the viewer makes the guards in actionPerformed and activate return early.
		viewer = null;
	}
}
