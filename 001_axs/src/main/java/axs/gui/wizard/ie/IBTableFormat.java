/*
 * Tells GlazedLists how the import table shows an ImportBeanAction. It has four columns for state,
 * type, name and description, and the titles, state texts and type texts are looked up as resource
 * keys.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.BeanUtils;

import ca.odell.glazedlists.gui.TableFormat;

class IBTableFormat implements TableFormat<ImportBeanAction>
{

	public int getColumnCount()
	{
		return 4;
	}

	public String getColumnName(int column)
	{
		switch(column){
			case 0:
				return ResourceManager.getString("BeanImport.wizard.state");
			case 1:
				return ResourceManager.getString("objectType");
			case 2:
				return ResourceManager.getString("name");
			case 3:
				return ResourceManager.getString("description");
			// Columns outside 0 to 3 give null.
			default:
				return null;
		}
	}

	public Object getColumnValue(ImportBeanAction bean, int column)
	{
		switch(column){
			case 0:
				// The key ends with the state number, so SAVED (1) reads
				// BeanImport.wizard.state.1.
				return ResourceManager.getString("BeanImport.wizard.state." + bean.getState());
			case 1:
				return ResourceManager.getString(BeanUtils.getTypeName(bean.getReference().getKey().type));
			case 2:
				return bean.getName();
			case 3:
				return bean.getDescription();
			default:
				return null;
		}
	}
}
