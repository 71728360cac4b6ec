/*
 * Check box that registers itself as an object-change listener when built and is read-only when
 * the station is unidentifiable or already identified.
 */
package axs.gui.bean.editors.button;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.wsm.beans.StationBean;
import axs.xatlas.types.StationInfo;

/**
 * Read-only if the station is unidentifiable or already identified.
 */
public class StationIdentifiedEditor extends CheckBoxEditor implements ObjectChangeListener {
	
	@Override
	public void build(){
		super.build();
		// Registration happens after the base check box is built.
		register(this);
	}
	
	@Override
	public void setReadOnly(boolean readOnly){
		// Either condition alone forces read-only; only when both are false is the caller's value
		// used, e.g. setReadOnly(false) on an identifiable, not yet identified station leaves it
		// editable.
		StationBean sb = (StationBean)getBean();
		if(StationInfo.isUnidentifiable(sb.getIdentifier()))
			readOnly = true;
		if(sb.isIdentified())
			readOnly = true;
		super.setReadOnly(readOnly);
	}

	public void objectChanged(ObjectChangeEvent event) {
		int beanId = new Integer(event.getBeanId()).intValue();
		StationBean sb = (StationBean)getBean();
		if (event.getBeanType() == 19) {
			if (beanId == sb.getId()) {
				
			}
		}
			
	}
	
}
