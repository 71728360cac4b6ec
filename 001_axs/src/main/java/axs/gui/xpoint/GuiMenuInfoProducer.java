/*
 * Caches the ids of every descriptor read with type code 62 and serves item and field profile
 * beans on request, reading each bean from ServiceManager at call time. An object change event
 * with type 62 or 63 sets both change flags and reloads the id cache. The isItemChanged and
 * isProfileChanged polls each report a set flag once and then clear it. The constructor loads ids
 * before registering for events, and destroy unregisters this object from ServiceManager.
 */
package axs.gui.xpoint;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.object.beans.FieldProfileBean;
import axs.object.beans.ItemBean;
import axs.wsm.beans.ExtFieldProfileBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xpoint.enveloper.MenuInfoProducer;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

/**
 * This code loads all item ids
 * and keeps them into memory, reloading them
 * when items or profiles change.
 */
public class GuiMenuInfoProducer implements MenuInfoProducer, ObjectChangeListener {
    
    /**
     * Starts as an empty array, so getItemIds returns zero ids rather than null if the first load
     * fails.
     */
    private Integer[] itemIds=new Integer[0];    
     
    private boolean itemsChanged;
    private boolean profilesChanged;
    
    public GuiMenuInfoProducer () {
        loadItems();
        ServiceManager.instance().register(this);
    }
    
    public void destroy() {
        ServiceManager.instance().unregister(this);
    }

    private synchronized void loadItems() {
        Collection items=null;
        try {
            // A RemoteException is logged and leaves items null, which takes the early return
            // below.
            items =ServiceManager.instance().readDescriptor((short) 62);
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        // On failure the previous array is kept; for example, the cache stays empty if the very
        // first read fails.
        if (items == null) {
            return;
        }
        Iterator it=items.iterator();
        // The array is built fresh and then filled, so three descriptors with ids 5, 9 and 12 give
        // [5, 9, 12].
        itemIds = new Integer[items.size()];
        int i=0;
        while(it.hasNext()){
            BaseDescriptor bd = (BaseDescriptor)it.next();
            itemIds[i++] = new Integer(bd.getId()); 

        }
    }

    public synchronized Object[] getItemIds() throws RemoteException {
        // Returns the cached array itself; loadItems replaces the field with a new array rather
        // than editing the old one.
        return itemIds; 
    }

    public ItemBean getItem(Object id) throws RemoteException{
        // Any failure, including a non-Integer id or an unexpected bean class, is printed and
        // yields null.
        try { 
                ExtItemBean item = 
                    (ExtItemBean)ServiceManager.instance().readBean(((Integer)id).intValue(),(short) 62);
                Object bean =
                   ((ExtItemBean)item).getBean();  
                return (ItemBean)bean;    
        }catch(Throwable e){
                e.printStackTrace();
        }
        return null;
    }
    
    public FieldProfileBean getFieldProfiler(Object id)  throws RemoteException {
            try { 
                    ExtFieldProfileBean profile = 
                        (ExtFieldProfileBean)ServiceManager.instance().readBean(((Integer)id).intValue(),(short) 63);
                    Object bean =  profile.getBean();  
                    return (FieldProfileBean)bean;    
            }catch(Throwable e){
                    e.printStackTrace();
            }
            return null;    
    }

    public boolean isItemChanged() {
        // A flag set by two events before one poll still gives a single true, then false until the
        // next event.
        if(itemsChanged) {
            itemsChanged = false;
            return true;
        }else
            return false;
    }

    public boolean isProfileChanged() {
        if(profilesChanged) {
            profilesChanged = false;
            return true;
        }else
            return false;
    }

    public void objectChanged(ObjectChangeEvent evt) {
        // Either code sets both flags, then reloads ids synchronously on the thread that delivered
        // the event.
        if((evt.getBeanType() == 62)||(evt.getBeanType() == 63)){
            profilesChanged = true;
            itemsChanged = true;
            loadItems();
        }
    }
}
