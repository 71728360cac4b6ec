/*
 * Lists descriptors of bean type 107 under the TinyPanel.keywatcherKey title, returning the base
 * class's list data sorted by the descriptor comparator.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.models.ListlikeListModel;

import java.util.Arrays;
import java.util.Collection;

public class KeywatcherKeyListTinyPanel extends DescriptorListTinyPanel
{
  private static final long serialVersionUID = 3747519669481299778L;

  public KeywatcherKeyListTinyPanel() throws RightException
  {
    super();

    setTitle("TinyPanel.keywatcherKey");
  }

  public KeywatcherKeyListTinyPanel(ListlikeListModel<?> model) throws RightException
  {
    super(model);

    setTitle("TinyPanel.keywatcherKey");
  }

  @Override
  protected short getBeanType()
  {
    return 107;
  }

  @Override
  protected Collection getListData()
  {
    Collection col = super.getListData();
    if (col == null)
      return null;
    else
    {
      // Sorting works on the toArray copy. Arrays.asList wraps that array, so the returned list
      // has a fixed size.
      Object[] objs = col.toArray();
      Arrays.sort(objs, ComparatorFactory.getDescriptorComparator());
      return Arrays.asList(objs);
    }
  }
}
