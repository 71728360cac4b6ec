package axs.gui.components.viewers;

import axs.client.event.ObjectChangeEvent;
import axs.gui.apps.keywatcher.KeyState;
import axs.gui.components.table.DescriptorTable;
import axs.gui.components.table.ObjectState;
import axs.gui.components.table.ObjectSynch;
import axs.gui.components.table.StatefulSynchDescriptorTable;
import axs.gui.components.table.init.DescriptorTableInitializer;
import axs.gui.components.table.init.StatefulSynchDescriptorTableInitializer;
import axs.gui.components.util.InitializerFactory;
import axs.gui.interfaces.DescriptorLabelFactory;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsSpinner;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.DescriptorLabelComparator;
import axs.gui.util.renderer.factories.KeywatcherKeyLabelFactory;
import axs.gui.util.renderer.factories.KeywatcherUserLabelFactory;
import axs.util.Key;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.beans.ExtKeywatcherKeyBean;
import axs.wsm.beans.KeywatcherUtils;
import axs.wsm.data.query.KeywatcherKeyFilter;
import axs.wsm.data.query.KeywatcherUserFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.KeywatcherKeyDescriptor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Provides a viewer to display and edit key lists originating from or destined for a keywatcher device. Also displays a
 * list of the users of the device.
 */
public class KeywatcherKeyViewer extends KeywatcherViewer {

    /**
     * A table containing the keys stored in the database for this KeyWatcher device.
     */
    private StatefulSynchDescriptorTable keysTable;

    /**
     * A table containing the users of the database for this KeyWatcher device.
     */
    private DescriptorTable usersTable;

    /**
     * A reference to the device represented by this viewer.
     */
    private ExtKeyWatcherDeviceBean deviceBean;

    /**
     * A button to read keys from the device.
     */
    private AxsButton readKeysButton;

    /**
     * A button to send keys to the device.
     */
    private AxsButton sendKeysButton;

    /**
     * The button to exclude the selected user from use of this device.
     */
    private AxsButton removeUserButton;

    /**
     * The button for instantiating a viewer to create a new key bean.
     */
    private AxsButton createKeyButton;

    /**
     * A spinner with which users can choose a key number before instantiating a new key.
     */
    private AxsSpinner keyNumberSpinner;

    /**
     * A sorted map representing the keys currently residing on the remote device or null if a synchronization process
     * is not currently running.
     */
    private SortedMap remoteKeys;

    /**
     * Keeps track of the current worker thread or null if a worker is currently not running.
     */
    private AxsWorker worker = null;



    /**
     * Creates a new instance.
     *
     * @param deviceBean a KeyWatcher device descriptor representing this instance.
     */
    public KeywatcherKeyViewer(ExtKeyWatcherDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }



    /**
     * Constructs the above components of this instance.
     *
     * @see axs.gui.components.viewers.KeywatcherViewer#getUpperComponent()
     */
    @Override
    public Component getUpperComponent() {

        JPanel result = new JPanel(new GridBagLayout());
        result.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        GridBagConstraints con = new GridBagConstraints();
        con.fill = GridBagConstraints.NONE;

        con.gridx = 0;
        con.gridy = 0;
        con.gridheight = 1;
        con.gridwidth = 2;

        con.insets = new Insets(5,5,2,5);
        con.weightx = 1.0;
        con.weighty = 1.0;

        StatefulSynchDescriptorTableInitializer init = InitializerFactory.statefulSynchDescriptorTableInitializer(
                        ResourceManager.getString("KeyWatcher.key"),
                        ResourceManager.getString("KeyWatcher.remoteKey"),
                        ResourceManager.getString("KeyWatcher.remoteKeyState"),
                        new KeywatcherKeyLabelFactory(),
                        KeywatcherUtils.KEY_NUMBER_COMPARATOR);

        init.setObjectApp(this);
        init.setViewerApp(this);

        keysTable = new StatefulSynchDescriptorTable(init);
        result.add(new JScrollPane(keysTable),con);

        con.gridx = 3;
        con.gridy = 0;
        con.gridwidth = 1;

        DescriptorLabelFactory userLabelFactory = KeywatcherUserLabelFactory.userNameInstance();
        DescriptorLabelComparator userLabelComparator = new DescriptorLabelComparator(userLabelFactory);
        DescriptorTableInitializer init2 = InitializerFactory.baseDescriptorTableInitializer(
                ResourceManager.getString("KeyWatcher.user"),
                userLabelFactory,
                userLabelComparator);
        init2.setObjectApp(this);
        init2.setViewerApp(this);

        usersTable = new DescriptorTable(init2);
        result.add(new JScrollPane(usersTable),con);

        keysTable.getSelectionModel().addListSelectionListener(new KeywatcherKeyViewerClosure(this));

        usersTable.getSelectionModel().addListSelectionListener(new KeywatcherKeyViewerClosure2(this));

        con.fill = GridBagConstraints.VERTICAL;
        con.gridx = 2;
        con.gridy = 0;
        con.gridheight = 3;
        con.insets.bottom = 5;

        JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
        result.add(separator,con);

        con.fill = GridBagConstraints.HORIZONTAL;
        con.gridx = 0;
        con.gridy = 1;
        con.gridheight = 1;

        con.insets.top = 2;
        con.insets.bottom = 2;

        readKeysButton = new AxsButton(ResourceManager.getString("KeyWatcher.readKeys"));
        readKeysButton.setToolTipText(ResourceManager.getString("KeyWatcher.readKeys.tooltip"));
        readKeysButton.setPreferredWidth(60);
        readKeysButton.addActionListener(new KeywatcherKeyViewerClosure3(this));

        result.add(readKeysButton,con);

        if (VisibilityUtils.hasModifyRight((short) 107)) {

            con.gridx = 1;
            con.gridy = 1;

            sendKeysButton = new AxsButton(ResourceManager.getString("KeyWatcher.sendKeys"));
            sendKeysButton.setToolTipText(ResourceManager.getString("KeyWatcher.sendKeys.tooltip"));
            sendKeysButton.setPreferredWidth(60);
            sendKeysButton.addActionListener(new KeywatcherKeyViewerClosure4(this));

            result.add(sendKeysButton,con);

            con.gridx = 0;
            con.gridy = 2;
            con.insets.bottom = 5;

            JPanel createKeyPanel = new JPanel(new GridBagLayout());
            GridBagConstraints subCon = new GridBagConstraints();
            subCon.fill = GridBagConstraints.HORIZONTAL;
            subCon.gridx = 0;
            subCon.gridy = 0;
            subCon.gridheight = 1;
            subCon.gridwidth = 1;
            subCon.insets.right = 2;
            subCon.weightx = 1.0;
            subCon.weighty = 1.0;

            createKeyButton = new AxsButton(ResourceManager.getString("add"));
            createKeyButton.setPreferredWidth(60);
            createKeyButton.addActionListener(new KeywatcherKeyViewerClosure5(this));

            createKeyPanel.add(createKeyButton,subCon);

            subCon.gridx = 1;
            subCon.insets.right = 0;

            keyNumberSpinner = new AxsSpinner(0,Integer.MAX_VALUE);
            Dimension prefSize = keyNumberSpinner.getPreferredSize();
            prefSize.width = 60;
            prefSize.height = 25;
            keyNumberSpinner.setPreferredSize(prefSize);

            createKeyPanel.add(keyNumberSpinner,subCon);
            result.add(createKeyPanel,con);

            con.gridx = 1;
            con.gridy = 2;

        } else {
            con.gridx = 1;
            con.gridy = 1;
            result.add(GuiUtils.getEmptyLabel(60, 20),con);

            con.gridx = 0;
            con.gridy = 2;
            con.insets.bottom = 5;
            result.add(GuiUtils.getEmptyLabel(60, 20),con);

            con.gridx = 1;
            con.gridy = 2;
            result.add(GuiUtils.getEmptyLabel(60, 20),con);
        }
        con.gridx = 3;
        con.gridy = 1;
        con.insets.bottom = 2;

        if (VisibilityUtils.hasModifyRight((short) 104)) {
            removeUserButton = new AxsButton(ResourceManager.getString("delete"));
            removeUserButton.setEnabled(false);
            removeUserButton.setPreferredWidth(60);
            removeUserButton.addActionListener(new KeywatcherKeyViewerClosure6(this));

            usersTable.getSelectionModel().addListSelectionListener(new KeywatcherKeyViewerClosure7(this));

            result.add(removeUserButton,con);

        } else {
            result.add(GuiUtils.getEmptyLabel(60, 20),con);
        }
        return result;
    }



    /**
     * Disposes the above components.
     *
     * @see axs.gui.components.viewers.KeywatcherViewer#destroy()
     */
    @Override
    public void destroy() {
        GuiUtils.dispose(keysTable);
        super.destroy();
    }



    /**
     * Reloads the available descriptor lists and then calls {@link KeywatcherViewer#reload()}.
     *
     * @see axs.gui.components.viewers.KeywatcherViewer#reload()
     */
    @Override
    public void reload() {
        if (destruction.isDestroyed()) {
            return;
        }
        try {
            KeywatcherKeyFilter deviceFilter = new KeywatcherKeyFilter();
            deviceFilter.setKeyWatcherId(deviceBean.getId());
            Collection descriptors = ServiceManager.instance().readBean((short) 107, deviceFilter);

            if (remoteKeys == null) {
                keysTable.setDescriptors(descriptors);
            } else {
                Map synchMap = new IdentityHashMap();
                Map stateMap = new IdentityHashMap();
                Collection keyNumbers = new HashSet(remoteKeys.keySet());

                for (Iterator i = descriptors.iterator(); i.hasNext();) {
                    ExtKeywatcherKeyBean key = (ExtKeywatcherKeyBean) i.next();
                    Integer keyNumber = new Integer(key.getKeyNumber());
                    synchMap.put(key,ObjectSynch.compare(key.getKey(),remoteKeys.get(keyNumber)));
                    stateMap.put(key,KeyState.stateOf((Key) remoteKeys.get(keyNumber)));
                    keyNumbers.remove(keyNumber);
                }
                // keys present only on the remote device
                for (Iterator i = keyNumbers.iterator(); i.hasNext();) {
                    Key key = (Key) remoteKeys.get(i.next());
                    KeywatcherKeyDescriptor k = KeywatcherUtils.getDummyDescriptor(key, deviceBean);
                    synchMap.put(k,ObjectSynch.ADDED);
                    stateMap.put(k,KeyState.stateOf(key));
                }
                keysTable.setDescriptors(synchMap.keySet());

                for (Iterator i = synchMap.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    BaseDescriptor descriptor = (BaseDescriptor) entry.getKey();
                    ObjectSynch synch = (ObjectSynch) entry.getValue();
                    ObjectState state = (ObjectState) stateMap.get(descriptor);
                    keysTable.setSynch(descriptor,synch);
                    keysTable.setState(descriptor,state);
                }
            }

            KeywatcherUserFilter userFilter = new KeywatcherUserFilter();
            userFilter.setKeyWatcherId(deviceBean.getId());
            Collection descriptors2 = ServiceManager.instance().readDescriptor(
                    (short) 104, userFilter);
            usersTable.setDescriptors(descriptors2);
            
        } catch (RemoteException ex) {
            BeanManager.errorOpeningViewer(ex);
            keysTable.clear();
            usersTable.clear();
        }
        super.reload();
    }



    /**
     * Returns a viewer for the given descriptor. A key residing only on the remote device is wrapped into a key bean, a
     * new key descriptor gets a new key bean with the number chosen in the spinner, and any other descriptor is opened
     * via the {@link axs.gui.managers.BeanManager}.
     *
     * @param object a <code>Object</code> representing a descriptor for which a viewer is to be opened.
     * @return a <code>PropertiesViewer</code> instance depicting the descriptor in question, or null.
     * @see axs.gui.components.viewers.KeywatcherViewer#createViewer(java.lang.Object)
     */
    @Override
    protected PropertiesViewer createViewer(Object object) {
        try {
            if (object instanceof KeywatcherKeyDescriptor) {
                KeywatcherKeyDescriptor descriptor = (KeywatcherKeyDescriptor) object;
                if (descriptor.getType() == 0) {
                    Key key = (Key)remoteKeys.get(new Integer(descriptor.getKeyNumber()));
                    return ViewerManager.getViewer(null, KeywatcherUtils.wrapIntoKeyBean(key,deviceBean), false);
                } else if (descriptor.getType() == 107 && descriptor.getId() == 0) {
                    return ViewerManager.getViewer(null, KeywatcherUtils.createNewKeyBean(keyNumberSpinner.getIntValue(),deviceBean), false);
                } else {
                    return BeanManager.getViewer(descriptor,false);
                }
            } else if (!(object instanceof BaseDescriptor)) {
                return null;
            }
            return BeanManager.getViewer((BaseDescriptor) object,false);

        } catch (Exception ex) {
            BeanManager.errorOpeningViewer(ex);
        }
        return null;
    }



    /**
     * Not supported.
     *
     * @param type a <code>short</code> value.
     * @param xmlTxt an <code>Object</code> value.
     * @throws UnsupportedOperationException unconditionally.
     */
    public Object addObject(short type, Object xmlTxt) {
        throw new UnsupportedOperationException();
    }



    /**
     * Not supported.
     *
     * @param object a <code>Object</code> value.
     * @throws UnsupportedOperationException unconditionally.
     */
    @Override
    public void cloneObject(Object object) {
        throw new UnsupportedOperationException();
    }



    /**
     * Deletes the descriptor referenced by the given <code>Object</code> instance, if it represents a user or key bean
     * descriptor.
     *
     * @param object an <code>Object</code> representing a descriptor to delete.
     * @return true unless the deletion fails.
     */
    @Override
    public boolean deleteObject(Object object) {
        try {
            if (!(object instanceof BaseDescriptor)) {
                return false;
            }
            BaseDescriptor descriptor = (BaseDescriptor) object;
            if (descriptor.getType() == 104) {
                usersTable.removeDescriptor(descriptor);
            } else if (descriptor.getType() == 107) {
                keysTable.removeDescriptor(descriptor);
            } else {
                return false;
            }

            if (ViewerManager.isSameEntity(descriptor, getViewer())) {
                closeViewer();
            }
            ServiceManager.instance().deleteBean(descriptor.getId(), descriptor.getType());
            return true;

        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        return false;
    }



    /**
     * Reloads the tables when a key or user bean change occurs ({@link KeywatcherViewer#reload()}).
     *
     * @param event an <code>ObjectChangeEvent</code> instance representing the change which has occured.
     * @see axs.gui.components.viewers.KeywatcherViewer#objectChanged(axs.client.event.ObjectChangeEvent)
     */
    @Override
    public void objectChanged(ObjectChangeEvent event) {
        if (event.getBeanType() == 107 || event.getBeanType() == 104) {
            reload();
        }
    }



    /**
     * Sets a sorted map representing the result of a read keys operation on this viewer's device.
     *
     * @param keys <code>SortedMap</code> instance representing the keys residing on the remote device.
     */
    public void setRemoteKeys(SortedMap keys) {
        this.remoteKeys = keys;
    }



    /**
     * Returns a sorted map representing the keys residing on the remote device.
     *
     * @return the result of a previous read keys operation on this viewer's key watcher device (a
     *         <code>SortedMap</code> instance) or null if a synchronization operation is not currently running.
     */
    public SortedMap getRemoteKeys() {
        return remoteKeys;
    }



    /**
     * Sets and starts the given worker unless another worker is running. In that case, the components responsible
     * for operating the worker are disabled.
     *
     * @param worker an <code>AxsWorker</code> instance which is to run next.
     */
    private void workerStarting(AxsWorker worker) {
        if (destruction.isDestroyed()) {
            return;
        }
        if (this.worker != null) {
            return;
        }
        this.worker = worker;
        worker.start();

        readKeysButton.setEnabled(false);
        if (sendKeysButton != null) {
            sendKeysButton.setEnabled(false);
        }
        readKeysButton.revalidate();
        if (sendKeysButton != null) {
            sendKeysButton.revalidate();
        }
    }



    /**
     * Removes the given <code>AxsWorker</code> from having a reference in this class if it is equal to the
     * current instance. In that case, the components responsible for operating the worker are re-enabled.
     *
     * @param worker an <code>AxsWorker</code> instance which has run and is now finished.
     */
    public void workerFinished(AxsWorker worker) {
        if (destruction.isDestroyed()) {
            return;
        }
        if (this.worker != worker) {
            return;
        }
        this.worker = null;
        readKeysButton.setEnabled(true);
        if (sendKeysButton != null) {
            sendKeysButton.setEnabled(true);
        }
        readKeysButton.revalidate();
        if (sendKeysButton != null) {
            sendKeysButton.revalidate();
        }
    }



    static StatefulSynchDescriptorTable access$000(KeywatcherKeyViewer viewer) {
        return viewer.keysTable;
    }

    static DescriptorTable access$100(KeywatcherKeyViewer viewer) {
        return viewer.usersTable;
    }

    static AxsWorker access$200(KeywatcherKeyViewer viewer) {
        return viewer.worker;
    }

    static ExtKeyWatcherDeviceBean access$300(KeywatcherKeyViewer viewer) {
        return viewer.deviceBean;
    }

    static void access$400(KeywatcherKeyViewer viewer, AxsWorker worker) {
        viewer.workerStarting(worker);
    }

    static AxsButton access$500(KeywatcherKeyViewer viewer) {
        return viewer.removeUserButton;
    }
}
