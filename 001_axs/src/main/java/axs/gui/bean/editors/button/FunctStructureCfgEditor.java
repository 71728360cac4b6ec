package axs.gui.bean.editors.button;

/**
 * {@link PropertyEditor} for configuration of functional structure.
 */
public class FunctStructureCfgEditor extends StructureCfgEditor {

  /** Max attribute number (10). */
  @Override
  protected int getAttributeNumber() {
    return 10;
  }

}
