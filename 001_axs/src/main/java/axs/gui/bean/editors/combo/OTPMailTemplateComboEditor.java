/*
 * Lists file archive descriptors (bean type 161) filtered to the MAIL_MODEL_OTP category, plus a
 * none item. On a RemoteException it logs the error and returns null. The enabled state follows a
 * check box: setEnabled(CheckBoxEditor) records whether the box is selected, and
 * setEnabled(boolean) ignores its argument and reapplies that recorded flag.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.FileArchiveCategory;
import axs.wsm.data.query.FileArchiveFilter;

import java.rmi.RemoteException;
import java.util.Collection;

public class OTPMailTemplateComboEditor extends BeanComboEditor {

	/**
	 * Last check box state seen. It starts true, so the combo stays enabled until a check box is
	 * passed in.
	 */
	private boolean isEnabled = true;

	protected Object[] getComboValues() {
		try {
			FileArchiveFilter fileFilter = new FileArchiveFilter();
			fileFilter.setFileCategory(FileArchiveCategory.MAIL_MODEL_OTP);
			Collection archiveDescriptor = ServiceManager.instance()
					.readDescriptor((short) 161, fileFilter);
			return GuiUtils.toArrayWithNone(archiveDescriptor);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return null;
	}

	protected short getComboBeanType() {
		return 161;
	}

	@Override
	protected int getPreferredWidth() {
		return 300;
	}

	public void setEnabled(CheckBoxEditor control) {
		// A null control keeps the previous flag.
		if (control != null) {
			isEnabled = control.isSelected();
		}
		super.setEnabled(isEnabled);
	}

	/**
	 * The argument is ignored, so ordinary enable and disable calls cannot override the
	 * check-box-driven state.
	 */
	public void setEnabled(boolean val) {
		super.setEnabled(isEnabled);
	}
}
