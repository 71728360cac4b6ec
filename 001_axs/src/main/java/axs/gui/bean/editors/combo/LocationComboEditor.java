package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.ChildDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class LocationComboEditor extends WithDescriptionOrderBeanComboEditor {
    private int companyId;
    private int departmentId;

    public void build(){
        if(getBean() != null){
            setCompanyId(getBean().getCompany());
            DepartmentComboEditor departmentEditor = (DepartmentComboEditor)getEditor("departmentId");
            if(departmentEditor != null)
               setDepartmentId(departmentEditor.getSelectedId());
        }
        super.build();
    }

    /**
     * Retrieves all of the descriptor object for the combo box initialization.
     *
     * @return An array of ChildDescriptor consisting of the descriptors and an item representing the none option.
     *
     * @throws RemoteException if the back end cannot be reached.
     */
    protected Object[] getDescriptors() throws RemoteException {
        return isDescriptionOrdered() ? GuiUtils.toArrayNoneWithDesc(getCollection()) : GuiUtils.toArrayWithNone(getCollection());
    }

    /**
     * We set this property return using the application's constants for the "location" type.
     *
     * @return A constant that defines the "location" entity
     */
    protected short getComboBeanType() {
        return 105;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Returns only the location descriptors whose parent is the selected department or the bean's company.
     *
     * @return A Collection of ChildDescriptor objects representing the filtered location descriptors.
     * @throws RemoteException if the back end cannot be reached
     */
    protected Collection getCollection() throws RemoteException {
        Collection locations = super.getCollection();
        
        if(getBean() == null)
            return locations;

        Collection filteredLocations = new LinkedList();
        for (Iterator iter = locations.iterator(); iter.hasNext();) {
            ChildDescriptor descriptor = (ChildDescriptor) iter.next();
            if ((descriptor.getParentId() == getDepartmentId()) || (descriptor.getParentId() == getCompanyId()))
                filteredLocations.add(descriptor);
        }
        return filteredLocations;
    }

    /**
     * Uses a preferred width bigger than the default.
     *
     * @return The preferred width for this editor component.
     */
    protected int getPreferredWidth() {
        return 300;
    }
}
