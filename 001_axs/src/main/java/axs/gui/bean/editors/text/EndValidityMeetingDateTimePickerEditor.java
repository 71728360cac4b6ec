package axs.gui.bean.editors.text;

/**
 * This class is an <code>EndValidityDateTimePickerEditor</code> 
 * but uses <code>tsStartDate</code> as the start bound.
 * 
 * @see axs.gui.bean.editors.text.EndValidityDateTimePickerEditor
 */
public class EndValidityMeetingDateTimePickerEditor extends EndValidityDateTimePickerEditor
{
    /**
     * @return the property used as a start bound. This is <code>tsStartDate</code> instead of <code>validityStart</code>
     */
    @Override
    protected DateTimePickerEditor getStartEditor()
    {
        return (DateTimePickerEditor) getEditor("tsStartDate");
    }
}
