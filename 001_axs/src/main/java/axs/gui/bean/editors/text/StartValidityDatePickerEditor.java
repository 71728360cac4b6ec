/*
 * Edits a start-of-validity date, bounding the picker below by the user validity start and above
 * by the date in the sibling validityEnd editor, or by the user validity end when that editor is
 * missing or empty. An empty field makes getDate return the user validity start at start of day,
 * and setDate turns such early values back into an empty field.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.ThreeTen;

import java.util.Date;

import java.time.LocalDate;

/**
 * <p> Title: StartValidityDatePickerEditor </p>
 * <p> Description: A standard editor to show start validity dates. Bounds the start date by the default minimum and the end date </p>
 */

public class StartValidityDatePickerEditor extends DatePickerEditor
{
    protected DatePickerEditor getEndEditor()
    {
        return (DatePickerEditor) getEditor("validityEnd");
    }


    protected boolean isAllowEmptyDates()
    {
        return true;
    }


    protected Date getDate()
    {
        LocalDate sqlValidStart = getLocalDate();
        if (sqlValidStart == null)
            sqlValidStart = getDefaultMinDate();

        return ThreeTen.toStartOfDay(sqlValidStart);
    }


    protected void setDate(Date sqlValidStart)
    {
        LocalDate valStart = ThreeTen.toLocalDate(sqlValidStart);
        // Any loaded start earlier than ten years past the default minimum is shown as empty,
        // including the default minimum that getDate returns for an empty field.
        if (valStart != null && valStart.isBefore(getDefaultMinDate().plusYears(10)))
            valStart = null;

        setLocalDate(valStart);
    }


    protected final LocalDate getMinDate()
    {
        return getDefaultMinDate();
    }


    protected final LocalDate getMaxDate()
    {
        DatePickerEditor e = getEndEditor();
        return (e != null && e.getLocalDate() != null) ? e.getLocalDate() : getDefaultMaxDate();
    }


    protected LocalDate getDefaultMinDate()
    {
        return ThreeTen.getUserValidityStart().toLocalDate();
    }


    protected LocalDate getDefaultMaxDate()
    {
        return ThreeTen.getUserValidityEnd().toLocalDate();
    }
}
