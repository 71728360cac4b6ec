/*
 * Check box that is visible only when its inherited visibility holds and the bean is either a
 * Galaxy object or a Gemina Galaxy object.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.text.CeiChecker;
import axs.gui.bean.editors.text.GalaxyChecker;

public class FollowZoneStatusEditor extends CheckBoxEditor {

	@Override
    public boolean isVisible() {

		boolean res=super.isVisible() &&
		(GalaxyChecker.isGalaxyObject(getBean()) || CeiChecker.isGeminaGalaxyObject(getBean()));
		
		return res;
    }
	
}
