/*
 * Company combo without a "none" entry that accepts ids missing from its list by showing a
 * bracketed "not visible" placeholder named from resources.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.Descriptor;

public class CompanyRequiredComboEditor extends WithDescriptionOrderBeanComboEditor
{
	public void build()
	{
		super.build();
		allowUnknown();
	}

	protected Descriptor getUnknownDescriptor(int id)
	{
		// The placeholder keeps the unknown id and this editor's type code, so only its shown name
		// differs.
		Descriptor unkdescr = new Descriptor(id, getComboBeanType());
		String name = ResourceManager.getParamString("bracketedText", new Object[] {ResourceManager.getString("Company.notVisible")});
		unkdescr.setName(name);

		return unkdescr;
	}

	protected short	getComboBeanType()
	{
		return 11;
	}
}
