/*
 * Builds the Swing panel for one group of a grouped editor layout. The two add methods collect
 * sub-editor rows and nested groups in order. asComponent lays them out in a GridBagLayout panel
 * and recurses into nested groups. A group with a definition gets a titled border, and a toggled
 * definition is wrapped under a HideToggleButton.
 */
package axs.gui.bean.editors.composite;

import axs.gui.components.varied.HideToggleButton;
import axs.gui.managers.ResourceManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A node of the nested layout of a {@link GroupedCompositeEditor}: sub-editors and groups.
 */
class GroupElement {
  private final GroupDefinition definition;
  /**
   * Holds ExtComponent and GroupElement instances in the order they were added; asComponent casts
   * anything that is not a GroupElement to ExtComponent, so only the two add methods should fill
   * it.
   */
  private final List<Object> elements = new ArrayList<Object>();

  GroupElement(final GroupDefinition definition) {
    this.definition = definition;
  }

  void add(final CompositeEditor.ExtComponent component) {
    elements.add(component);
  }

  void add(final GroupElement group) {
    elements.add(group);
  }

  JComponent asComponent() {
    final JPanel panel = new JPanel(new GridBagLayout());
    final GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    c.insets.top = 1;
    c.insets.right = 5;
    int y = 0;
    for (final Object element : elements) {
      // Each element takes its own row: a label row, a nested group and another label row get
      // gridy 0, 1 and 2.
      c.gridy = y++;
      if (element instanceof GroupElement) {
        c.gridx = 0;
        // A nested group spans both columns and stretches horizontally; gridwidth and fill are
        // reset afterwards because the same constraints object is reused for the following rows.
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(((GroupElement) element).asComponent(), c);
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
      } else {
        final CompositeEditor.ExtComponent component = (CompositeEditor.ExtComponent) element;
        c.gridx = 0;
        panel.add(component.newAxsLabel(), c);
        c.gridx = 1;
        // A sub-editor without a component still shows its label, and column 1 of that row stays
        // empty.
        if (component.component != null) {
          panel.add(component.component, c);
        }
      }
    }
    // Without a definition the panel is returned as is, with no border and no toggle.
    if (definition == null) {
      return panel;
    }
    // A definition without a title key still gets a titled border, with an empty title.
    final String title = definition.getTitleKey() == null ? "" : ResourceManager.getString(definition.getTitleKey());
    panel.setBorder(BorderFactory.createTitledBorder(title));
    if (!definition.isToggled()) {
      return panel;
    }
    // The toggle button receives the group panel and the definition's toggle actions; the button
    // goes in row 0 and the panel in row 1, both anchored top-left.
    final HideToggleButton toggleButton = new HideToggleButton(panel, definition.getToggleActions());
    final JPanel toggled = new JPanel(new GridBagLayout());
    final GridBagConstraints tc = new GridBagConstraints();
    tc.anchor = GridBagConstraints.NORTHWEST;
    tc.gridx = 0;
    tc.gridy = 0;
    tc.weightx = 1;
    toggled.add(toggleButton, tc);
    tc.gridy++;
    tc.weightx = 0;
    toggled.add(panel, tc);
    return toggled;
  }
}
