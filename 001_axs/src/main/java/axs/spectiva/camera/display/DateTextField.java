package axs.spectiva.camera.display;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class DateTextField extends JFormattedTextField 
{
    private DateFormat sdf;
    private MaskFormatter mf;
    private String mask;

    /**
     * Costruttore
     * @param format formato stringa della data
     * @param mask maschera dell'input
     */
    public DateTextField(DateFormat format, String mask) 
    {
        this.mask = mask;
        this.sdf = format;
        sdf.setLenient(false);
        try 
        {
            mf = new MaskFormatter();
            mf.setPlaceholderCharacter('_');
            mf.setMask(mask);
			mf.install(this);
		} 
        catch (ParseException e) 
        {
		}
        this.setFocusLostBehavior(JFormattedTextField.COMMIT);
        this.setHorizontalAlignment(JFormattedTextField.CENTER);
    }

    /**
     * Estrae la data dal componente
     * @return Data
     */
    public Date getDate() throws ParseException
    {
        return sdf.parse(this.getText());
    }

    /**
     * 
     * Setta il componente da una data
     * @param date Data
     */
    public void setDate(Date date)
    {
        if( date != null )
        	this.setText(sdf.format(date));
    }
    public String getMask()
    {
        return mask;
    }

}
