/*
 * Date-and-time variant of the start-of-validity editor: the picker is bounded below by the user
 * validity start and above by the validityEnd editor's value, falling back to the user validity
 * end when that editor is missing or empty. getDate truncates to the minute and returns the user
 * validity start for an empty field.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.ThreeTen;

import java.util.Date;

import java.time.LocalDateTime;

/**
 * <p> Title: StartValidityDateTimePickerEditor </p>
 * <p> Description: A standard editor to show start validity dates. Handles start date value and the corresponding end date </p>
 */

public class StartValidityDateTimePickerEditor extends DateTimePickerEditor
{
    protected DateTimePickerEditor getEndEditor()
    {
        return (DateTimePickerEditor) getEditor("validityEnd");
    }


    protected boolean isAllowEmptyDates()
    {
        return true;
    }


    protected Date getDate()
    {
        LocalDateTime sqlValidStart = getLocalDateTime();
        if (sqlValidStart == null)
            sqlValidStart = getDefaultMinDateTime();

        return ThreeTen.toStartOfMinute(sqlValidStart);
    }


    protected void setDate(Date sqlValidStart)
    {
        LocalDateTime valStart = ThreeTen.toLocalDateTime(sqlValidStart);
        // Loaded starts earlier than ten years after the user validity start become empty, so the
        // fallback value that getDate returns for an empty field reads back as empty.
        if (valStart != null && valStart.isBefore(getDefaultMinDateTime().plusYears(10))) // 0 won't be accepted
            valStart = null;

        setLocalDateTime(valStart);
    }


    protected final LocalDateTime getMinDateTime()
    {
        return getDefaultMinDateTime();
    }


    protected final LocalDateTime getMaxDateTime()
    {
        DateTimePickerEditor e = getEndEditor();
        return (e != null && e.getLocalDateTime() != null) ? e.getLocalDateTime() : getDefaultMaxDateTime();
    }


    protected LocalDateTime getDefaultMinDateTime()
    {
        return ThreeTen.getUserValidityStart();
    }


    protected LocalDateTime getDefaultMaxDateTime()
    {
        return ThreeTen.getUserValidityEnd();
    }
}
