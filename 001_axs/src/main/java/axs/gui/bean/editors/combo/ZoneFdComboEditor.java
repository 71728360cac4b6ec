package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.BeanUtils;

import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * Editor grafico di una proprietà di una Access (ZoneDescriptor).
 * <P>
 * Vengono impostati i valori possibili in modo automatico leggendo il descrittore dal server
 * attraverso l'interfaccia remota.
 */
public class ZoneFdComboEditor extends BeanComboEditor {

    private ActionListener listener;

    /**
     * Costruisce l'editor settando la presenza di un combobox.
     */
    @Override
    public void build() {
        super.build();
        /*
         * Viene aggiunto il listener al combo
         */
        listener = new ZoneFdComboEditorClosure(this);
        getCombo().addActionListener(listener);
        setVisible(isVisible());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected short getComboBeanType() {
        return 0;
    }

    @Override
    public void destroy() {
        /*
         * Viene rimosso il listener dal combo
         */
        combo.removeActionListener(listener);
        super.destroy();
    }

    private boolean isRequiredTypology(byte val) {
        return val == 3;
    }

    @Override
    public boolean checkValidity() throws FormException {
        if (!super.checkValidity()) {
            return false;
        }
        final PropertyEditor ed = getEditor("typology");
        if (ed == null) {
            return true;
        }
        /*
         * Per la security pattern è required.
         */
        final Byte val = (Byte)ed.getValue();
        if ((isRequiredTypology(val)) && (getSelectedId() == 0)) {
            throw new FormException("FormException.noneValueNotAdmitted");
        }
        return true;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            final PropertyEditor ed = getEditor("typology");
                final Byte val = (Byte)ed.getValue();
                visible = isRequiredTypology(val);
        }
        super.setVisible(visible);
    }

    /**
     * Gestisce il cambio di tipo di un
     * controllabile securio manager.
     * <p>
     * @param evt l'evento di cambio di
     * proprietà di un bean.
     */
    @Override
    public void objectChanged(ObjectChangeEvent evt) {
        final short changedType = evt.getBeanType();
        if (BeanUtils.isSecZoneDevice(changedType)) {
        	/*
        	 * la tipologia del controllo è cambiata.
        	 */
            final Object oldDescr = getValue();
            final Object[] descrs = getComboValues();
            final DefaultComboBoxModel model = new DefaultComboBoxModel(descrs);
            combo.setModel(model);
            setInternalChange(true);
            setValue(oldDescr);
            setInternalChange(false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Collection getCollection() throws RemoteException {
        return ServiceManager.instance().readDescriptor(BeanUtils.getSecZoneDeviceTypes());
    }

    ////////////////////////////////////////////////////////
    //
    // PropertyEditor
    //
    ////////////////////////////////////////////////////////

    /**
     * Imposta la disponibilità dell'editor.
     * @param readOnly true se readOnly
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        if (!BeanUtils.isNew(getBean())) {
        	readOnly = true;
        }
        super.setReadOnly(readOnly);
   }

    static PropertyEditor access$000(ZoneFdComboEditor editor, String propertyName) {
        return editor.getEditor(propertyName);
    }
}
