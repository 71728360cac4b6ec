package axs.gui.bean.editors.button;

/**
 * Gestisce un oggetto di tipo OrgStructureCfg.
 */
public class OrgStructureCfgEditor extends StructureCfgEditor {
  
  @Override
  protected int getAttributeNumber() {
    return 8;
  }
  
}
