/*
 * Combo editor listing mail-model descriptors of category MAIL_MODEL_EVENT_REACTION. Its enabled
 * state follows a sibling emailModelEnabled checkbox rather than what callers request.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.BeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.FileArchiveCategory;
import axs.wsm.data.query.FileArchiveFilter;

import java.rmi.RemoteException;

import javax.swing.JCheckBox;

public class ModelMailReactionEditor extends BeanComboEditor
{
	/**
	 * Last state read from the checkbox; it starts true, so without a checkbox the editor stays
	 * enabled.
	 */
	private boolean isEnabled = true;

	public void setEnabled(JCheckBox isMailModelEnabled)
	{
		// A null checkbox keeps the previous state.
		if(isMailModelEnabled != null )
		{
			isEnabled = isMailModelEnabled.isSelected();
		}
		super.setEnabled(isEnabled);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// The argument is ignored and the stored checkbox state is reapplied, so generic enable
		// calls cannot override it.
		super.setEnabled(isEnabled);
	}

	@Override
	public void build()
	{
		super.build();

		// Runs only when the composite has an emailModelEnabled editor; its component must be a
		// JCheckBox and its value a Boolean, or the casts throw. The local isEnabled shadows the
		// field and sets only the label.
		if(getEditor("emailModelEnabled") != null)
		{
			setEnabled((JCheckBox) getEditor("emailModelEnabled").getComponentEditor() );
			boolean isEnabled =  ((Boolean) (getEditor("emailModelEnabled").getValue()) ).booleanValue();
			getPropertyLabel().setEnabled(isEnabled);
		}
	}

	@Override
	protected Object[] getComboValues()
	{
		try
		{
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.MAIL_MODEL_EVENT_REACTION);
			return GuiUtils.toArrayWithNone(ServiceManager.instance().readDescriptor((short) 161, filter));
		}
		catch (RemoteException e)
		{
			GuiLogger.printEx(e);
			return null;
		}
	}

	@Override
	protected short getComboBeanType()
	{
		return 161;
	}

	@Override
	protected int getPreferredWidth()
	{
		return 300;
	}
}
