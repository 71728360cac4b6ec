/*
 * Edits grid snapping and grid size for a GridSnapController through a check box and a spinner.
 * setController stores the controller and copies its snap flag and size into the two widgets. User
 * changes go to GridSnapTinyPanelClosure and GridSnapTinyPanelClosure2, which are given this
 * panel. The static access methods return the private controller, check box and spinner from a
 * panel reference.
 */
package axs.gui.search.panel.tiny;

import axs.gui.interfaces.GridSnapController;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;

public class GridSnapTinyPanel extends TinyPanel
{
  private static final long serialVersionUID = -1421690796193720952L;

  private GridSnapController controller;

  private JCheckBox checkBox;
  private JSpinner spinner;

  public GridSnapTinyPanel()
  {
    super();

    setTitle("TinyPanel.gridOptions");

    JLabel check = new AxsLabel(ResourceManager.getString("TinyPanel.gridSnap"));
    check.setToolTipText(ResourceManager.getString("TinyPanel.gridSnap.tooltip"));
    checkBox = new AxsCheckBox();
    checkBox.setToolTipText(ResourceManager.getString("TinyPanel.gridSnap.tooltip"));
    checkBox.addActionListener(new GridSnapTinyPanelClosure(this));
    check.setLabelFor(checkBox);

    JLabel size = new AxsLabel(ResourceManager.getString("TinyPanel.gridSize"));
    size.setToolTipText(ResourceManager.getString("TinyPanel.gridSize.tooltip"));
    spinner = new AxsSpinner(5, 5, 50, 5);
    spinner.setPreferredSize(new Dimension(60, 25));
    spinner.setToolTipText(ResourceManager.getString("TinyPanel.gridSize.tooltip"));
    spinner.addChangeListener(new GridSnapTinyPanelClosure2(this));
    size.setLabelFor(spinner);

    // The shared constraints object is changed between adds and lays out two rows. Labels sit in
    // column 0 with weightx 1.0 and take the spare width, and controls sit in column 1 with
    // weightx 0. check and checkBox go in row 0, size and spinner in row 1.
    getConstraints().gridx = 0;
    getConstraints().gridy = 0;
    getConstraints().weightx = 1.0;
    getConstraints().anchor = GridBagConstraints.NORTHWEST;
    add(check, getConstraints());
    getConstraints().gridx++;
    getConstraints().weightx = 0.0;
    add(checkBox, getConstraints());
    getConstraints().gridx = 0;
    getConstraints().gridy++;
    getConstraints().weightx = 1.0;
    add(size, getConstraints());
    getConstraints().gridx++;
    getConstraints().weightx = 0.0;
    add(spinner, getConstraints());
  }

  public void setController(GridSnapController controller)
  {
    this.controller = controller;
    refresh();
  }

  @Override
  public void refresh()
  {
    // Until setController supplies a controller, this returns without touching the widgets;
    // setController(null) likewise leaves the last shown values.
    if (controller == null || checkBox == null || spinner == null)
      return;
    
    checkBox.setSelected(controller.isGridSnap());
    spinner.setValue(new Integer(controller.getGridSize()));
  }

  static GridSnapController access$000(GridSnapTinyPanel panel)
  {
    return panel.controller;
  }

  static JCheckBox access$100(GridSnapTinyPanel panel)
  {
    return panel.checkBox;
  }

  static JSpinner access$200(GridSnapTinyPanel panel)
  {
    return panel.spinner;
  }
}
