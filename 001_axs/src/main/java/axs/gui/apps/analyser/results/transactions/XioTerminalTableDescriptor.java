/*
 * Describes the terminal table columns found by the physical configuration search as names, types
 * and widths for BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.BeanTableDescriptor;

/**
 * Columns of the devices found by the physical configuration search
 */
public class XioTerminalTableDescriptor extends BeanTableDescriptor {

	/**
	 * Six entries per array, matched by index; parentId is Integer, enabled Boolean.
	 */
	private static final String[] PROPERTIES = {"id", "name", "description", "parentId", "enabled", "status"};
	private static final Class[] CLASSES = {Integer.class, String.class, String.class, Integer.class, Boolean.class, String.class};
	private static final int[] WIDTHS = {60, 150, 200, 60, 60, 100};

	public XioTerminalTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
