/*
 * Adds no behaviour to FtpSettingsEditor; construction simply delegates to it.
 */
package axs.gui.bean.editors.button;

public class X1FtpSettingsEditor extends FtpSettingsEditor 
{

	
	public X1FtpSettingsEditor() 
	{
		super();
	}
	
	
	
}
