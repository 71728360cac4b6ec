package axs.gui.presents;

import axs.gui.apps.analyser.results.DefaultRowDescriptor;
import axs.wsm.descriptor.PresencesZoneDescriptor;

/**
 * A row of a table of presences in zone.
 */
public class PresencesZoneRowDescriptor extends DefaultRowDescriptor {

	/**
	 * The window that shows the row.
	 */
	public enum parentClass {
		PRESENCES_ZONE_FRAME,
		WSM_ZONE_COUNTER_PRESENT_PANEL
	}

	private final parentClass parent;

	public PresencesZoneRowDescriptor(PresencesZoneDescriptor descriptor, parentClass parent) {
		super(descriptor, new PresentsZoneTableDescriptor());
		this.parent = parent;
	}

	public parentClass getParent() {
		return parent;
	}
}
