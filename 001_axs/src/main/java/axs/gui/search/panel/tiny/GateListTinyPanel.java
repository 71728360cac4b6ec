/*
 * Lists gate descriptors under the TinyPanel.gate title, asking the base class for bean type 1 and
 * handing back its list data sorted by the descriptor comparator.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.models.ListlikeListModel;

import java.util.Arrays;
import java.util.Collection;

public class GateListTinyPanel extends DescriptorListTinyPanel
{
  private static final long serialVersionUID = 3747519669481299778L;

  public GateListTinyPanel() throws RightException
  {
    super();

    setTitle("TinyPanel.gate");
  }

  public GateListTinyPanel(ListlikeListModel<?> model) throws RightException
  {
    super(model);

    setTitle("TinyPanel.gate");
  }

  @Override
  protected short getBeanType()
  {
    return 1;
  }

  @Override
  protected Collection getListData()
  {
    Collection col = super.getListData();
    Object descriptors[];
    if (col == null)
      return null;
    else
    {
      descriptors = col.toArray();
    }
    // Sorting works on the toArray copy, so the collection returned by super keeps its own order;
    // a null collection has already returned null before this point.
    Arrays.sort(descriptors, ComparatorFactory.getDescriptorComparator());
    return Arrays.asList(descriptors);
  }
}
