package axs.gui.bean.editors.composite;

import axs.gui.interfaces.ToggleAction;

/**
 * Defines a group of sub-editors of a {@link GroupedCompositeEditor}: a title and the
 * editors added by {@link #addElements()}, laid out in their own nested pane.
 */
public abstract class GroupDefinition {
  private final String titleKey;
  private final ToggleAction[] toggleActions;

  public GroupDefinition(final String titleKey) {
    this(titleKey, (ToggleAction[]) null);
  }

  /**
   * @param toggleActions when not null, the group pane is shown and hidden by a toggle button
   */
  public GroupDefinition(final String titleKey, final ToggleAction[] toggleActions) {
    this.titleKey = titleKey;
    this.toggleActions = toggleActions;
  }

  public final String getTitleKey() {
    return titleKey;
  }

  public final ToggleAction[] getToggleActions() {
    return toggleActions;
  }

  public final boolean isToggled() {
    return toggleActions != null;
  }

  GroupElement newGroup() {
    return new GroupElement(this);
  }

  /**
   * Adds the editors of the group.
   */
  protected abstract void addElements();
}
