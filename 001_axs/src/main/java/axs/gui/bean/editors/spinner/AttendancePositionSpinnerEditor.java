/*
 * Spinner editor for an operator group number from -2 up to Integer.MAX_VALUE, whose visibility
 * follows other properties. build shows it according to the Boolean held by the "ta" editor, and
 * setValue hides it for TOUCH-typology xpoint beans. arm and destroy add and remove a listener on
 * the "value" property of the "typology" editor.
 */
package axs.gui.bean.editors.spinner;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtXpointBean;

import java.beans.PropertyChangeListener;

/**
 * property editor basato sullo spinner AWT che permette di immettere il
 * numero del gruppo di operatori che possono forzare il lettore si/no/pin
 */
public class AttendancePositionSpinnerEditor extends SpinnerEditor {

	/**
	 * Created once per editor, so destroy removes the very instance that arm added.
	 */
	private final PropertyChangeListener typologyListener = new AttendancePositionSpinnerEditorClosure(this);

	public int getMinValue() {
		return -2;
	}

	public int getMaxValue() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void build() {
		super.build();

		PropertyEditor editor = getEditor("ta");
		if (editor != null) {
			setVisible(((Boolean) editor.getValue()).booleanValue());
		}
	}

	@Override
	public void arm() {
		if (!isArmed()) {
		    PropertyEditor editor = getEditor("typology");
		    if (editor != null) {
		    	editor.addPropertyChangeListener(typologyListener, "value");
		    }
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if (isArmed()) {
		    PropertyEditor editor = getEditor("typology");
		    if (editor != null) {
		    	editor.removePropertyChangeListener(typologyListener, "value");
		    }
		}
		super.destroy();
	}

	public void setValue(Object value) {
		ExtXpointBean bean = (ExtXpointBean)getBean();
		// Visibility is recomputed on each load before the value is stored. Without a bean, the
		// current visibility is kept.
		if (bean != null)
		setVisible(bean.getTypology() != XPointTypology.TOUCH);
		
		super.setValue(value);
	}
	
}
