/*
 * Bridges date-picker change events to a `DateFieldEditor`.
 */
package axs.gui.totem.fields;

import axs.gui.totem.events.UserActivity;

import com.github.lgooddatepicker.optionalusertools.DateChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateChangeEvent;

class DateFieldEditorClosure implements DateChangeListener {

  final DateFieldEditor editor;

  DateFieldEditorClosure(DateFieldEditor editor) {
    this.editor = editor;
  }

  /**
   * Each date change refreshes the editor first, then records user activity.
   */
  public void dateChanged(DateChangeEvent event) {
    editor.onEditorChanged();
    UserActivity.postEvent();
  }
}
