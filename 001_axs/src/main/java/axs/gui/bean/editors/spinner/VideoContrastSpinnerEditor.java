/*
 * Spinner editor bounded to 0..255 whose visibility follows sibling editors and the bean's
 * typology. After build, it is shown or hidden from the boolean value of the "ta" editor. Each
 * setValue hides it when the bean's typology is TOUCH. While armed, a listener watches the
 * "typology" editor's value, and destroy removes it again.
 */
package axs.gui.bean.editors.spinner;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtXpointBean;

import java.beans.PropertyChangeListener;

public class VideoContrastSpinnerEditor extends SpinnerEditor 
{
	
	public int getMinValue(){ return 0;}
	public int getMaxValue(){ return 255; }

	public void build()
	{
		super.build();
		PropertyEditor editor = getEditor("ta");
		if(editor != null) setVisible(((Boolean)editor.getValue()).booleanValue());
	}
	
	public void arm()
	{
		if(!isArmed()) {
			PropertyEditor editor = getEditor("typology");
			if(editor != null) editor.addPropertyChangeListener(typologyListener, "value");
		}
		super.arm();
	}
	
	public void destroy() {
		if(isArmed()) {
			PropertyEditor editor = getEditor("typology");
			if(editor != null) editor.removePropertyChangeListener(typologyListener, "value");
		}
		super.destroy();
	}
	
	private final PropertyChangeListener typologyListener = new VideoContrastSpinnerEditorClosure(this);

	public void setValue(Object value)
	{
		ExtXpointBean bean = (ExtXpointBean)getBean();
		if(bean != null)  setVisible(bean.getTypology() != XPointTypology.TOUCH);
		super.setValue(value);
	}
	
}
