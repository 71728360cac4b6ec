/*
 * Port number editor bounded to 0..65535. build hides the editor for one bean type whose camera
 * type is 0, then writes the constructor default, clamped into range, to the field.
 */
package axs.gui.bean.editors.text;

import axs.wsm.beans.ExtCameraBean;

public class PortNumberTextEditor extends NumberTextEditor
{
	private final int defaultValue;

	public PortNumberTextEditor()
	{
		this(0);
	}

	public PortNumberTextEditor(int defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void build()
	{
		super.build();

		// Per la EXT_CAMERA nascondi il porteditor solo per i modelli (cameraType=0)
		if( getBeanType() == 76  )
		{
			ExtCameraBean b = (ExtCameraBean) getBean();
			if( b.getCameraType() == 0 )
				this.setVisible(false);
		}

		// Clamps the default into the range; for example, 70000 becomes 65535 and -5 becomes 0.
		textField.setText(String.valueOf(Math.max(getMinValue(), Math.min(defaultValue, getMaxValue()))));
	}

	protected int getMinValue()
	{
		return 0;
	}

	protected int getMaxValue()
	{
		return 65535;
	}
}
