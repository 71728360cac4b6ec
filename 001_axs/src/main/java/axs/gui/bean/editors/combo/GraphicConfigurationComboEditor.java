/*
 * Drop-down editor for a bean's graphic configuration that lists only descriptors whose typology
 * matches the current one, plus a none entry. The typology is stored in a shared field: setValue
 * reads it from the bean, and a listener that arm attaches to the typology editor also writes it.
 * Each change refreshes the combo, and FILTER reads the field.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtXpointBean;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.GraphicConfigurationDescriptor;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.rmi.RemoteException;
import java.util.Collection;

public class GraphicConfigurationComboEditor extends BeanComboEditor
{
	private final Predicate<GraphicConfigurationDescriptor> FILTER = new Predicate<GraphicConfigurationDescriptor>()
	{
		public boolean apply(final GraphicConfigurationDescriptor descriptor)
		{
			// When no typology has been set yet, the typology with id 2 is used and kept in the
			// field, so later calls reuse it.
			if (typology == null)
			{
				typology = XPointTypology.forId((short) 2);
			}
			return descriptor.getTypology() == typology;
		}
	};
	
	private XPointTypology typology;
	
	@Override
	protected Object[] getDescriptors() throws RemoteException
	{
		// Collections2.filter returns a lazy view, so FILTER reads the typology current at the
		// moment the view is turned into an array.
		final Collection<GraphicConfigurationDescriptor> filtered = Collections2.filter(getCollection(), FILTER);
		return GuiUtils.toArrayWithNone(filtered);
	}
	
	public void setValue(final Object value)
	{
		final ExtXpointBean bean = (ExtXpointBean) getBean();
		if (bean != null)
		{
			// The typology is refreshed from the bean before the value is set, so the combo
			// choices match that bean.
			typologyChanged(bean.getTypology());
		}
		super.setValue(value);
	}

	@Override
	public void arm()
	{
		final PropertyEditor typologyEditor = getEditor("typology");
		if (typologyEditor != null)
		{
			typologyEditor.addPropertyChangeListener(new GraphicConfigurationComboEditorClosure2(this), "value");
		}
		super.arm();
	}
	
	public String print(final ExtCoreBean bean, final Object value)
	{
		if (value == null)
		{
			return super.print(bean, value);
		}
		// Zero is the id of the none entry, so it prints the localized none label.
		if ((value instanceof Integer) && ((Integer) value).intValue() == 0)
		{
			return ResourceManager.getString("none");
		}
		
		final Object[] descriptors = getComboValues();
		for (int i = 0; i < descriptors.length; i++)
		{
			final Descriptor descriptor = (Descriptor) descriptors[i];
			// The value is expected to be an Integer descriptor id, matched against the ids of the
			// loaded combo entries.
			if (((Integer) value).intValue() == descriptor.getId())
			{
				final String name = new String(descriptor.getName());
				return super.print(bean, name);
			}
		}
		// An id with no matching entry is printed as the raw number.
		return super.print(bean, value);
	}
	
	private void typologyChanged(final XPointTypology typology)
	{
		this.typology = typology;
		refreshComboValues();
	}
	
	protected short getComboBeanType()
	{
		return 129;
	}
	
	protected int getPreferredWidth()
	{
		return 300;
	}
	
	static void access$100(final GraphicConfigurationComboEditor editor, final XPointTypology typology)
	{
		editor.typologyChanged(typology);
	}
}
