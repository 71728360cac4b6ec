/*
 * Glazed Lists table format for the export wizard with four columns: state, localized object type,
 * name and description. Headers are resource strings. Column indexes outside 0..3 yield null for
 * both header and value.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.BeanUtils;

import ca.odell.glazedlists.gui.TableFormat;

class EBTableFormat implements TableFormat<ExportBeanAction>
{
	
    /** number of columns **/
    public int getColumnCount()
    {
        return 4;
    }

    public String getColumnName(int column)
    {
        // Cases are listed out of order; index 1 is the type column and index 2 the name column,
        // matching getColumnValue.
        switch(column){
			case 0:
                return ResourceManager.getString("BeanExport.wizard.state");
			case 2:
                return ResourceManager.getString("name");
            case 1:
                return ResourceManager.getString("objectType");
            case 3:
                return ResourceManager.getString("description");
            default:
                return null;
        }
    }

    public Object getColumnValue(ExportBeanAction bean, int column)
    {
        switch(column){
			case 0:
				return bean.getState();
            case 2:
                return bean.getReference().getName();
            case 1:
                // Maps the reference key's type code to a type name, then localizes that name as a
                // resource key.
                return ResourceManager.getString(BeanUtils.getTypeName(bean.getReference().getKey().type));
            case 3:
                return bean.getReference().getDescription();
            default:
                return null;
        }
    }
}
