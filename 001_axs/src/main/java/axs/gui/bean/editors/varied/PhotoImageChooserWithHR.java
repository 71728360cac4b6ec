package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

/**
 * The photo chooser of a visitable user when the subjects are managed: the photo date tells
 * when the photo was acquired, as the human resources office requires, and the photo is shown
 * only while the subject management ("hrEnabled") is on for the user.
 */
class PhotoImageChooserWithHR extends PhotoImageChooser {
	private static final long serialVersionUID = 1L;

	PhotoImageChooserWithHR(PhotoEditor editor) {
		super(editor);
		getDateText().setToolTipText(ResourceManager.getString("User.PhotoEditor.acquisitionDate"));
	}

	@Override
	public void setEnabled(boolean enabled) {
		PropertyEditor hr = PhotoEditor.access$200(editor, "hrEnabled");
		super.setEnabled(enabled && (hr == null || !Boolean.FALSE.equals(hr.getValue())));
	}
}
