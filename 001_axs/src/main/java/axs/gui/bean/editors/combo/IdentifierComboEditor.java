/*
 * Combo editor listing descriptors of many bean types that sit under the current bean, with an any
 * entry added, and enabled only while a companion check box is selected. getCollection builds one
 * parent filter per bean type and reads all the descriptors in a single service call. arm and
 * destroy attach and detach a listener on the check box's value property, each guarded by isArmed.
 * objectChanged forwards change events for three of the types.
 */
package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.ParentObjectFilter;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;

public class IdentifierComboEditor extends BeanComboEditor
{
	private CheckBoxEditor enabledEditor;
	private PropertyChangeListener enabledListener;
	
	public IdentifierComboEditor(final CheckBoxEditor enabledEditor)
	{
		this.enabledEditor = (CheckBoxEditor) Preconditions.checkNotNull(enabledEditor);
		// Created once here so that destroy removes the same listener instance that arm added.
		enabledListener = new IdentifierComboEditorClosure(this);
	}
	
	protected Object[] getDescriptors() throws RemoteException
	{
		return GuiUtils.toArrayWithAny(getCollection());
	}

	protected Collection getCollection() throws RemoteException
	{
		// get all descriptors...
		final short[] beanTypes = new short[]
		    {
				getComboBeanType(),
				32, 35, 137, 165, 138, 155, 164, 172, 173, 174, 175, 176, 179, 184, 185, 186,
				190, 191, 197, 198, 199, 201, 202, 203, 204, 205, 206, 220, 226, 240, 252, 258
		    };
		    // Filters run parallel to beanTypes: filter i limits type i to children of the current
		    // bean id.
		    final ParentObjectFilter[] filters = new ParentObjectFilter[beanTypes.length];
		    for (int i = 0; i < beanTypes.length; i++)
		    {
				final ParentObjectFilter filter = new ParentObjectFilter();
				filter.setParentId(getBeanId());
				filter.setBeanType(beanTypes[i]);
				filters[i] = filter;
		    }
		    return ServiceManager.instance().readDescriptor(beanTypes, filters);
	}
	
	protected short getComboBeanType()
	{
		return 36;
	}
	
	public void objectChanged(final ObjectChangeEvent event)
	{
		// Only these three types, not the whole list read by getCollection, are passed to
		// selectedObjectChanged.
		selectedObjectChanged(event, getComboBeanType());
		selectedObjectChanged(event, (short) 32);
		selectedObjectChanged(event, (short) 35);
	}
	
	public void arm()
	{
		// Added only while not yet armed, matching destroy, which removes it only while armed.
		if (!isArmed())
		{
			enabledEditor.addPropertyChangeListener(enabledListener, "value");
		}
		super.arm();
	}
	
	public void destroy()
	{
		if (isArmed())
		{
			enabledEditor.removePropertyChangeListener(enabledListener, "value");
		}
		super.destroy();
	}
	
	public void setEnabled(final boolean enabled)
	{
		// The combo stays disabled when the editor is read-only or the companion check box is
		// unchecked, whatever the caller asks for.
		super.setEnabled(enabled &&
			!isReadOnly() &&
			enabledEditor.isSelected()
		);
	}
}
