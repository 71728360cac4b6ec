package axs.gui.components.viewers;

import axs.client.event.ObjectChangeEvent;
import axs.gui.components.combo.DescriptorCombo;
import axs.gui.components.combo.init.DescriptorComboInitializer;
import axs.gui.components.table.DescriptorTable;
import axs.gui.components.table.init.DescriptorTableInitializer;
import axs.gui.components.util.InitializerFactory;
import axs.gui.interfaces.DescriptorLabelFactory;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.swing.AxsButton;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.DescriptorLabelComparator;
import axs.gui.util.renderer.factories.DefaultDescriptorLabelFactory;
import axs.gui.util.renderer.factories.KeywatcherUserLabelFactory;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.KeywatcherUtils;
import axs.wsm.data.query.KeyWatcherDeviceFilter;
import axs.wsm.data.query.KeywatcherUserFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

/**
 * A viewer listing the key watcher devices a user has access to.
 */
public class KeywatcherUserViewer extends KeywatcherViewer {

    /**
     * A table containing the descriptors of the devices to which the user represented by this viewer has access.
     */
    private DescriptorTable subscribedTable;

    /**
     * A button for removing a device from those which the user represented by this viewer can access.
     */
    private AxsButton removeButton;

    /**
     * A button for adding a device to those which the user represented by this viewer can access.
     */
    private AxsButton createButton;

    /**
     * A drop down container for the descriptors of the devices which can be added to this user's list of accessible
     * devices.
     */
    private DescriptorCombo deviceCombo;

    /**
     * A reference to the user bean owning this viewer.
     */
    private HumanUserBean userBean;

    /**
     * Keeps track of restrictions for changing user privileges of the owning bean.
     */
    private boolean readOnly;



    /**
     * Creates a new instance.
     *
     * @param userBean a descriptor for the user that will be displayed by this instance.
     */
    public KeywatcherUserViewer(HumanUserBean userBean) {
        this.readOnly = !VisibilityUtils.hasModifyRight((short) 104);
        this.userBean = userBean;
    }



    /**
     * Constructs the above components of this viewer.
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

        con.insets.top = 5;
        con.insets.bottom = readOnly ? 5 : 2;

        con.insets.left = 5;
        con.insets.right = 5;

        con.weightx = 1.0;
        con.weighty = 1.0;

        final DescriptorLabelFactory deviceLabelFactory = KeywatcherUserLabelFactory.deviceNameInstance();
        DescriptorLabelComparator deviceLabelComparator = new DescriptorLabelComparator(deviceLabelFactory);
        final DescriptorTableInitializer init = InitializerFactory.baseDescriptorTableInitializer(
                ResourceManager.getString("KeyWatcher"),
                deviceLabelFactory,
                deviceLabelComparator);
        init.setObjectApp(this);
        init.setViewerApp(this);

        subscribedTable = new DescriptorTable(init);

        result.add(new JScrollPane(subscribedTable),con);


        if (!readOnly) {
            con.fill = GridBagConstraints.HORIZONTAL;
            con.gridx = 0;
            con.gridy = 1;

            con.insets.top = 2;
            removeButton = new AxsButton(ResourceManager.getString("delete"));
            removeButton.setEnabled(false);
            removeButton.setPreferredWidth(60);
            removeButton.addActionListener(new KeywatcherUserViewerClosure(this));
            result.add(removeButton,con);

            con.gridx = 0;
            con.gridy = 2;

            createButton = new AxsButton(ResourceManager.getString("add"));
            createButton.setEnabled(false);
            createButton.setPreferredWidth(60);
            createButton.addActionListener(new KeywatcherUserViewerClosure2(this));
            result.add(createButton,con);

            con.gridx = 0;
            con.gridy = 3;

            con.insets.bottom = 5;
            DescriptorLabelFactory deviceChooserLabelFactory = DefaultDescriptorLabelFactory.instance();
            DescriptorLabelComparator deviceChooserComparator = new DescriptorLabelComparator(deviceChooserLabelFactory);
            DescriptorComboInitializer init2 = InitializerFactory.baseDescriptorComboInitializer(
                    deviceChooserLabelFactory,deviceChooserComparator);
            deviceCombo = new DescriptorCombo(init2);

            result.add(deviceCombo,con);


            subscribedTable.getSelectionModel().addListSelectionListener(new KeywatcherUserViewerClosure3(this));

            deviceCombo.addActionListener(new KeywatcherUserViewerClosure4(this));
        }
        return result;
    }



    /**
     * Disposes the table responsible for listing the devices to which this viewer's user has access. Calls the super
     * class for further destruction.
     *
     * @see axs.gui.components.viewers.KeywatcherViewer#destroy()
     */
    @Override
    public void destroy() {
        GuiUtils.dispose(subscribedTable);
        subscribedTable = null;
        super.destroy();
    }



    /**
     * Reloads the list of devices to which the user represented by this viewer has access. Also refreshes the device
     * combo. The super class reload method is called in the end.
     *
     * @see axs.gui.components.viewers.KeywatcherViewer#reload()
     */
    @Override
    public void reload() {
        final KeywatcherUserFilter filter = new KeywatcherUserFilter();
        filter.setUserId(userBean.getId());
        subscribedTable.refreshAsynchronously(new KeywatcherUserRefreshJob(this, filter));


        KeyWatcherDeviceFilter deviceFilter = new KeyWatcherDeviceFilter();
        deviceFilter.setUserId(userBean.getId());
        deviceFilter.setUserCriterion(2);
        // the combo only exists when the viewer is not read only
        if (deviceCombo != null) {
            deviceCombo.refreshAsynchronously((short) 103, deviceFilter);
        }

        super.reload();
    }



    /**
     * For a new user bean descriptor (id 0), returns a viewer on a new user bean for the device selected in the combo.
     * Otherwise, the viewer provided by the <code>BeanManager</code> is returned.
     *
     * @param object an <code>Object</code> instance for which a viewer is to be instantiated.
     * @return a viewer, or null if the object is not a descriptor or the viewer cannot be opened.
     * @see axs.gui.components.viewers.KeywatcherViewer#createViewer(java.lang.Object)
     */
    @Override
    protected PropertiesViewer createViewer(Object object) {
        try {

            if (!(object instanceof BaseDescriptor)) {
                return null;
            }

            BaseDescriptor descriptor = (BaseDescriptor) object;
            if (descriptor.getType() == 104 && descriptor.getId() == 0) {
                BaseDescriptor deviceDescriptor = deviceCombo.getSelectedDescriptor();
                String name = GuiUtils.getName(deviceDescriptor);

                return ViewerManager.getViewer(null,
                        KeywatcherUtils.createNewUserBean(userBean, deviceDescriptor, name), false);
            }
            return BeanManager.getViewer((BaseDescriptor) object, false);

        } catch (Exception ex) {
            BeanManager.errorOpeningViewer(ex);
            return null;
        }
    }



    /**
     * This operation is not supported by this implementation.
     *
     * @param type a <code>short</code> value
     * @param object an <code>Object</code> value
     * @return an <code>Object</code> value
     */
    public Object addObject(short type, Object object) {
        throw new UnsupportedOperationException();
    }



    /**
     * This operation is not supported by this implementation.
     *
     * @param object an <code>Object</code> value
     */
    @Override
    public void cloneObject(Object object) {
        throw new UnsupportedOperationException();
    }



    /**
     * Deletes the descriptor of a device the user represented by this viewer has access to from the database after
     * removing it from the table.
     *
     * @param object an <code>Object</code> instance referencing the device represented by a descriptor.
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
                subscribedTable.removeDescriptor(descriptor);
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
     * Reloads the lists of available devices when a keywatcher user bean changes.
     *
     * @param event <code>ObjectChangeEvent</code> instance representing a change.
     * @see axs.gui.components.viewers.KeywatcherViewer#objectChanged(axs.client.event.ObjectChangeEvent)
     */
    @Override
    public void objectChanged(ObjectChangeEvent event) {
        if (event.getBeanType() == 104) {
            reload();
        }
    }



    static DescriptorTable access$000(KeywatcherUserViewer viewer) {
        return viewer.subscribedTable;
    }

    static AxsButton access$100(KeywatcherUserViewer viewer) {
        return viewer.removeButton;
    }

    static DescriptorCombo access$200(KeywatcherUserViewer viewer) {
        return viewer.deviceCombo;
    }

    static AxsButton access$300(KeywatcherUserViewer viewer) {
        return viewer.createButton;
    }
}
