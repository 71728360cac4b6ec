package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.varied.SummarizedObjectsEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * To configure the depth level description in plant dialog summary tab. Changing the value
 * instruct the 'summarizedObjects' editor to check if a warn msg must be shown.
 *
 */
public class SummaryDepthLevelEditor extends IdItemComboEditor {
  public SummaryDepthLevelEditor() {

  }

  @Override
  protected Object[] getComboValues() {
    IdItem[] items = new IdItem[10];
    items[0] = new IdItem(0, ResourceManager.getString("Summary.depthLevel.zero"));
    for (int i=1;i<=9;i++) {
      items[i] = new IdItem(i, String.valueOf(i));
    }
    return items;
  }

  @Override
  public void setValue(Object value) {
    super.setValue(value);
    updateSummarizedObjects(((Number)value).intValue());
  }

  @Override
  protected void comboValueChanged() {
    super.comboValueChanged();
    updateSummarizedObjects(getSelectedId());
  }

  private void updateSummarizedObjects(int depthLevel) {
    @SuppressWarnings("deprecation")
    SummarizedObjectsEditor soe = (SummarizedObjectsEditor)getEditor("summarizedObjects");
    if (soe != null) {
      soe.setCurrentDepthLevel(depthLevel);
    }
  }
}
