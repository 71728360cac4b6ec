/*
 * Guava predicate that accepts a graphic configuration bean only when its typology is TOUCH.
 */
package axs.gui.xpoint.touch;

import axs.db.types.xpoint.XPointTypology;
import axs.wsm.beans.ExtGraphicConfigurationBean;

import com.google.common.base.Predicate;

final class BeanFilterClosure implements Predicate<ExtGraphicConfigurationBean> { 
	
	@Override
	public boolean apply(ExtGraphicConfigurationBean input) {
		return input.getTypology() == XPointTypology.TOUCH;
	}
}
