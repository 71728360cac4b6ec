/*
 * Maps a field enum constant to the default form option of that TotemField.
 */
package axs.gui.totem.fields;

import axs.wsm.beans.FormFieldOption;
import axs.wsm.beans.TotemField;

import com.google.common.base.Function;

final class EditorFactoryClosure implements Function<Enum, FormFieldOption> {

  @Override
  public FormFieldOption apply(Enum numField) {
    // An enum that is not a TotemField throws ClassCastException here.
    return ((TotemField)numField).getDefaultOption();
  }
}
