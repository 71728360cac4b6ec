package axs.gui.bean.editors;

import axs.gui.bean.editors.combo.PrimaryCompanyComboEditor;
import axs.gui.bean.editors.varied.ExtCompanyReferenceEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JOptionPane;

/**
 * Checks and refreshes shared by several property editors.
 */
public final class PropertyEditorUtils
{
	/** the properties of the anti-passback controls of a device */
	public static final String[] APB_PROPERTIES = new String[] { "apbGroupId" };

	private PropertyEditorUtils()
	{
	}

	/**
	 * Enables the anti-passback controls of the device only when they apply to its link.
	 */
	public static void refreshApbControls(PropertyEditor editor, boolean enabled)
	{
		for (String property : APB_PROPERTIES)
		{
			editor.setEnabled(property, enabled);
		}
	}

	/**
	 * Asks the operator to confirm the change of the primary company of a stored object.
	 * @return true if the company is unchanged or the operator confirms its removal
	 */
	public static boolean checkPrimaryCompanyRemovalValidity(PrimaryCompanyComboEditor editor)
	{
		Object stored = readStoredValue(editor);
		Object value = editor.getValue();
		if (stored == null || isEmptyId(stored) || stored.equals(value))
		{
			return true;
		}
		return editor.dialogYesNo(ResourceManager.getString("Dialog.question.removePrimaryCompany")) == JOptionPane.YES_OPTION;
	}

	/**
	 * Asks the operator to confirm the removal of company references from a stored object.
	 * @return true if no company has been removed or the operator confirms their removal
	 */
	public static boolean checkCompanyReferenceRemovalValidity(ExtCompanyReferenceEditor editor)
	{
		Object stored = readStoredValue(editor);
		if (!(stored instanceof int[]))
		{
			return true;
		}
		int[] assigned = editor.getCompanyIds();
		int[] current = assigned == null ? new int[0] : assigned.clone();
		Arrays.sort(current);
		for (int id : (int[]) stored)
		{
			if (Arrays.binarySearch(current, id) < 0)
			{
				return editor.dialogYesNo(ResourceManager.getString("Dialog.question.removeCompanyReference")) == JOptionPane.YES_OPTION;
			}
		}
		return true;
	}

	private static boolean isEmptyId(Object id)
	{
		return id instanceof Number && ((Number) id).intValue() == 0;
	}

	/**
	 * Reads the value of the editor property from the bean shown by the viewer, null for a new bean.
	 */
	private static Object readStoredValue(PropertyEditor editor)
	{
		ExtCoreBean bean = editor.getBean();
		if (bean == null || BeanUtils.isNew(bean) || !(editor.getProperty() instanceof PropertyDescriptor))
		{
			return null;
		}
		Method read = ((PropertyDescriptor) editor.getProperty()).getReadMethod();
		if (read == null)
		{
			return null;
		}
		try
		{
			return read.invoke(bean);
		}
		catch (Exception e)
		{
			GuiLogger.printEx(e);
			return null;
		}
	}
}
