/*
 * Fills a bean combo with descriptors of bean type 17, turned into an array by
 * GuiUtils.toArrayWithXpointCaller.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class RingLayerComboEditor extends BeanComboEditor {

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithXpointCaller( getCollection() );
	}
	
	@Override
    protected short getComboBeanType() {
		return 17;
	}
}
