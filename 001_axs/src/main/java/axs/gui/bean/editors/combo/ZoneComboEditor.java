package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtIOPortBean;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.ZoneDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ZoneComboEditor extends BeanComboEditor {

    private static final boolean ALLOW_ANY_ZONE_FOR_INPUT_TYPE = true;

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected short getComboBeanType() {
        return 2;
    }

    ////////////////////////////////////////////////////
    //
    // PropertyEditor
    //
    ////////////////////////////////////////////////////
    /**
     * Imposta la disponibilit√† dell'editor.
     *
     * @param readOnly <b>true</b> se readOnly.
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        if (forceReadOnly()) {
            readOnly = true;
        }
        super.setReadOnly(readOnly);
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        super.setReadOnly(forceReadOnly());

    }

    @Override
    public String print(ExtCoreBean exbean, Object value) {
        return super.print(exbean, value);
    }

    private boolean forceReadOnly() {
        boolean readOnly = false;
        final ExtCoreBean exbean = getBean();
        if (exbean != null) {
            //io port beans with a link (linkId > 0) are read only
            if ((exbean.getType() == 6) || (exbean.getType() == 7)) {
                final int linkId = ((ExtIOPortBean)exbean).getLinkId();
                if (linkId > 0) {
                    readOnly = true;
                }
            }
        }
        return readOnly;
    }

    @SuppressWarnings ("unchecked")
    @Override
    protected Collection getCollection() throws RemoteException {
        final Collection collection = super.getCollection();
        final ExtCoreBean exbean = getBean();
        if ((exbean != null) && (exbean instanceof ExtAxsBean)) {
            short ptype = 0;
            byte typology = 0;
            //find filter by axs id
            final int axsId = ((ExtAxsBean)exbean).getParentId();
            final ControllableDescriptor controllable = ((ControllableDescriptor) ServiceManager.instance().getControllableDescriptor(axsId));
            final short type = exbean.getType();
            final Collection result = new ArrayList();
            if (controllable != null) {
                ptype = controllable.getType();
                for (Iterator it = collection.iterator(); it.hasNext();) {
                    final ZoneDescriptor zdescr = (ZoneDescriptor)it.next();
                    typology = zdescr.getTypology();
                    if ((((BeanUtils.isGate(type)) || (BeanUtils.isGateObserver(type))) &&
                         (typology == 1 || typology == 0))) {
                        result.add(zdescr);
                    }
                    else {
                        if (BeanUtils.isIOPort(type)) {
                            final boolean blockTyp = typology == 2;
                            if (checkSecurityDevice(ptype, typology, zdescr, controllable.getId())) {
                                result.add(zdescr);
                            }
                            else if ((BeanUtils.isIOX(ptype) || BeanUtils.isTerminalWithIO(ptype)) && blockTyp) {
                                result.add(zdescr);
                            }
                        }
                        else {
                            //scame
                            final boolean addScameDescriptor = checkScameRule(type, ptype, typology);
                            if (addScameDescriptor) {
                                result.add(zdescr);
                            }
                        }
                    }
                }
            }
            else {
                if (type == 166) {
                    //  readers without controllable parent keep only typology 0 and 1 zones
                    for (Iterator it = collection.iterator(); it.hasNext();) {
                        final ZoneDescriptor zdescr = (ZoneDescriptor)it.next();
                        typology = zdescr.getTypology();
                        if ((typology == 1) || (typology == 0)) {
                            result.add(zdescr);
                        }
                    }
                }
            }
            return result;
        }
        return collection;
    }

    /**
     * Verifica che il controllabile sia un security device e la zona di tipo security.
     *
     * @param ptype la tipologia del controllo.
     * @param targetTypology la tipologia da controllare.
     * @return <b>true</b> se importabile.
     * @see #checkSecurityDevice(short, byte, ZoneDescriptor, int)
     */
    private static boolean checkSecurityDevice(short ptype, byte targetTypology) {
        return BeanUtils.isSecurityDevice(ptype) && (targetTypology == 3);
    }

    /**
     * Verifica che il controllabile sia un security device, la zona di tipo security
     * e associata al controllo.
     *
     * @param ptype la tipologia del controllo.
     * @param targetTypology la tipologia da controllare.
     * @param descr il descrittore della zona..
     * @param controllableId l'identificativo del controllo.
     * @return <b>true</b> se importabile.
     * @see #checkSecurityDevice(short, byte)
     */
    private boolean checkSecurityDevice(short ptype, byte targetTypology, ZoneDescriptor descr, int controllableId) {
        return checkSecurityDevice(ptype, targetTypology) && (controllableId == descr.getSecId());
    }

    /**
     * Verifica la regola scame sul target e sul controllo security device.
     *
     * @param ctype la tipologia del target.
     * @param ptype la tipologia del controllo.
     * @param targetTypology la tipologia da controllare.
     * @return <b>true</b> se importabile.
     * @see #checkSecurityDevice(short, byte)
     */
    private static boolean checkScameRule(short ctype, short ptype, byte targetTypology) {
        return (ctype == 196) && checkSecurityDevice(ptype, targetTypology);
    }
}
