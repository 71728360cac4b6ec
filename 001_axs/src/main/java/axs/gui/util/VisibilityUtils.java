/*
 * Answers permission questions for the GUI by asking the ServiceManager singleton. Rights are
 * checked as an object type plus an operation string, and visibility goes through the session's
 * VisibilityBean. Application rights share the fixed type 27 with dotted operation names. The
 * available controllable and searchable types are the BeanUtils lists narrowed to the types the
 * user may view.
 */
package axs.gui.util;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.VisibilityBean;

public class VisibilityUtils {

	private static final short APPLICATION_RIGHT_TYPE = 27;

	public static boolean hasViewRight(short type) {
		return ServiceManager.instance().hasRight(type, "view");
	}

	public static boolean hasViewRight(Short type) {
		// A null boxed type counts as no right instead of failing on unboxing.
		return type != null && hasViewRight(type.shortValue());
	}

	public static boolean hasAddRight(short type) {
		return ServiceManager.instance().hasRight(type, "add");
	}

	public static boolean hasModifyRight(short type) {
		return ServiceManager.instance().hasRight(type, "modify");
	}

	public static boolean hasApplicationRight(String application, String operation) {
		// Example: application "report" with operation "view" checks "application.report.view".
		return ServiceManager.instance().hasRight(APPLICATION_RIGHT_TYPE, "application." + application + "." + operation);
	}

	public static boolean hasApplicationViewRight(String application) {
		return hasApplicationRight(application, "view");
	}

	public static boolean hasExtApplicationViewRight(String application) {
		return ServiceManager.instance().hasRight(APPLICATION_RIGHT_TYPE, "extApplication." + application + ".view");
	}

	public static boolean hasApplicationObjectTypeViewRight(short type, String object) {
		return ServiceManager.instance().hasRight(type, object + ".view");
	}

	public static boolean hasAllVisibility(byte visibilityType) {
		VisibilityBean visibility = ServiceManager.instance().getVisibility();
		// Without a visibility bean nothing is visible.
		return visibility != null && visibility.hasAllVisibility(visibilityType);
	}

	public static boolean hasVisibility(byte visibilityType, int id) {
		VisibilityBean visibility = ServiceManager.instance().getVisibility();
		return visibility != null && visibility.hasVisibility(visibilityType, id);
	}

	public static short[] getAvailableControllables() {
		return filterByViewRight(BeanUtils.getControllableTypes());
	}

	public static short[] getAvailableSearchables() {
		return filterByViewRight(BeanUtils.getSearchableTypes());
	}

	/**
	 * Collects permitted types into a full-length array, then copies the first count entries,
	 * keeping input order; five types with three viewable yield a three-element array.
	 */
	private static short[] filterByViewRight(short[] types) {
		short[] allowed = new short[types.length];
		int count = 0;
		for (short type : types) {
			if (hasViewRight(type)) {
				allowed[count++] = type;
			}
		}
		short[] result = new short[count];
		System.arraycopy(allowed, 0, result, 0, count);
		return result;
	}
}
