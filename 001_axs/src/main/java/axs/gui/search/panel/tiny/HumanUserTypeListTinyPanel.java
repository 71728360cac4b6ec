/*
 * Lists descriptors of bean type 22 under the TinyPanel.userTypology title and draws cells with
 * DescriptorListUserTypeCellRenderer, creating a new renderer on every getListCellRenderer call.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListUserTypeCellRenderer;

import javax.swing.ListCellRenderer;

public class HumanUserTypeListTinyPanel extends DescriptorListTinyPanel
{
  private static final long serialVersionUID = 8565690776789582914L;

  public HumanUserTypeListTinyPanel() throws RightException
  {
    super();

    setTitle("TinyPanel.userTypology");
  }

  @Override
  protected short getBeanType()
  {
    return 22;
  }

  @Override
  public ListCellRenderer getListCellRenderer()
  {
    return new DescriptorListUserTypeCellRenderer();
  }
}
