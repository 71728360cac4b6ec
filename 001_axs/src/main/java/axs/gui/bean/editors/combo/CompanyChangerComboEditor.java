/*
 * Company combo that accepts ids missing from its list after building, by showing a bracketed "not
 * visible" placeholder descriptor. It lists a leading "none" entry and can report the external
 * companies of the selected company.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

public class CompanyChangerComboEditor extends UserCompanyComboEditor
{
	public void build()
	{
		super.build();
		super.allowUnknown();
	}

	protected Descriptor getUnknownDescriptor(int id)
	{
		Descriptor unkdescr = new Descriptor(id, getComboBeanType());
		String name = ResourceManager.getParamString("bracketedText", new Object[] {ResourceManager.getString("Company.notVisible")});
		unkdescr.setName(name);

		return unkdescr;
	}

	public Object[] getExternalCompanies()
	{
		Collection collection = new LinkedList();
		Object selectedCompany = combo.getSelectedItem();
		// With no selection, the initial empty list is returned as an empty array.
		if(selectedCompany!=null)
			collection = GuiUtils.getExternalCompanies(((BaseDescriptor)selectedCompany).getId());

		return collection.toArray();
	}

	@SuppressWarnings("unchecked")
	protected Object[]	getDescriptors() throws RemoteException
	{

		// Description ordering picks the sorted variant; both variants prepend the "none" entry.
		if(isDescriptionOrdered())
			return GuiUtils.toArrayNoneWithDesc(getCollection());
		else
			return GuiUtils.toArrayWithNone(getCollection());
	}
}
