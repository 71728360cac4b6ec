package axs.gui.components.table.init;

import axs.gui.interfaces.DescriptorLabelFactory;

import java.util.Comparator;

/**
 * Settings of a descriptor table with a check box per descriptor.
 */
public class CheckDescriptorTableInitializer extends DescriptorTableInitializer {

	private final String checkTitle;

	public CheckDescriptorTableInitializer(String title, String checkTitle,
			DescriptorLabelFactory labelFactory, Comparator comparator) {
		super(title, labelFactory, comparator);
		this.checkTitle = checkTitle;
	}

	public String getCheckTitle() {
		return checkTitle;
	}
}
