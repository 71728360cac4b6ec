package axs.gui.bean.editors.text;

/**
 * <p> Title: StartValidityMeetingDateTimePickerEditor.java </p>
 * <p> Description: Timestamp of start appointment </p>
 */

public class StartValidityMeetingDateTimePickerEditor extends StartValidityDateTimePickerEditor
{
    @Override
    protected DateTimePickerEditor getEndEditor()
    {
        return (DateTimePickerEditor) getEditor("tsEndDate");
    }
}
