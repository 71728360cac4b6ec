/*
 * Holds the key, name and description of one bean for the export and import tables; the fields are
 * final and set only by the constructor.
 */
package axs.gui.wizard.ie;

import axs.object.beans.BeanKey;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.import_export.BeanReference;

import java.io.Serializable;

/**
 * A bean of an exported branch: its key, name and description.
 */
class ExportedBeanReference implements BeanReference, Serializable {

	private static final long serialVersionUID = 1L;

	private final BeanKey key;
	private final String name;
	private final String description;

	ExportedBeanReference(BeanKey key, String name, String description) {
		this.key = key;
		this.name = name;
		this.description = description;
	}

	public BeanKey getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Shows the tag BeanUtils builds from the key's type and id, not the name.
	 */
	public String toString() {
		return BeanUtils.getTag(key.type, key.id);
	}
}
