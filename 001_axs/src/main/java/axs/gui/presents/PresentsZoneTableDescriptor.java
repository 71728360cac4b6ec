package axs.gui.presents;

import axs.gui.apps.analyser.results.BeanTableDescriptor;

import java.util.Date;

/**
 * Columns of the presences in zone: the user, the zone, the first entry and the exit.
 */
public class PresentsZoneTableDescriptor extends BeanTableDescriptor {

	static final String[] PROPERTIES = {"userSurname", "userFirstname", "userIdentifier", "userType", "companyName",
			"zoneName", "enterTime", "exitTime", "siteName"};
	static final Class[] CLASSES = {String.class, String.class, String.class, Object.class, String.class,
			String.class, Date.class, Date.class, String.class};
	private static final int[] WIDTHS = {120, 120, 100, 90, 150, 120, 130, 130, 120};

	public PresentsZoneTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
