package axs.gui.wizard.ie;

import axs.wsm.beans.import_export.BeanReference;

/**
 * A bean met by an import and what the import has done with it.
 */
class ImportBeanAction {

	public static final int TO_IMPORT = 0;
	public static final int SAVED = 1;
	public static final int UPDATED = 2;
	public static final int ERROR = 3;

	private final BeanReference reference;
	private int state = TO_IMPORT;

	ImportBeanAction(BeanReference reference) {
		this.reference = reference;
	}

	public BeanReference getReference() {
		return reference;
	}

	public String getName() {
		return reference instanceof ExportedBeanReference ? ((ExportedBeanReference) reference).getName() : reference.toString();
	}

	public String getDescription() {
		return reference instanceof ExportedBeanReference ? ((ExportedBeanReference) reference).getDescription() : null;
	}

	/**
	 * @return TO_IMPORT, SAVED, UPDATED or ERROR
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
