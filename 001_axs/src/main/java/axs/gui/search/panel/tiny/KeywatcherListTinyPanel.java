/*
 * Lists descriptors of bean type 103, the same type KeywatcherComboTinyPanel loads, under the
 * TinyPanel.keywatcherDevice title. List data from the base class is first passed through
 * GuiUtils.filterControllableDisused and then sorted with the descriptor comparator.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.models.ListlikeListModel;

import java.util.Arrays;
import java.util.Collection;

/**
 * L'insieme dei lettori keywatcher esistenti.
 */
public class KeywatcherListTinyPanel extends DescriptorListTinyPanel
{
  private static final long serialVersionUID = 3747519669481299778L;

  public KeywatcherListTinyPanel() throws RightException
  {
    super();

    setTitle("TinyPanel.keywatcherDevice");
  }

  public KeywatcherListTinyPanel(ListlikeListModel<?> model) throws RightException
  {
    super(model);

    setTitle("TinyPanel.keywatcherDevice");
  }

  @Override
  protected short getBeanType()
  {
    return 103;
  }

  @Override
  protected Collection getListData()
  {
    Collection col = super.getListData();
    if (col == null)
      return null;
    else
    {
      // Filtering runs before the sort, so only the entries the filter keeps are sorted; null data
      // skips both and returns null.
      Object[] objs = GuiUtils.filterControllableDisused(col).toArray();
      Arrays.sort(objs, ComparatorFactory.getDescriptorComparator());
      return Arrays.asList(objs);
    }
  }
}
