/*
 * Builds the content of the two dependence dialogs: a confirm/cancel question for a cascade, and
 * an OK-only warning. Both public methods pass four things to buildDialogComponents: a header
 * text, a footer text, the dependence list, and a map from bean type to required action. That
 * method stacks one titled panel per dependence in a GridBagLayout. Each panel holds a
 * three-column read-only table made by buildTable, showing the object name or count, a "required
 * action" label, and the action text looked up through DEPENDENCE_TYPE_STRING.
 */
package axs.gui.managers.dependence;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.table.AxsJTable;
import axs.gui.interfaces.DependenceConstants;
import axs.gui.managers.ResourceManager;
import axs.gui.util.TypedIdItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.DataDependence;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Handling dependence dialogs creation
 */
public class DependenceDialogs extends AxsDialogs implements DependenceConstants {
  /**
   * Width in pixels for column 1, the "required action" label column. It is applied after
   * buildTable's generic 100 to 200 pixel sizing, so this column alone is held narrower.
   */
  private static final int requiredOperationColWidth = 150;

  /**
   * Open dialog with confirm or cancel button
   */
  public static int cascadeConfirmDialog(ArrayList<DataDependence> depList, Map dependenceMap) {
    // Returns whatever dialogConfirmCancel returns for the one-panel array. The values in
    // dependenceMap must be Short action indexes, because the panel builders cast them to Short.
    return dialogConfirmCancel(buildDialogComponents(ResourceManager.getString("Dependence.dependenceFound"),
        ResourceManager.getString("Dependence.question.confirmCascade"), depList, dependenceMap));
  }

  /**
   * Open dialog with ok button
   */
  public static void dependenceWarningDialog(ArrayList<DataDependence> depList, Map dependenceMap) {
    // Same content as the confirm dialog, but the footer is the manual-removal message and only an
    // OK button is shown, at warning level.
    dialogOk(buildDialogComponents(ResourceManager.getString("Dependence.dependenceFound"),
        ResourceManager.getString("Dependence.message.manualRemoveDependence"), depList, dependenceMap), JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Build the dialog content: header, one panel per dependence, footer
   */
  private static Object[] buildDialogComponents(String top, String foot, ArrayList<DataDependence> depList, Map dependenceMap) {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    // One constraints object is reused for the header, the body and the footer. Fields set here,
    // such as fill and weightx, carry over to every later add.
    GridBagConstraints c = new GridBagConstraints();
    // Header
    c.gridx = 0;
    c.gridy = 0;
    c.anchor = GridBagConstraints.WEST;
    c.weightx = 1d;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets.top = 0;
    c.insets.left = 0;
    c.insets.bottom = 0;
    c.insets.right = 0;
    panel.add(new JLabel(top), c);
    // Body
    for (DataDependence dep : depList) {
      c.gridx = 0;
      c.gridy++;
      c.insets.top = 5;
      // other object dependence type
      if (dep.getBeanType() == 0 && dep.getCommonDependenceBeanType() == null) {
        panel.add(buildNotCommonTypeDepComponent(dep, dependenceMap), c);
      } else {
        panel.add(buildCommonTypeDepComponent(dep, dependenceMap), c);
      }
    }
    // Footer
    c.insets.top = 15;
    c.insets.bottom = 15;
    c.gridx = 0;
    c.gridy++;
    c.anchor = GridBagConstraints.WEST;
    panel.add(new JLabel(foot), c);

    // The panel is wrapped in an array, which is the form the AxsDialogs helpers receive as dialog
    // content.
    return new Object[] { panel };
  }

  /**
   * Build table dependence
   */
  private static JPanel buildCommonTypeDepComponent(DataDependence dep, Map dependenceMap) {
    // The title comes from the common type key when one is set; otherwise it comes from the
    // resource for the bean type's name.
    String dependenceTypeName;// Get the type associated to the bean
    if (dep.getCommonDependenceBeanType() != null) {
      dependenceTypeName = ResourceManager.getString("Dependence." + dep.getCommonDependenceBeanType());
    } else {
      dependenceTypeName = ResourceManager.getString(BeanUtils.getTypeName(dep.getBeanType()));
    }
    String typeString = ResourceManager.getString("Dependence.type");
    // Bean type 40 overrides either choice above with the name of type 47.
    if (dep.getBeanType() == 40) {
      dependenceTypeName = ResourceManager.getString(BeanUtils.getTypeName((short) 47));
    }

    JPanel p = new JPanel(new GridBagLayout());
    p.setBorder(new TitledBorder(typeString + ": " + dependenceTypeName));
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    // Starting at -1 lets the c.gridy++ before each add place the table at row 0.
    c.gridy = -1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1d;
    // Objects are listed one per row only when the list is available and the bean type is not 150.
    // Otherwise a single summary row shows the count.
    if (dep.isObjectListAvailable() && dep.getBeanType() != 150) {
      ArrayList objDepList = dep.getObjectsList();
      DefaultTableModel model = new DefaultTableModel(objDepList.size(), 3);
      JTable objectTable = buildTable(model);
      setTableColWidth(objectTable, 1, requiredOperationColWidth);
      int row = 0;
      for (Object element : objDepList) {
        TypedIdItem obj = (TypedIdItem) element;
        String label = obj.getName();
        model.setValueAt(label, row, 0);
        // picks dependence action associated to the bean type;
        Object requiredAction = dependenceMap.get(obj.getType());
        if (requiredAction != null) {
          model.setValueAt(ResourceManager.getString("Dependence.requiredAction") + ": ", row, 1);
          short requiredActionType = ((Short) requiredAction).shortValue();
          model.setValueAt(ResourceManager.getString("Dependence." + DEPENDENCE_TYPE_STRING[requiredActionType]), row, 2);
        }
        row++;
      }
      c.gridy++;
      p.add(objectTable, c);
    } else {
      DefaultTableModel model = new DefaultTableModel(1, 3);
      JTable objectTable = buildTable(model);
      setTableColWidth(objectTable, 1, requiredOperationColWidth);
      int row = 0;
      // view xx objects
      if (dep.getDependenceCount() > 1) {
        model.setValueAt(dep.getDependenceCount() + " " + ResourceManager.getString("Dependence.objects"), row, 0);
      } else {
        model.setValueAt("1 " + ResourceManager.getString("Dependence.object"), row, 0);
      }

      // set the action required for current dependence;
      if (dep.getBeanType() != 0) {
        Object requiredAction = dependenceMap.get(dep.getBeanType());
        if (requiredAction != null) {
          short action = ((Short) requiredAction).shortValue();
          model.setValueAt(ResourceManager.getString("Dependence.requiredAction") + ": ", row, 1);
          model.setValueAt(ResourceManager.getString("Dependence." + DEPENDENCE_TYPE_STRING[action]), row, 2);
        }
      } else {
        model.setValueAt(ResourceManager.getString("Dependence.requiredAction") + ": ", row, 1);
        model.setValueAt(ResourceManager.getString("Dependence." + DEPENDENCE_TYPE_STRING[0]), row, 2);
      }

      row++;
      c.gridy++;
      p.add(objectTable, c);
    }
    return p;
  }

  /**
   * Build a read-only, transparent table without grid for the given model
   */
  private static JTable buildTable(TableModel model) {
    // Every column is bounded to 100 to 200 pixels, with 200 preferred, and callers then pin
    // column 1. Disabling the table makes it neither editable nor selectable, and turning off
    // opacity lets the titled panel show through.
    JTable objectTable = new AxsJTable(model);
    // fixed column widths
    Enumeration<?> enu = objectTable.getColumnModel().getColumns();
    while (enu.hasMoreElements()) {
      TableColumn c = (TableColumn) enu.nextElement();
      c.setMinWidth(100);
      c.setMaxWidth(200);
      c.setPreferredWidth(200);
      c.setWidth(200);
    }
    objectTable.setShowGrid(false);
    objectTable.setEnabled(false);
    objectTable.setOpaque(false);
    // The table is given an explicit 600-pixel width at its preferred height before it is added to
    // its panel.
    objectTable.setSize(600, objectTable.getPreferredSize().height);
    return objectTable;
  }

  /**
   * Create not common dependence component
   */
  private static JPanel buildNotCommonTypeDepComponent(DataDependence dep, Map dependenceMap) {
    JPanel p = new JPanel(new GridBagLayout());
    String notCommType = ResourceManager.getString("Dependence.OTHER_TYPES_OBJECTS");
    p.setBorder(new TitledBorder(notCommType));
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = -1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1d;
    // Unlike the typed panel, each row's name carries the object's own type name in parentheses;
    // for example, object "A" of type name "T" shows "A (T)". Every row also gets the
    // required-action label, and an object type with no map entry falls back to action index 0.
    if (dep.isObjectListAvailable()) {
      ArrayList objDepList = dep.getObjectsList();
      DefaultTableModel model = new DefaultTableModel(objDepList.size(), 3);
      JTable objectTable = buildTable(model);
      setTableColWidth(objectTable, 1, requiredOperationColWidth);

      int row = 0;
      for (Object element : objDepList) {
        TypedIdItem curObj = (TypedIdItem) element;
        String objTypeName = BeanUtils.getTypeName(curObj.getType());
        String label = curObj.getName();
        model.setValueAt(label + " (" + objTypeName + ")", row, 0);
        String title = "[id=" + curObj.getId() + ", type=" + curObj.getType() + ", name=" + curObj.getName() + "]";
        model.setValueAt(ResourceManager.getString("Dependence.requiredAction") + ": ", row, 1);
        short actionType = 0;
        if (dependenceMap.get(curObj.getType()) != null) {
          actionType = ((Short) dependenceMap.get(curObj.getType())).shortValue();
        }
        model.setValueAt(ResourceManager.getString("Dependence." + DEPENDENCE_TYPE_STRING[actionType]), row, 2);
        row++;
      }
      c.gridy++;
      p.add(objectTable, c);
    } else {
      DefaultTableModel model = new DefaultTableModel(1, 3);
      JTable objectTable = buildTable(model);
      setTableColWidth(objectTable, 1, requiredOperationColWidth);
      int row = 0;

      // Without an object list only the count row is filled, and the action columns stay empty.
      if (dep.getDependenceCount() > 1) {
        model.setValueAt(dep.getDependenceCount() + " " + ResourceManager.getString("Dependence.objects"), row, 0);
      } else {
        model.setValueAt("1 " + ResourceManager.getString("Dependence.object"), row, 0);
      }

      row++;
      c.gridy++;
      p.add(objectTable, c);
    }
    return p;
  }

  /**
   * Fix the width of a single column
   */
  private static void setTableColWidth(JTable objectTable, int col, int colWidth) {
    // Setting the minimum, maximum, preferred and current widths to one value fixes the column so
    // that resizing the table does not change it.
    objectTable.getColumnModel().getColumn(col).setMinWidth(colWidth);
    objectTable.getColumnModel().getColumn(col).setMaxWidth(colWidth);
    objectTable.getColumnModel().getColumn(col).setPreferredWidth(colWidth);
    objectTable.getColumnModel().getColumn(col).setWidth(colWidth);
  }
}
