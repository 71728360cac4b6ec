/*
 * Edits a time of day in an HH:mm masked DateTextField and exposes it as a Short built from hours
 * and minutes through MathUtils. getValue parses the field, takes hour and minute from the shared
 * calendar and combines them. setValue splits the Short into left and right bytes, sets them on
 * the calendar and shows the resulting Date. When the property is named endTime, checkValidity
 * fetches the startTime and endTime editors and compares their values. arm and destroy pair the
 * document listener registration, and each document change marks the property as changed.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.DateTextField;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.time.CalendarUtils;
import axs.util.MathUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TimePeriodEditor extends PropertyEditor implements DocumentListener  {

    private DateTextField textField;
    /**
     * Shared by getValue and setValue; each clears it first so fields from an earlier conversion
     * do not leak into the next one.
     */
    protected Calendar calendar = CalendarUtils.instance().getCalendar();
    private JPanel panel;

    @Override
    public void build()  {

        super.build();
        // The format and the mask have to agree: two digits, a colon, two digits.
        textField = new DateTextField(new SimpleDateFormat("HH:mm"),"##:##");
        textField.setPreferredSize(new Dimension(60, 25));
        if (getProperty().isRequired())
			textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
        panel = new JPanel();
        panel.add(textField, BorderLayout.CENTER);
    }

  	/**
  	 * Checks if the value entered by the editor is valid or not.
  	 * @return true if the value is valid.
  	 * @throws FormException if the time is invalid or the start time is not before the end time.
  	 */
    public boolean checkValidity() throws FormException{

    		// Only checks that the text parses; the parsed Date itself is discarded.
    		try{
    		    textField.getDate();
    		}catch(Exception ex){
    		    throw new FormException("FormException.invalidTime");
    		}

            // Only the endTime editor runs the ordering check, so a form holding both fields
            // reports an order error once, from the end field.
            if (getProperty().getName().equals("endTime")) {
				PropertyEditor startDateEditor = getEditor("startTime");
			    PropertyEditor endDateEditor = getEditor("endTime");
			    if (startDateEditor != null && endDateEditor != null) {
				    short startValue = (Short)startDateEditor.getValue();
				    short endValue = (Short)endDateEditor.getValue();
				    // Equal times are caught before the ordering test so they get their own
				    // message; 08:00 to 08:00 fails here rather than as start after end.
				    if (startValue == endValue) {
						throw new FormException("FormException.datesAreEquals");
					}
				    if (startValue > endValue) {
						throw new FormException("FormException.startTimeAfterEndTime");
					}
				}
			}
            return true;
    }
	 /**
	  * Returns the editor value as an object instance.
	  * @return the editor value as an object instance.
	  */
    public Object getValue() {
        Object value = null;
        Date textDate;
        try{
            textDate = textField.getDate();
        }catch(Exception ex){
        		 GuiLogger.printEx(ex);
           textDate = new Date(0);
        }
        calendar.clear();
        calendar.setTime(textDate);
        byte hours = (byte)calendar.get(Calendar.HOUR_OF_DAY);
        byte minutes = (byte)calendar.get(Calendar.MINUTE);

        GuiLogger.debug(TimePeriodEditor.class,"written date: " + showDate(textDate));
        return MathUtils.getShort(hours,minutes);
    }

	 /**
	  * Sets the object that holds the value in the editor.
	  * @param value the object instance that holds the value.
	  */
    public void setValue(Object value)  {
        short val = ((Short)value).shortValue();
        calendar.clear();
        // Hour comes from the left byte and minute from the right byte of the stored Short.
        calendar.set(Calendar.HOUR, MathUtils.getLeftByte(val));
        calendar.set(Calendar.MINUTE, MathUtils.getRightByte(val));

        Date textDate = calendar.getTime();
        GuiLogger.debug(TimePeriodEditor.class,"read date: " + showDate(textDate));
        textField.setDate(textDate);
    }

    private String showDate(Date date){
        return LocaleUtils.getInstance(4).format(date);
    }

    /**
     * The isArmed guard stops repeated arm calls from registering this listener twice; destroy
     * removes it under the same condition.
     */
    public void arm() {
		if (!isArmed()) {
			textField.getDocument().addDocumentListener(this);
		}
		super.arm();
	}

	public void destroy() {
		if (isArmed()) {
			textField.getDocument().removeDocumentListener(this);
		}
		super.destroy();
	}

    public void setReadOnly(boolean readOnly)  {
		setEnabled(!readOnly);
		// isReadOnly() is read here before super.setReadOnly stores the new flag.
		if (!isReadOnly())
			arm();
  	 		super.setReadOnly(readOnly);
   }
  	  
	public void setEnabled(boolean enabled) {
	    textField.setEnabled(enabled);
	}

	public JComponent getComponentEditor()  {
        return textField;
    }


	public void changedUpdate(DocumentEvent event) {
   	 		setPropertyChanged(true);
	}
	
	public void insertUpdate(DocumentEvent event) {
   	 		setPropertyChanged(true);
	}
   
	public void removeUpdate(DocumentEvent event) {
		setPropertyChanged(true);
	}

}
