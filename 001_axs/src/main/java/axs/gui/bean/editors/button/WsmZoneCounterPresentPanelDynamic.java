package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.beans.PropertyChangeListener;

/**
 * <p>Description: This is the panel that inspects a field that exists in this
 * objects bean and then ensures that the panel is visible accordingly</p>
 *
 */

public class WsmZoneCounterPresentPanelDynamic
extends CheckBoxEditor {

	private final PropertyChangeListener typeListener = new WsmZoneCounterPresentPanelDynamicClosure(this);
	
	/**
	 * @see CheckBoxEditor#arm()
	 */
	@Override
	public void arm() {
		super.arm();
		PropertyEditor editor = getEditor("counterType");
		if (editor != null) {
			editor.addPropertyChangeListener(typeListener, "value");
		}
	}
	
	/**
	 * @see CheckBoxEditor#destroy()
	 */
	@Override
	public void destroy() {
		PropertyEditor editor = getEditor("counterType");
		if (editor != null) {
			editor.removePropertyChangeListener(typeListener, "value");
		}
		super.destroy();
	}

}
