/*
 * Export listener that mirrors export progress into the panel's data list. A queued bean adds a
 * new action row. Processing and processed events set that bean's action to state 0 and state 2.
 * Each change holds the list's write lock, released in finally even if the update throws.
 */
package axs.gui.wizard.ie;

import axs.wsm.beans.import_export.BeanReference;
import axs.wsm.beans.import_export.ExportBeanListener;

final class TableUpdater
        implements ExportBeanListener
{
	final private ExportBeanMementoWizardPanel panel;
	
	public TableUpdater(final ExportBeanMementoWizardPanel panelP)
	{
		this.panel=panelP;
	}
	
    public void beanQueued(BeanReference beanreference){
    	panel.data.getReadWriteLock().writeLock().lock();
    	try{
    		panel.data.add(new ExportBeanAction(beanreference));
    	}finally{
    		panel.data.getReadWriteLock().writeLock().unlock();
    	}
    }

    public void beanProcessing(BeanReference beanreference){
    	panel.data.getReadWriteLock().writeLock().lock();
    	try{
	        // Finds the action through panel.acs by the reference's key; the state change happens
	        // under the same write lock as the list.
	        panel.acs.get(beanreference.getKey()).setState(0);
    	}finally{
    		panel.data.getReadWriteLock().writeLock().unlock();
    	}
    }

    public void beanProcessed(BeanReference beanreference){
    	panel.data.getReadWriteLock().writeLock().lock();
    	try{
	        panel.acs.get(beanreference.getKey()).setState(2);
    	}finally{
    		panel.data.getReadWriteLock().writeLock().unlock();
    	}
    }
}
