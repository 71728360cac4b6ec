/*
 * Company combo that validates in two steps: the inherited required-value check, then
 * PropertyEditorUtils.checkPrimaryCompanyRemovalValidity on this editor. Its descriptor list is
 * always sorted, either by description or by the default order.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditorUtils;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

import java.rmi.RemoteException;

/**
 * Combo delle aziende primarie; verifica che la rimozione dell'azienda primaria sia valida
 */
public class PrimaryCompanyComboEditor extends CompanyRequiredComboEditor {

	/**
	 * Returns false; when the value is missing, checkValidity reports it with its own error dialog
	 * instead.
	 */
	public boolean showMissingOnInvalid() {
		return false;
	}
	
	/**
	 * Check sulla validita' del valore
	 * @throws FormException
	 */
	public boolean checkValidity() throws FormException
	{
		// When the inherited check fails, an error dialog names the property by its display name
		// and the removal check is skipped. Only a passing value reaches
		// checkPrimaryCompanyRemovalValidity, whose result becomes the final answer.
		if (!super.checkValidity())
		{
			AxsDialogs.errorDialog(getParent(), ResourceManager.getString("Dialog.error.missingPropertyValue", new Object[]{getProperty().getDisplayName()}));
			return false;
		}
		return PropertyEditorUtils.checkPrimaryCompanyRemovalValidity(this);	
				
	}

	protected int getPreferredWidth() {
		return 300;
	}
	
	protected Object []getDescriptors() throws RemoteException {
		// isDescriptionOrdered picks which sort is used: toSortedArrayWithDesc when it is true,
		// toSortedArray otherwise.
		return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc( getCollection() ) : GuiUtils.toSortedArray( getCollection() );
	}

}
