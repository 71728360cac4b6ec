package axs.gui.bean.editors.button;

/**
 * Editor for legacy device settings of devices with forced type.
 */
public class ForcedTypeLegacyDeviceSettingsEditor extends LegacyDeviceSettingsEditor {

  /** Constructor. */
  public ForcedTypeLegacyDeviceSettingsEditor() {
    super(true, 0);
  }

}
