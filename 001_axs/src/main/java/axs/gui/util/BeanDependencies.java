/*
 * Maps a type name back to its short type code by scanning all known types.
 */
package axs.gui.util;

import axs.wsm.beans.BeanUtils;

public class BeanDependencies {

	private BeanDependencies() {
	}

	public static short getShortType(String typeName) {
		for (short type : BeanUtils.getAllTypes()) {
			if (BeanUtils.typeToString(type).equals(typeName)) {
				return type;
			}
		}
		// Returns -1 when no type's name matches.
		return -1;
	}
}
