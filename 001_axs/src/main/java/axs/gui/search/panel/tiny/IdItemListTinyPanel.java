/*
 * Base for list panels whose entries are IdItem values, drawn by IdItemListCellRenderer.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemListCellRenderer;

import javax.swing.ListCellRenderer;

public abstract class IdItemListTinyPanel extends ListTinyPanel
{
  private static final long serialVersionUID = -8426534481520162769L;

  @Override
  protected ListCellRenderer getListCellRenderer()
  {
    return new IdItemListCellRenderer();
  }

  public int[] getSelectedItems()
  {
    int[] ids = null;
    Object[] selection = getSelectedValues();
    if (selection == null)
      return null;
    
    // Ids keep the order of getSelectedValues. A null selection gives null and an empty one gives
    // an empty array. Any value that is not an IdItem makes the cast throw.
    ids = new int[selection.length];
    for (int i=0; i<selection.length; i++)
    {
      ids[i] = ((IdItem)selection[i]).getId();
    }
    return ids;
  }
}
