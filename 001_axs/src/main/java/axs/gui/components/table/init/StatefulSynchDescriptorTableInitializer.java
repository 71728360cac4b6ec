package axs.gui.components.table.init;

import axs.gui.interfaces.DescriptorLabelFactory;

import java.util.Comparator;

/**
 * Settings of a descriptor table that also shows, per descriptor, how it
 * matches its remote copy and the state of the remote copy.
 */
public class StatefulSynchDescriptorTableInitializer extends DescriptorTableInitializer {

	private final String synchTitle;

	private final String stateTitle;

	public StatefulSynchDescriptorTableInitializer(String title, String synchTitle, String stateTitle,
			DescriptorLabelFactory labelFactory, Comparator comparator) {
		super(title, labelFactory, comparator);
		this.synchTitle = synchTitle;
		this.stateTitle = stateTitle;
	}

	public String getSynchTitle() {
		return synchTitle;
	}

	public String getStateTitle() {
		return stateTitle;
	}
}
