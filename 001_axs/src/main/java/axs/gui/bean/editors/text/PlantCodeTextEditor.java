package axs.gui.bean.editors.text;

/**
 * PlantCode is a pattern of 10 char
 * 
 * 
 */
public class PlantCodeTextEditor extends ShortTextFieldEditor {
	private final String defaultPlantCodeValue="01";
	
	protected int getTextLimit()
	{
		return 10;
	}

	protected int getPreferredWidth()
	{
		return 100;
	}


	/**
	 * Setta il contenuto del campo/i.
	 * 
	 * @param value	Valore da immettere valido per il tipo di campo.
	 */
	public void setValue(Object value)
	{
		String strValue = (String)value;
		if(strValue==null || strValue.length()==0)
			super.setValue(defaultPlantCodeValue);
		else
			super.setValue(value);
	}

	
}
