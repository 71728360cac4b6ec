/*
 * A company combo panel for bean type 11; its descriptors are sorted with the comparator that
 * WithDescriptionOrderBeanComboEditor gives for that type.
 */
package axs.gui.search.panel.tiny;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.util.exceptions.RightException;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Arrays;

public class CompanyTinyPanel extends BeanComboTinyPanel {

	private static final long serialVersionUID = -4240538039851740481L;

	public CompanyTinyPanel() throws RightException {
		super();
	}

	@Override
	protected String getTitle () {
		return "TinyPanel.company";
	}

	@Override
	protected short getBeanType () {
		return 11;
	}

	@Override
	protected Object[] loadDescriptors () {
		// Assumes the parent returns a BaseDescriptor array; Arrays.sort orders it in place, and
		// that same array is returned.
		BaseDescriptor[] descriptors = (BaseDescriptor[])super.loadDescriptors();
		Arrays.sort(descriptors, WithDescriptionOrderBeanComboEditor.getDescriptorComparator(getBeanType()));
		return descriptors;
	}
}
