/*
 * Static factory that builds the settings objects for descriptor tables and combos by passing its
 * arguments straight to their constructors. Each call returns a new instance, with nothing cached
 * or shared between calls.
 */
package axs.gui.components.util;

import axs.gui.components.combo.init.DescriptorComboInitializer;
import axs.gui.components.table.init.CheckDescriptorTableInitializer;
import axs.gui.components.table.init.DescriptorTableInitializer;
import axs.gui.components.table.init.StatefulSynchDescriptorTableInitializer;
import axs.gui.interfaces.DescriptorLabelFactory;

import java.util.Comparator;

/**
 * Creates the initializers of the descriptor tables and combos.
 */
public class InitializerFactory {

	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static methods.
	 */
	private InitializerFactory() {
	}

	/**
	 * The returned table settings have no object or viewer application yet; callers set them
	 * afterwards with setObjectApp and setViewerApp if the table needs them.
	 */
	public static DescriptorTableInitializer baseDescriptorTableInitializer(String title,
			DescriptorLabelFactory labelFactory, Comparator comparator) {
		return new DescriptorTableInitializer(title, labelFactory, comparator);
	}

	public static StatefulSynchDescriptorTableInitializer statefulSynchDescriptorTableInitializer(String title,
			String synchTitle, String stateTitle, DescriptorLabelFactory labelFactory, Comparator comparator) {
		return new StatefulSynchDescriptorTableInitializer(title, synchTitle, stateTitle, labelFactory, comparator);
	}

	/**
	 * The check column title is passed through alongside the main title.
	 */
	public static CheckDescriptorTableInitializer checkDescriptorTableInitializer(String title,
			String checkTitle, DescriptorLabelFactory labelFactory, Comparator comparator) {
		return new CheckDescriptorTableInitializer(title, checkTitle, labelFactory, comparator);
	}

	public static DescriptorComboInitializer baseDescriptorComboInitializer(DescriptorLabelFactory labelFactory,
			Comparator comparator) {
		return new DescriptorComboInitializer(labelFactory, comparator);
	}
}
