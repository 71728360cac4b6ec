/*
 * Check box forced read-only when the station's identifier is unidentifiable; otherwise the
 * requested state applies.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.StationBean;
import axs.xatlas.types.StationInfo;

public class StationEnabledEditor extends CheckBoxEditor {
	
	public void setReadOnly(boolean readOnly){
		// The bean must be a StationBean; any other bean fails this cast.
		StationBean sb = (StationBean)getBean();
		if(StationInfo.isUnidentifiable(sb.getIdentifier()))
			readOnly = true;
		super.setReadOnly(readOnly);
	}
}
