/*
 * Editor built from three child editors (an enabled checkbox, a username field and a password
 * field), all reading and writing one FtpSettings instance owned by the outer editor. Each child
 * copies its part of that shared object into its widget in onSet and back out in onGet. Each child
 * also forwards a true change flag to the outer editor, so an edit in any child marks the whole
 * settings as changed. getExtDbType and getSettings hand out that same instance rather than a
 * copy.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.FtpPasswordTextEditor;
import axs.gui.bean.editors.text.FtpUsernameTextEditor;
import axs.gui.util.GuiLogger;
import axs.object.beans.FtpSettings;
import axs.util.ExtDbType;

/**
 * An editor used in Legacy Device editor to get FtpSettings.
 */
public class FtpSettingsEditor extends ExtDbTypeBasedEditor {

  /**
   * The children mutate this one final instance in place, so anyone holding the object returned by
   * getSettings or getExtDbType sees later edits.
   */
  private final FtpSettings value = new FtpSettings();

  protected FtpSettings getSettings() {
    return value;
  }

  @Override
  protected void addEditors() {
    add(new FtpEnabled(this), "LegacyDevice.ftpEnabled", "isFtpEnabled");
    add(new FtpUsername(this), "LegacyDevice.ftpUsername", "getFtpUsername");
    add(new FtpPassword(this), "LegacyDevice.ftpPassword", "getFtpPassword");
  }

  @Override
  protected ExtDbType getExtDbType() {
    GuiLogger.debug(FtpSettingsEditor.class, " --> " + value);
    return value;
  }

  class FtpEnabled extends CheckBoxEditor {

    private final FtpSettingsEditor editor;

    FtpEnabled(FtpSettingsEditor editor) {
      super();
      // The outer editor is kept so onSet and onGet can reach its shared settings and its change
      // flag.
      this.editor = editor;
    }

    @Override
    public void onSet() {
      getCheckbox().setSelected(editor.value.isFtpEnabled());
    }

    @Override
    public void onGet() {
      editor.value.setFtpEnabled(getCheckbox().isSelected());
    }

    @Override
    public void setPropertyChanged(boolean propertyChanged) {
      super.setPropertyChanged(propertyChanged);
      // Only true is forwarded. Clearing one child's flag leaves the outer editor's flag alone, so
      // an unchanged child cannot hide a change made in another.
      if (propertyChanged) {
        editor.setPropertyChanged(propertyChanged);
      }
    }
  }

  class FtpUsername extends FtpUsernameTextEditor {

    private final FtpSettingsEditor editor;

    FtpUsername(FtpSettingsEditor editor) {
      super();
      this.editor = editor;
    }

    @Override
    public void onSet() {
      setValue(editor.value.getFtpUsername());
    }

    @Override
    public void onGet() {
      // The cast requires the text editor's value to be a String or null; anything else throws
      // ClassCastException.
      editor.value.setFtpUsername((String) getValue());
    }

    @Override
    public void setPropertyChanged(boolean propertyChanged) {
      super.setPropertyChanged(propertyChanged);
      if (propertyChanged) {
        editor.setPropertyChanged(propertyChanged);
      }
    }
  }

  class FtpPassword extends FtpPasswordTextEditor {

    private final FtpSettingsEditor editor;

    FtpPassword(FtpSettingsEditor editor) {
      super();
      this.editor = editor;
    }

    @Override
    public void onSet() {
      setValue(editor.value.getFtpPassword());
    }

    @Override
    public void onGet() {
      editor.value.setFtpPassword((String) getValue());
    }

    @Override
    public void setPropertyChanged(boolean propertyChanged) {
      super.setPropertyChanged(propertyChanged);
      if (propertyChanged) {
        editor.setPropertyChanged(propertyChanged);
      }
    }
  }
}
