/*
 * Keeps an in-memory map of type-97 station device beans for the current station. activate fills
 * the map from a server read, and ObjectChangeListener events keep it up to date afterwards.
 * Listeners registered per StationDeviceConstants value are told about additions, changes and
 * deletions. Writers copy the map under the object lock and publish the copy through a volatile
 * field, so readers such as getDevices iterate a snapshot without locking. Listeners are called
 * outside the lock and receive clones, just as getDevices returns clones. deactivate empties the
 * map and drops every listener.
 */
package axs.gui.bean.caches;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.util.CloneUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.query.StationDeviceFilter;
import axs.xatlas.types.StationDeviceConstants;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang.StringUtils;

public class StationDeviceCache implements ObjectChangeListener {
    /**
     * Never mutated after publication; each change replaces the whole map, so a reader holding the
     * old reference is unaffected.
     */
    private volatile Map<Integer, StationDeviceBean> beans;
    /**
     * One list for every enum constant, built once in the constructor; the outer map is
     * unmodifiable, and copy-on-write lists allow iteration while listeners are added or removed.
     */
    private final Map<StationDeviceConstants, CopyOnWriteArrayList<ObjectCacheListener>> listeners;
    private boolean active;
    
    public StationDeviceCache() {
        this.beans = new HashMap<Integer, StationDeviceBean>();
        final Map<StationDeviceConstants, CopyOnWriteArrayList<ObjectCacheListener>> initList = (Map<StationDeviceConstants, CopyOnWriteArrayList<ObjectCacheListener>>)new EnumMap(StationDeviceConstants.class);
        for (final StationDeviceConstants stationDeviceConstants : StationDeviceConstants.values()) {
            initList.put(stationDeviceConstants, new CopyOnWriteArrayList<ObjectCacheListener>());
        }
        this.listeners = Collections.unmodifiableMap((Map<? extends StationDeviceConstants, ? extends CopyOnWriteArrayList<ObjectCacheListener>>)initList);
    }
    
    /**
     * Does nothing if already active. It registers for events while holding the lock. An event
     * that arrives during loading therefore blocks in put or remove until the loaded map is
     * published, and then applies on top of it.
     */
    public synchronized void activate() throws RemoteException {
        if (!this.active) {
            final Map<Integer, StationDeviceBean> initBeans = new HashMap<Integer, StationDeviceBean>();
            final StationDeviceFilter filter = new StationDeviceFilter();
            filter.setStationId(this.getCurrentStationId());
            // Only devices flagged as default for the current station are loaded.
            filter.setDefaultDevice((byte)1);
            for (final StationDeviceBean bean : (Collection<StationDeviceBean>) ServiceManager.instance().readBean((short) 97, filter)) {
                initBeans.put(new Integer(bean.getId()), bean);
            }
            ServiceManager.instance().register(this);
            this.setBeans(initBeans);
            this.active = true;
        }
    }
    
    /**
     * Listeners are cleared as well, so callers must add them again after a later activate.
     */
    public synchronized void deactivate() {
        if (this.active) {
            ServiceManager.instance().unregister(this);
            this.setBeans(new HashMap<Integer, StationDeviceBean>());
            for (final CopyOnWriteArrayList<ObjectCacheListener> list : this.listeners.values()) {
                list.clear();
            }
            this.active = false;
        }
    }
    
    /**
     * Matches on the device type's name string, and clones each bean so callers cannot alter
     * cached ones; while inactive the result is empty.
     */
    public List getDevices(final StationDeviceConstants deviceType) {
        final Map<Integer, StationDeviceBean> beanMap = this.getBeans();
        final List<StationDeviceBean> objects = new ArrayList<StationDeviceBean>(beanMap.size());
        for (final StationDeviceBean bean : beanMap.values()) {
            if (StringUtils.equals(deviceType.getDeviceName(), bean.getDeviceType())) {
                objects.add((StationDeviceBean)CloneUtils.clone(bean));
            }
        }
        return objects;
    }
    
    public void addObjectCacheListener(final ObjectCacheListener listener, final StationDeviceConstants deviceType) {
        // A null deviceType finds no list in the EnumMap, so the call is ignored, as it is for a
        // null listener.
        final CopyOnWriteArrayList<ObjectCacheListener> list = this.listeners.get(deviceType);
        if (listener != null && list != null) {
            // addIfAbsent keeps a listener from being registered twice for the same type.
            list.addIfAbsent(listener);
        }
    }
    
    public void removeObjectCacheListener(final ObjectCacheListener listener, final StationDeviceConstants deviceType) {
        final CopyOnWriteArrayList<ObjectCacheListener> list = this.listeners.get(deviceType);
        if (listener != null && list != null) {
            list.remove(listener);
        }
    }
    
    @Override
    public void objectChanged(final ObjectChangeEvent event) {
        if (event.getBeanType() != 97) {
            return;
        }
        // Types 0 and 1 re-read the bean and store or drop it, and type 2 removes it; other event
        // types are ignored.
        switch (event.getEventType()) {
            case 0:
            case 1: {
                final StationDeviceBean bean = (StationDeviceBean)GuiUtils.getValidBean(event.getBeanId(), event.getBeanType());
                // A bean with station id 0 or the current station's id is kept. Anything else is
                // removed, e.g. a bean read with station 7 while the current station is 3, as is a
                // bean that could not be read.
                if (bean == null || (bean.getStationId() != 0 && bean.getStationId() != this.getCurrentStationId())) {
                    this.remove(event.getBeanId());
                    break;
                }
                this.put(bean);
                break;
            }
            case 2: {
                this.remove(event.getBeanId());
                break;
            }
        }
    }
    
    /**
     * Copies the map only when the id is present, so removing an unknown id neither republishes
     * nor notifies.
     */
    private void remove(final int beanId) {
        StationDeviceBean oldBean = null;
        synchronized (this) {
            final Map<Integer, StationDeviceBean> previousBeanMap = this.getBeans();
            final Integer key = new Integer(beanId);
            if (previousBeanMap.containsKey(key)) {
                final Map<Integer, StationDeviceBean> beanMap = new HashMap<Integer, StationDeviceBean>(previousBeanMap);
                oldBean = beanMap.remove(key);
                this.setBeans(beanMap);
            }
        }
        // Notification happens after the lock is released, so a listener that calls back into the
        // cache cannot deadlock on it.
        if (oldBean != null) {
            this.notifyDeletion(oldBean);
        }
    }
    
    /**
     * The copied map's previous entry decides the event: a replaced bean triggers a change, a new
     * id an addition.
     */
    private void put(final StationDeviceBean newBean) {
        StationDeviceBean oldBean = null;
        synchronized (this) {
            final Map<Integer, StationDeviceBean> previousBeanMap = this.getBeans();
            final Map<Integer, StationDeviceBean> beanMap = new HashMap<Integer, StationDeviceBean>(previousBeanMap);
            oldBean = beanMap.put(new Integer(newBean.getId()), newBean);
            this.setBeans(beanMap);
        }
        if (oldBean != null) {
            this.notifyChange(oldBean, newBean);
        }
        else {
            this.notifyAddition(newBean);
        }
    }
    
    private void notifyDeletion(final StationDeviceBean oldBean) {
        // Listeners are looked up by the bean's device type enum, so only those of that type are
        // told.
        final List<ObjectCacheListener> list = this.listeners.get(oldBean.getDeviceTypeEnum());
        if (list != null) {
            for (final ObjectCacheListener listener : list) {
                listener.beanDeleted(oldBean.getId(), (short) 97);
            }
        }
    }
    
    private void notifyAddition(final StationDeviceBean newBean) {
        final List<ObjectCacheListener> list = this.listeners.get(newBean.getDeviceTypeEnum());
        if (list != null) {
            for (final ObjectCacheListener listener : list) {
                listener.beanAdded((ExtCoreBean)CloneUtils.clone(newBean));
            }
        }
    }
    
    private void notifyChange(final StationDeviceBean oldBean, final StationDeviceBean newBean) {
        // If the device type changed, listeners of the old type see a deletion and those of the
        // new type see an addition, because a change event would reach only one group.
        if (StringUtils.equals(oldBean.getDeviceType(), newBean.getDeviceType())) {
            final List<ObjectCacheListener> list = this.listeners.get(newBean.getDeviceTypeEnum());
            if (list != null) {
                for (final ObjectCacheListener listener : list) {
                    listener.beanChanged((ExtCoreBean)CloneUtils.clone(newBean), (ExtCoreBean)CloneUtils.clone(oldBean));
                }
            }
        }
        else {
            this.notifyDeletion(oldBean);
            this.notifyAddition(newBean);
        }
    }
    
    private Map<Integer, StationDeviceBean> getBeans() {
        return this.beans;
    }
    
    private void setBeans(final Map<Integer, StationDeviceBean> beans) {
        this.beans = beans;
    }
    
    /**
     * Returns 0 when no station is set, which the loading filter and the station check in
     * objectChanged both use.
     */
    private int getCurrentStationId() {
        final StationBean bean = ServiceManager.instance().getStation();
        return (bean != null) ? bean.getId() : 0;
    }
}
