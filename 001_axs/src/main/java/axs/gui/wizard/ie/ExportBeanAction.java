package axs.gui.wizard.ie;

import axs.wsm.beans.import_export.BeanReference;

/**
 * A bean met by an export and how far the export has got with it.
 */
class ExportBeanAction {

	public static final int PROCESSING = 0;
	public static final int QUEUED = 1;
	public static final int PROCESSED = 2;

	private final BeanReference reference;
	private int state = QUEUED;

	ExportBeanAction(BeanReference reference) {
		this.reference = reference;
	}

	public BeanReference getReference() {
		return reference;
	}

	/**
	 * @return PROCESSING, QUEUED or PROCESSED
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
