/*
 * Composite, toggled editor for ItemBeanPositionConfiguration, made of three spinners for row,
 * column and page. Row and column are bounded 0 to 5 and page 0 to 3, each through a small
 * SpinnerEditor subclass that overrides only its limits.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.object.beans.ItemBeanPositionConfiguration;

public class ItemBeanPositionConfigurationEditor extends DefaultCompositeEditor {

	public ItemBeanPositionConfigurationEditor() {
		setCompositeType(ItemBeanPositionConfiguration.class);
		setToggled();
	}
	
	@Override
	protected void addEditors() {
		add(new RowEditor(), "Item.row", "row");
		add(new ColumnEditor(), "Item.column", "column");
		add(new PageEditor(), "Item.page", "page");
	}
	
	class RowEditor extends SpinnerEditor {
		@Override
		public int getMinValue() {
			return 0;
		}
		@Override
		public int getMaxValue() {
			return 5;
		}
	}
	
	class ColumnEditor extends SpinnerEditor {
		@Override
		public int getMinValue() {
			return 0;
		}
		@Override
		public int getMaxValue() {
			return 5;
		}
	}
	
	class PageEditor extends SpinnerEditor {
		@Override
		public int getMinValue() {
			return 0;
		}
		@Override
		public int getMaxValue() {
			return 3;
		}
	}

}
