/*
 * Contractor combo whose choices depend on the form. getCollection queries contractors that belong
 * to the companies currently picked in the sibling "companies" editor, have no contractor of their
 * own and are not the edited bean. companyChanged rebuilds the list when those companies change
 * and restores the earlier selection.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.ContractorFilter;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class ContractorComboEditor extends WithDescriptionOrderBeanComboEditor
{

	@SuppressWarnings("unchecked")
	protected Collection getCollection()	throws RemoteException
	{
		ContractorFilter filter = new ContractorFilter();

		/* filter on CompanyCombo */
		try
		{
			// Any exception in this block, such as a null companies value or a remote error, makes
			// the method return null instead of throwing.
			int[] companies = (int[]) getEditor("companies").getValue();

			Integer[] values = new Integer[companies.length];
			for(int i=0; i<companies.length; i++)
				values[i] = new Integer(companies[i]);
			filter.setCompanies(values);	

			/* filter by null contractor and not self reference */
			filter.setContractor(0);
			// The bean's own id is passed as self reference, so the query can leave the edited
			// contractor out.
			filter.setSelfReference(getBean().getId());

			return ServiceManager.instance().readDescriptor((short) 12, filter);
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	
	public void companyChanged()
	{
		Object value = getValue();
		combo.setModel(new DefaultComboBoxModel(getComboValues()));

		// The internal-change flag wraps setValue so that restoring the old selection is not
		// treated as a user edit; if the old value is no longer listed, setValue may log a
		// warning.
		setInternalChange(true);
		setValue(value);
		setInternalChange(false);
	}

	@SuppressWarnings("unchecked")
	protected Object[]	getDescriptors() throws RemoteException
	{
		if(isDescriptionOrdered())
			return GuiUtils.toArrayNoneWithDesc(getCollection());
		else
			return GuiUtils.toArrayWithNone(getCollection());
	}

	protected short	getComboBeanType()
	{
		return 12;
	}
	
	protected int getPreferredWidth() {
		return 300;
	}
}
