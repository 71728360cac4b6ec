package axs.gui.bean.editors.text;

import axs.gui.util.ThreeTen;

import com.github.lgooddatepicker.optionalusertools.DateTimeChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateTimeChangeEvent;

import java.util.Date;

import java.time.LocalDateTime;

/**
 * Base class for end-of-validity date editors.
 * <p>
 * The end date is bound below by the start editor (when it has a value) and above
 * by the user validity end. An empty end date is allowed.
 */
public class EndValidityDateTimePickerEditor extends DateTimePickerEditor
{
    /**
     * Listener registered on the start editor: refreshes the valid date times of this editor
     * whenever the start bound changes.
     */
    private final DateTimeChangeListener startBoundListener = new DateTimeChangeListener()
    {
            @Override
            public void dateOrTimeChanged(DateTimeChangeEvent event)
            {
                updateValidDateTimes();
            }
    };
    
    // --------------------------------------------------------------------------------------------
    
    
    @Override
    public void build()
    {
        super.build();
        picker.addDateTimeChangeListener(new DateTimeChangeListener()
        {
			@Override
			public void dateOrTimeChanged(DateTimeChangeEvent event) 
			{
	            DateTimePickerEditor startEditor = getStartEditor();
	            if ((startEditor != null) && (startEditor.isReadOnly() == false))
	                startEditor.updateValidDateTimes();
			}
    	});
    }
    
    /**
     * 
     * @return the editor used as a start bound (<code>validityStart</code>).
     */
    protected DateTimePickerEditor getStartEditor()
    {
    	return (DateTimePickerEditor) getEditor("validityStart");
    }

    /**
     * @return true: an empty end date is allowed.
     */
	@Override
	protected boolean isAllowEmptyDates()
	{
		return true;
	}

	/**
     * Returns the end of the minute of the selected date, or of the default maximum when empty.
     */
    @Override
    protected Date getDate()
    {
    	LocalDateTime localDateTime = getLocalDateTime();
    	if (localDateTime == null)
    		localDateTime = getDefaultMaxDateTime();
        
    	return ThreeTen.toEndOfMinute(localDateTime);
    }
    
    /**
     * Overrides {@link DateTimePickerEditor#setDate(Date)} because
     * when the date is later than 10 years before the default maximum it sets an empty editor.
     * 
     * @see axs.gui.bean.editors.text.DateTimePickerEditor#setDate(java.util.Date)
     */
    @Override
    protected void setDate(Date date)
    {
        LocalDateTime ldt = ThreeTen.toLocalDateTime(date);
        if ((ldt != null) && ldt.isAfter(getDefaultMaxDateTime().minusYears(10)))
            ldt = null;

    	setLocalDateTime(ldt);
    }

    /**
     * @return the minimum allowed DateTime for this property:
     * <ul>
     * <li><b>The start date</b> if it is not empty</li>
     * <li>otherwise the default minimum</li> 
     * </ul>
     */
    @Override
    protected final LocalDateTime getMinDateTime()
    {
        DateTimePickerEditor startEditor = getStartEditor();
        if ((startEditor != null) && (startEditor.getLocalDateTime() != null))
            return startEditor.getLocalDateTime();
    	
        return getDefaultMinDateTime();
    }

    /**
     * @return the maximum allowed DateTime for this property, that is the default maximum.
     */
    @Override
    protected final LocalDateTime getMaxDateTime()
    {
    	return getDefaultMaxDateTime();
    }

    /**
     * @return the user validity start
     */
    protected LocalDateTime getDefaultMinDateTime()
    {
    	return ThreeTen.getUserValidityStart();
    }
    
    /**
     * @return the user validity end
     */
    protected LocalDateTime getDefaultMaxDateTime()
    {
    	return ThreeTen.getUserValidityEnd();
    }
   
    // ------------------------------------ listeners -----------------------------------   
    
    /**
     * Adds listeners to the start property
     * 
     * @see axs.gui.bean.editors.text.DateTimePickerEditor#arm()
     */
    @Override
    public void arm()
    {
        if (isArmed() == false)
        {
            DateTimePickerEditor startEditor = getStartEditor();
            if (startEditor != null)
                startEditor.picker.addDateTimeChangeListener(startBoundListener);
        }
        
        super.arm();
    }
    
    /**
     * Removes listeners to the start property
     * 
     * @see axs.gui.bean.editors.text.DateTimePickerEditor#destroy()
     */
    @Override
    public void destroy()
    {
        if (isArmed() == true)
        {
            DateTimePickerEditor startEditor = getStartEditor();
            if (startEditor != null)
                startEditor.picker.removeDateTimeChangeListener(startBoundListener);
        }
        
        super.destroy();
    }
}
