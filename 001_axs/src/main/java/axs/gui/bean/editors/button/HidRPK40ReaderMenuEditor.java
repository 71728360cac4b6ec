package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * {@link PropertyEditor} for Function keys of HID RPK40 readers.
 * 
 * They can get a {@link FunctionKey[]} as value.
 */
public class HidRPK40ReaderMenuEditor extends FunctionsKeysEditor {

  /** Reason: no transit. */
  protected final IdItem typeReasonNoTransit = new IdItem(156, ResourceManager.getString("Reason.no.transit"));

  /** Allowed keys (see {@link FunctionKey}). */
  private final byte[] keys = new byte[] {
      0,
      0,
      0,
      0,
      0,
      0,
      0,
      0,
      0,
      0,
  };


  @Override
  protected int getConfigurableKeysNumber(short beanType) {
    return keys.length;
  }

  @Override
  protected byte[] getKeys() {
    return keys;
  }

  @Override
  protected IdItem[] getTypes() {
    return new IdItem[] { typeNone, typeReason, typeReasonNoTransit };
  }
}
