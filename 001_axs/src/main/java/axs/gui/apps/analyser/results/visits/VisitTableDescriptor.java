/*
 * Describes the visit results table as parallel property names, value types and column widths
 * handed to BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.visits;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the visits found by the analyser
 */
public class VisitTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "visitStart", "visitEnd", "visitorSurname", "visitorName", "hostName", "visitSite.name", "cardCode"};
	/**
	 * Eight entries per array, matched by index; visit start and end are declared Date.
	 */
	private static final Class[] CLASSES = {Integer.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class};
	private static final int[] WIDTHS = {-1, 130, 130, 120, 120, 120, 120, 100};

	public VisitTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
