/*
 * Guava predicate that keeps beans whose parent id equals the given xpoint id and whose type
 * BeanUtils classifies as a reader.
 */
package axs.gui.xpoint.touch;

import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtReaderBean;

import com.google.common.base.Predicate;

final class BeanFilterClosure2 implements Predicate<ExtReaderBean> { 
	
	final int xpointId;

	BeanFilterClosure2(int xpointId) {
		this.xpointId = xpointId;
	}

	@Override
	public boolean apply(ExtReaderBean input) {
		return input.getObjectParentId() == xpointId && BeanUtils.isReader(input.getType());
	}
}
