/*
 * Describes the reader table columns as parallel names, types and widths for BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.BeanTableDescriptor;

/**
 * Columns of the devices found by the physical configuration search
 */
public class ReaderTableDescriptor extends BeanTableDescriptor {

	/**
	 * Seven entries per array; parentId and address are declared Integer, enabled Boolean.
	 */
	private static final String[] PROPERTIES = {"id", "name", "description", "parentId", "address", "enabled", "status"};
	private static final Class[] CLASSES = {Integer.class, String.class, String.class, Integer.class, Integer.class, Boolean.class, String.class};
	private static final int[] WIDTHS = {60, 150, 200, 60, 60, 60, 100};

	public ReaderTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
