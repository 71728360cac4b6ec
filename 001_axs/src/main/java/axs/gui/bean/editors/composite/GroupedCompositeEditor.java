package axs.gui.bean.editors.composite;

import javax.swing.JComponent;

/**
 * A group derived component.<br>
 * This class makes available nested layouts of sub- panes.
 */
public abstract class GroupedCompositeEditor extends CompositeEditor {
  private GroupElement groupElement = new GroupElement(null);
  
  @Override
  protected final JComponent buildExtra() {
    return groupElement.asComponent();
  }
  
  @Override
  protected void onEditorAdded(final CompositeEditor.ExtComponent neu) {
    groupElement.add(neu);
  }
  
  /**
   * Adds the group of editors defined.
   * 
   * @param groupDef the group definition
   */
  protected final void addGroup(final GroupDefinition groupDef) {
    final GroupElement newGroupElement = groupDef.newGroup();
    final GroupElement parentGroupElement = groupElement;
    groupElement = newGroupElement;
    groupDef.addElements();
    parentGroupElement.add(newGroupElement);
    groupElement = parentGroupElement;
  }
}
