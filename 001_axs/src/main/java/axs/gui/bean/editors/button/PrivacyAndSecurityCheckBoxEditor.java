package axs.gui.bean.editors.button;

public class PrivacyAndSecurityCheckBoxEditor extends CheckBoxEditor
{
	
public Object getValue()
{
	if(check.isSelected())
	{
		return (Integer)2;
	}

	return (Integer)0;
}

/**
 * Permette di impostare il valore del pulsante in base
 * al value che gli viene passato dal PropertyRetriever
 * 
 * @param value Object il valore ricevuto dal
 *        PropertyRetriever
 */
public void setValue(Object value)
{
	if(value != null)
	{
		if(((Integer)value).intValue() == 0)
			super.setValue(new Boolean(false));
		else
			super.setValue(new Boolean(true));
	}else
		super.setValue(new Boolean(false));

}


}
