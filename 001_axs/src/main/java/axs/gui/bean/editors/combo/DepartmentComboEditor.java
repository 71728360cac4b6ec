/*
 * Department combo that lists only departments whose company matches companyId, with a leading
 * "none" entry. companyId is taken from the bean when build runs. A separate action listener
 * closure is attached after the base build, and static accessors expose getEditor to other classes
 * in the package.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.ChildDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

public class DepartmentComboEditor extends WithDescriptionOrderBeanComboEditor {

	private int companyId;

	public void build(){
		// companyId must be set before the base build fills the combo; with a null bean it stays
		// 0, and getCollection then returns every department unfiltered.
		if(getBean()!=null)
			setCompanyId(getBean().getCompany());
		super.build();
		combo.addActionListener(new DepartmentComboEditorClosure(this));
	}
	  
	
	@SuppressWarnings("unchecked")
	protected Object[]	getDescriptors() throws RemoteException
	{
		if(isDescriptionOrdered())
			
				return GuiUtils.toArrayNoneWithDesc(getCollection());
		else
			
				return GuiUtils.toArrayWithNone(getCollection());
	}

	protected short getComboBeanType() {
		return 100;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	
	@SuppressWarnings("unchecked")
	protected Collection	getCollection() throws RemoteException{
		// recupero tutti i descriptors presenti nella factory
		Collection collection = super.getCollection();
		if(getBean()==null){
			return collection;
		}
		else{
			LinkedList typeValues = new LinkedList();
			// Example: with companyId 4, a department of company 4 is kept and one of company 7 is
			// dropped.
			for(ChildDescriptor tmp : (Collection<ChildDescriptor>) collection){
				if(tmp.getCompany()==getCompanyId()){
					typeValues.add(tmp);
				}
			}
			return typeValues;
		}
	}
	
	protected int getPreferredWidth() {
		return 300;
	}

	static PropertyEditor access$000(DepartmentComboEditor editor, String name) {
		return editor.getEditor(name);
	}

	static PropertyEditor access$100(DepartmentComboEditor editor, String name) {
		return editor.getEditor(name);
	}
}
