/*
 * Describes the columns of the network device table found by the physical configuration search as
 * names, types and widths for BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.BeanTableDescriptor;

/**
 * Columns of the devices found by the physical configuration search
 */
public class NetDeviceTableDescriptor extends BeanTableDescriptor {

	/**
	 * Six entries in each array, matched by index; enabled is shown as Boolean.
	 */
	private static final String[] PROPERTIES = {"id", "name", "description", "ipAddress", "enabled", "status"};
	private static final Class[] CLASSES = {Integer.class, String.class, String.class, String.class, Boolean.class, String.class};
	private static final int[] WIDTHS = {60, 150, 200, 120, 60, 100};

	public NetDeviceTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
