/*
 * Combo editor for an input's auto-disable strategy, shown only when the bean's parent type is
 * IOX. Each enum constant becomes an IdItem keyed by its ordinal, and setValue, getValue and print
 * convert between the enum and that ordinal.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.IdItem;
import axs.object.beans.BaseBeanMetaData;
import axs.object.beans.InputAutoDisableStrategy;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtInputBean;
import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.Arrays;

public class IoAutoDisableComboEditor extends IdItemComboEditor
{
	public void build()
	{
		super.build();
		// Visibility is applied again after building, so the IOX check runs once the editor
		// exists.
		setVisible(isVisible());
	}

	public void setVisible(boolean visible)
	{
		if (visible)
		{
			// A request to show is overridden to hidden unless the parent bean type is IOX, while
			// a request to hide always passes through.
			visible = BaseBeanMetaData.isIOX(BeanManager.getParentType((ExtAxsBean) getBean()));
		}
		super.setVisible(visible);
	}

	protected Object[] getComboValues()
	{
		return Lists.transform(Arrays.asList(InputAutoDisableStrategy.values()), new Function<InputAutoDisableStrategy, IdItem>()
		{
			@Override
			public IdItem apply(final InputAutoDisableStrategy strategy)
			{
				// The label key joins a prefix with the constant's name, and the id is its
				// ordinal, so the item order follows the enum order.
				final String msg = ResourceManager.getString("IO.autoDisable." + strategy.name());
				return new IdItem(strategy.ordinal(), msg);
			}
		}).toArray();
	}

	@Override
	public void setValue(Object value)
	{
		final InputAutoDisableStrategy strategy = (InputAutoDisableStrategy) value;
		value = strategy != null ? strategy.ordinal() : null;
		super.setValue(value);
	}

	@Override
	public Object getValue()
	{
		final Integer ordinal = (Integer) super.getValue();
		// The stored ordinal indexes the enum constants, so an ordinal of 1 gives values()[1].
		return InputAutoDisableStrategy.values()[ordinal];
	}

	@Override
	public String print(ExtCoreBean bean, Object value)
	{
		final InputAutoDisableStrategy strategy = (InputAutoDisableStrategy) value;
		value = strategy != null ? strategy.ordinal() : null;
		return super.print(bean, value);
	}

	protected int getPreferredWidth()
	{
		return 250;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		if ((Object) getBean() instanceof ExtInputBean)
		{
			ExtInputBean child = (ExtInputBean) getBean();
			int parentId = child.getParentId();
			ControllableDescriptor parent = ServiceManager.instance().getControllableDescriptor(parentId);
			if (parent != null)
			{
				// For an input whose parent controllable has type 162 or 163, the editor is hidden
				// and disabled whatever was requested.
				boolean shouldBeHidden = parent.getType() == 162 || parent.getType() == 163;
				if (shouldBeHidden)
				{
					enabled = false;
					super.setVisible(false);
				}
			}
		}
		
		super.setEnabled(enabled);
	}

}
