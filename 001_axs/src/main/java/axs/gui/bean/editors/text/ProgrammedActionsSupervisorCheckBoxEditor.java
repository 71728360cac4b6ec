/*
 * Check box that stops being unchecked while scheduler records reference the edited bean.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtSchedulerBean;

import java.awt.event.ItemEvent;
import java.util.Collection;
import java.util.Iterator;

public class ProgrammedActionsSupervisorCheckBoxEditor extends CheckBoxEditor
{
	public void itemStateChanged(ItemEvent e)
	{
		// Unchecking is reverted to checked and the change flag cleared; any other change follows
		// the normal path.
		if( getValue().equals(true)==false && isUsedScheduler() == true ){
			setValue(true);
			setPropertyChanged(false);
		}
		else			
			super.itemStateChanged(e);
	}
	
	private boolean isUsedScheduler()
	{
		try
		{
			// Reads the scheduler beans and compares each database id with this bean's id.
			Collection<ExtSchedulerBean> list = ServiceManager.instance().readBean((short) 26,null);
			if(list!=null)
			{
				ExtSchedulerBean b = null;
				for( Iterator<ExtSchedulerBean> it=list.iterator(); it.hasNext(); )
				{
					b = it.next();		
					if(b!=null && b.getDatabaseId()==getBeanId())
					{
						// Names the first matching scheduler in an error dialog.
						errorDialog( ResourceManager.getString("Dialog.error.usedByScheduledAction", new String[] { b.getName() }) );
						return true;
					}
				}	
			}
		}
		catch (Throwable e)
		{
			AxsDialogs.errorDialog("Error", e);
			// Any failure also blocks unchecking, after showing the error.
			return true;
		}
		return false;
	}
}
