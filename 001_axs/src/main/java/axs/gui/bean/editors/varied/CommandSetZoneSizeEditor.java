/*
 * Provides a property-editor button that opens a popup to set a zone's size and, after
 * confirmation, hands the zone, the size and the confirmation data to a SetZoneSizeWorker. build
 * creates the button and the popup panel. Each time the command runs, the zone list is reloaded
 * and the popup is shown in a confirm/cancel dialog. With the addZoneCombo flag the popup offers a
 * combo of zones with typology 0; without it the command targets the editor's own bean. Visibility
 * follows a sibling typology editor, and the editor listens for object-change events between build
 * and destroy.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.filters.providers.BeanProvider;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsSpinner;
import axs.gui.thread.SetZoneSizeWorker;
import axs.gui.util.ConfirmCommandsManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ZoneDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CommandSetZoneSizeEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {

    private final String COMMAND_SET_ZONE_SIZE = new String("setZoneSize");

    private JButton buttonZone;
    private JPanel panel;
    /**
     * Popup content shown in the confirm dialog. buildPopUp rebuilds it and also replaces
     * comboZone and sizeSpinner, so the command always reads the controls of the latest build.
     */
    private JPanel panelPouUp;
    private AxsComboBox comboZone;
    private AxsSpinner sizeSpinner;
    /**
     * Chosen at construction; when false, comboZone stays null and getZone falls back to the
     * current bean.
     */
    private final boolean addZoneCombo;

    public CommandSetZoneSizeEditor() {
        this(false);
    }

    public CommandSetZoneSizeEditor(boolean addZoneCombo) {
        this.addZoneCombo = addZoneCombo;
    }
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object value) {
    }


    public JComponent getComponentEditor() {
        return panel;
    }


    /**
     * Il comando e' visibile solo se la tipologia vale 0
     */
    public void setVisible(boolean visible) {
        // Hiding is never vetoed. A request to show is turned into a hide unless the sibling
        // editor named typology holds the byte 0, and with no such editor the request passes
        // through unchanged.
        if (visible) {
            final PropertyEditor editor = getEditor("typology");
            if (editor != null) {
                visible = ((Byte) editor.getValue()).byteValue() == 0;
            }
        }
        super.setVisible(visible);
    }

    /**
     * Enables the button only for a saved bean (id not 0), and builds the popup right away so
     * panelPouUp and sizeSpinner exist before the first click.
     */
    public void build() {
        super.build();
        register(this);
        buttonZone = new JButton();
        buttonZone.setPreferredSize(new Dimension(200, 25));
        buttonZone.setMargin(new Insets(1, 1, 1, 1));
        buttonZone.setText(ResourceManager.getString("commandsUser.forcingZone"));
        buttonZone.addActionListener(this);
        buttonZone.setActionCommand(COMMAND_SET_ZONE_SIZE);
        buttonZone.setEnabled(getBeanId()!=0);

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.add(buttonZone);
        buildPopUp();
    }

    public void destroy() {
        super.destroy();
        unregister(this);
    }

    /**
     * Rebuilds the popup first, so the dialog gets a new combo and a new spinner, then runs the
     * same flow as a button click.
     */
    public void showPopUp() {
        buildPopUp();
        commandSetZoneSize();
    }

    private void buildPopUp() {
        buildComboZone();

        panelPouUp = new JPanel();
        panelPouUp.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weightx = 1.0;

        // Rows: the title is at row 0, the optional zone selector at row 1, and the size row comes
        // after. index advances only when the combo exists, so without it the size row is row 1
        // and with it row 2.
        int index = 0;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = index;
        gridBagConstraints.insets.top = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingZone")), gridBagConstraints);

        if (comboZone != null) {
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = ++index;
            gridBagConstraints.insets.top = 5;
            gridBagConstraints.insets.left = 0;
            gridBagConstraints.insets.bottom = 0;
            gridBagConstraints.insets.right = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.weightx = 1.0;
            panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingZone.selectZone")), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = index;
            gridBagConstraints.insets.top = 5;
            gridBagConstraints.insets.left = 3;
            gridBagConstraints.insets.bottom = 0;
            gridBagConstraints.insets.right = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.weightx = 1.0;
            panelPouUp.add(comboZone, gridBagConstraints);
        }

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = ++index;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingZone.size")), gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = index;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.left = 3;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1.0;
        // The new spinner, created with 0 and 131072, replaces the previous instance that
        // commandSetZoneSize would otherwise read.
        panelPouUp.add(sizeSpinner = new AxsSpinner(0, 131072), gridBagConstraints);
        setVisible(isVisible()); // riapplica la regola di visibilita' sulla tipologia
    }

    private void buildComboZone() {
        if (addZoneCombo) {
            comboZone = new AxsComboBox(loadDescriptorsZone());
            comboZone.setRenderer(new DescriptorComboRenderer());
            comboZone.setPreferredSize(new Dimension(200, 25));
        }
    }

    /**
     * Fetches descriptors through a BeanProvider and keeps the typology-0 zones in the provider's
     * order. Every element is cast to ZoneDescriptor, so any other element type makes the cast
     * fail.
     */
    private Object[] loadDescriptorsZone() {
        BeanProvider provider = new BeanProvider((short) 2);
        Collection coll = provider.getCollection();
        LinkedList list = new LinkedList();
        for (Object aColl : coll) {
            ZoneDescriptor zone = (ZoneDescriptor) aColl;
            // solo zone con tipologia 0
            if (zone.getTypology() == 0)
                list.add(zone);
        }
        return GuiUtils.toArray(list);
    }

    /**
     * Replaces the combo's model with a freshly loaded zone list and restores the previous
     * selection by matching id rather than object. With no earlier selection, nothing is selected
     * explicitly.
     */
    private void reloadComboZone() {
        if (comboZone != null) {
            BaseDescriptor currentZone = (BaseDescriptor) comboZone.getSelectedItem();
            comboZone.setModel(new DefaultComboBoxModel(loadDescriptorsZone()));
            if (currentZone != null) {
                comboZone.setSelectedItem(GuiUtils.findId(comboZone, currentZone.getId()));
            }
        }
    }

    /**
     * Acts only when the dialog returns YES. It stops silently if no zone is resolved, if
     * ConfirmCommandsManager refuses, or if the spinner value is null; otherwise the worker
     * receives the zone, the Integer size and the same ConfirmInfo that was passed to
     * confirmCommand.
     */
    private void commandSetZoneSize() {
        reloadComboZone();
        int ret = AxsDialogs.dialogConfirmCancel(new Object[]{panelPouUp});
        if (ret == JOptionPane.YES_OPTION) {
            BaseDescriptor baseDescriptor = getZone();
            if (baseDescriptor == null)
                return;
            ConfirmInfo confirmInfo = new ConfirmInfo();
            if (ConfirmCommandsManager.confirmCommand(baseDescriptor, COMMAND_SET_ZONE_SIZE, confirmInfo)) {

                Integer newSize = (Integer) sizeSpinner.getValue();
                if (newSize == null)
                    return;

                SetZoneSizeWorker worker = new SetZoneSizeWorker(baseDescriptor, newSize, confirmInfo);
                worker.start();
            }
        }
    }

    private BaseDescriptor getZone() {
        // si usa il comboZone se presente, altrimenti il bean corrente
        return comboZone == null ? (BaseDescriptor) getBean() : (BaseDescriptor) comboZone.getSelectedItem();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof javax.swing.JButton) {
            JButton clicked = (JButton) e.getSource();
            if (clicked.getActionCommand().compareTo(COMMAND_SET_ZONE_SIZE) == 0)
                commandSetZoneSize();

        }
    }


    /**
     * Only event type 1 for this editor's bean type and id touches the button, enabling it; other
     * events leave it as build set it.
     */
    public void objectChanged(ObjectChangeEvent changed) {
        if ((changed.getEventType() == 1) && (changed.getBeanType() == getBeanType()) && (changed.getBeanId() == getBeanId())) {
            buttonZone.setEnabled(true);
        }
    }

}
