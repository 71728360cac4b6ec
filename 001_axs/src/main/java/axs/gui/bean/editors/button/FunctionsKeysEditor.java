/*
 * Swing property editor in which each configurable function key gets a row with a type combo box
 * plus one hidden action combo box per type. The panel is built lazily on first request: reasons
 * are loaded from the service manager, and the action combos are stored in a table indexed by key
 * index and type. getValue and setValue walk the rows in key order, converting between the combos
 * and a FunctionKey array. arm and destroy attach and detach this editor as the change listener on
 * every combo, and print renders a stored array as one text line per key.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.FunctionKey;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import com.google.common.collect.ArrayTable;
import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class FunctionsKeysEditor extends ToggleButtonEditor implements ActionListener {

  private JPanel panel;

  /**
   * One type combo per configurable key, in key order, so list index i matches keys[i]. It stays
   * null until the toggle panel is built, so arm, destroy and setEnabled need getTogglePanel to
   * have run first.
   */
  protected ArrayList<JComboBox> typeCombos;

  // All action combos, for each key for each type
  private ArrayTable<Integer, IdItem, JComboBox> actionCombos;

  /**
   * Key codes from getKeys. Its length may exceed getKeyNumber, but never fall below it, since
   * keys[i] is read for every configurable index.
   */
  private byte[] keys;

  protected final IdItem typeNone = new IdItem(0, ResourceManager.getString("none"));

  protected final IdItem typeReason = new IdItem(9, ResourceManager.getString("Reason"));

  protected final IdItem typeEnquiry = new IdItem(56, ResourceManager.getString("Enquiry"));

  protected final IdItem typeSwipeConversion = new IdItem(60, ResourceManager.getString("SwipeConversion"));

  /** Type for an arbitrary reason. */
  protected final IdItem typeArbitraryReason = new IdItem(96, ResourceManager.getString("ArbitraryReason"));

  /**
   * Filled once per panel build. It is shared by every action combo for type 9 or 156, and is
   * empty when the remote read fails.
   */
  private IdItem[] reasons;

  private IdItem[] enquiries = null;

  private final IdItem[] swipeConversions = new IdItem[] {
      new IdItem(1, ResourceManager.getString("SwipeConversion.forceEntry")),
      new IdItem(2, ResourceManager.getString("SwipeConversion.forceExit")), };

  private final Dimension comboTypeSize = new Dimension(160, 25);

  private final Dimension comboActionSize = new Dimension(250, 25);

  private IdItemComboRenderer comboRenderer;

  /**
   * The panel is built only once, and the result is reused on later calls.
   */
  @Override
  protected JComponent getTogglePanel() {
    if (panel == null) {
      createTogglePanel();
    }
    return panel;
  }

  private void createTogglePanel() {
    keys = getKeys();
    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

    // Reasons must be loaded before the rows are built, because getComboModel hands this array to
    // the reason combos.
    reasons = loadReasons();
    typeCombos = new ArrayList<>();

    // Load all action combo, for each type combo
    int[] keyIndexes = new int[getKeyNumber()];
    for (int i = 0; i < keyIndexes.length; i++) {
      keyIndexes[i] = i;
    }
    // ArrayTable fixes its row and column keys when it is created, so later puts must use a key
    // index in 0..n-1 and one of the getTypes items. Those items are the same field instances on
    // every call, so lookups by the selected type item match.
    actionCombos = ArrayTable.create(Ints.asList(keyIndexes), Arrays.asList(getTypes()));

    comboRenderer = new IdItemComboRenderer();
    for (int i = 0; i < getKeyNumber(); i++) {
      // A key code of 0 gets an empty label, not an Fn label.
      String keyDesc = keys[i] == 0 ? "" : "FD.keyboard.F" + (i + 1);
      panel.add(getFunctionPanel(keyDesc, i));
    }
  }

  /**
   * Gets reasons.
   *
   * @return an array of loaded IdItems for Reasons
   */
  private IdItem[] loadReasons() {
    try {
      // Reads descriptors of type 9, the same id as typeReason. On RemoteException the error is
      // logged and an empty array is returned, so the reason combos start empty.
      Collection<Descriptor> list = ServiceManager.instance().readDescriptor((short) 9);
      List<IdItem> idList = Lists.newArrayList();
      for (Descriptor desc : list) {
        idList.add(new IdItem(desc.getId(), desc.getName()));
      }
      return idList.toArray(new IdItem[idList.size()]);
    }
    catch (RemoteException exc) {
      GuiLogger.printEx(exc);
      return new IdItem[0];
    }
  }

  private IdItem[] getEnquires() {
    // Cached on first use. The bean type decides which enquiry set is loaded.
    if (enquiries == null) {
      enquiries = GuiUtils.getEnquiryItems(getBeanType() == 131);
    }
    return enquiries;
  }

  private int getKeyNumber() {
    return getConfigurableKeysNumber(getBeanType());
  }

  @Override
  public void arm() {
    // The isArmed guard keeps listeners from being added twice when arm is called again, for
    // example from setReadOnly.
    if (!isArmed()) {
      for (JComboBox comboBox : typeCombos) {
        comboBox.addActionListener(this);
      }
      for (JComboBox comboBox : actionCombos.values()) {
        comboBox.addActionListener(this);
      }
    }
    super.arm();
  }

  @Override
  public void destroy() {
    // Listeners are removed only if arm added them.
    if (isArmed()) {
      for (JComboBox comboBox : typeCombos) {
        comboBox.removeActionListener(this);
      }
      for (JComboBox comboBox : actionCombos.values()) {
        comboBox.removeActionListener(this);
      }
    }
    super.destroy();
  }

  @Override
  public void setReadOnly(boolean readonly) {
    setEnabled(!readonly);
    if (!readonly) {
      arm();
    }
    super.setReadOnly(readonly);
  }

  /**
   * Gets function panel.
   *
   * @param name  the name
   * @param index the index
   *
   * @return the function panel
   */
  private JPanel getFunctionPanel(String name, final int index) {
    // The row holds the label, the type combo, and one action combo per type, all in a single
    // FlowLayout.
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 1));

    panel.add(AxsPropertyUtils.newPropertyLabel(name));
    IdItem[] types = getTypes();
    JComboBox typeCombo = new JComboBox(types);
    typeCombo.setRenderer(comboRenderer);
    typeCombo.setPreferredSize(comboTypeSize);
    typeCombos.add(typeCombo);
    panel.add(typeCombo);

    // Prepare each action combo to be filled according to type selected
    for (IdItem type : types) {
      short typeId = (short) type.getId();
      JComboBox comboBox = new JComboBox(getComboModel(typeId));
      comboBox.setPreferredSize(comboActionSize);
      comboBox.setRenderer(comboRenderer);
      // All action combos start hidden. The closure registered below is given the type combo and
      // the row index.
      comboBox.setVisible(false); // actual visibility is based on type selected
      actionCombos.put(index, type, comboBox);
      panel.add(comboBox);
    }
    // This listener is separate from the one added by arm. destroy does not remove it.
    typeCombo.addActionListener(new FunctionsKeysEditorClosure(this, typeCombo, index));
    return panel;
  }

  /**
   * Gets types.
   *
   * @return the types
   */
  protected IdItem[] getTypes() {
    return new IdItem[] { typeNone, typeReason, typeEnquiry, typeSwipeConversion, typeArbitraryReason };
  }

  @Override
  public Object getValue() {
    // Non-configurable keys are filled as well. For example, with 12 keys and 10 configurable,
    // entries 10 and 11 become (key, 0, 0).
    FunctionKey[] functionKeys = new FunctionKey[keys.length];

    for (int i = 0; i < getKeyNumber(); i++) {
      short typeId = 0;
      int actionId = 0;
      JComboBox typeCombo = typeCombos.get(i);
      // With no type selected, the key is stored as type 0 with action 0.
      IdItem item = (IdItem) typeCombo.getSelectedItem();
      if (item != null) {
        typeId = (short) item.getId();
        // Only the action combo that belongs to the selected type is read, so choices left in the
        // hidden combos of other types are ignored.
        IdItem actionItem = (IdItem) actionCombos.get(i, (IdItem) typeCombo.getSelectedItem()).getSelectedItem();
        if (actionItem != null) {
          actionId = actionItem.getId();
        }
      }
      FunctionKey functionKey = new FunctionKey(keys[i], typeId, actionId);
      functionKeys[i] = functionKey;
    }

    // Remaining keys, not configurable in FM, are set to none
    for (int i = getKeyNumber(); i < keys.length; i++) {
      functionKeys[i] = new FunctionKey(keys[i], (short) 0, 0);
    }

    return functionKeys;
  }

  @Override
  public void setValue(Object object) {
    // The array must hold at least getKeyNumber entries. Entries past that count are not shown and
    // are not applied.
    FunctionKey[] value = (FunctionKey[]) object;

    for (int i = 0; i < getKeyNumber(); i++) {
      short typeId = value[i].getFunctionType();
      int actionId = value[i].getFunctionId();

      JComboBox typeCombo = typeCombos.get(i);
      int index = GuiUtils.findIdIndex(typeCombo, typeId);
      typeCombo.setSelectedIndex(index);
      // The action is selected only when the type id was found in the type combo.
      if (index >= 0) {
        GuiUtils.selectId(actionCombos.get(i, (IdItem) typeCombo.getSelectedItem()), actionId, false);
      }
    }
  }

  /**
   * Type 156 shares the reason list with type 9. Type 96, like any unknown id, gets an empty
   * model.
   */
  private DefaultComboBoxModel getComboModel(short typeId) {
    switch (typeId) {
      case 9:
      case 156:
        return new DefaultComboBoxModel(reasons);
      case 56:
        return new DefaultComboBoxModel(getEnquires());
      case 60:
        return new DefaultComboBoxModel(swipeConversions);
      case 96:
        return new DefaultComboBoxModel(new Object[0]);
    }
    return new DefaultComboBoxModel();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Any selection change in any combo marks the property as changed, whatever the value.
    setPropertyChanged(true);
  }

  /**
   * One line "[Fx]: [function]" for each key.
   *
   * @param bean   current bean
   * @param object value: FunctionKey[]
   *
   * @return a String
   */
  @Override
  public String print(ExtCoreBean bean, Object object) {
    // For a type that no case handles, such as 96, the line ends after "Fn: ". A failed lookup is
    // logged, and the key still gets its own line.
    FunctionKey[] functionKeys = (FunctionKey[]) object;
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < getKeyNumber(); i++) {
      FunctionKey key = functionKeys[i];
      buffer.append(ResourceManager.getString("FD.keyboard.F" + (i + 1))).append(": ");
      short typeId = key.getFunctionType();
      int actionId = key.getFunctionId();
      try {
        switch (typeId) {
          case 0:
            buffer.append(ResourceManager.getString("none"));
            break;
          case 9:
          case 156:
            Descriptor reasonDesc = (Descriptor) ServiceManager.instance().getDescriptor(typeId, actionId);
            buffer.append(GuiUtils.getTag(typeId, reasonDesc.getName(), reasonDesc.getDescription()));
            break;
          case 56:
            // The enquiry list is rebuilt here on every call, not taken from the cached field.
            IdItem enquiry = GuiUtils.findItem(GuiUtils.getEnquiryItems(getBeanType() == 131), actionId);
            buffer.append(GuiUtils.getTag(typeId, enquiry.getName(), null));
            break;
          case 60:
            IdItem conversion = GuiUtils.findItem(swipeConversions, actionId);
            buffer.append(GuiUtils.getTag(typeId, conversion.getName(), null));
            break;
        }
      }
      catch (Exception exc) {
        GuiLogger.printEx(exc);
      }
      buffer.append("\n");
    }
    // Removes the trailing newline left after the last key.
    PrintUtils.removeLastChar(buffer); // last line
    return buffer.toString().trim();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // The type combos and the action combos are enabled or disabled together.
    for (JComboBox typeCombo : typeCombos) {
      typeCombo.setEnabled(enabled);
    }
    for (JComboBox comboBox : actionCombos.values()) {
      comboBox.setEnabled(enabled);
    }
    super.setEnabled(enabled);
  }

  /**
   * Return the number of keys visible in FM interface.
   *
   * @param beanType current bean type
   *
   * @return the number of configurable keys
   */
  protected abstract int getConfigurableKeysNumber(short beanType);

  /**
   * Returns the allowed keys for the current {@link axs.object.beans.Bean} type.
   *
   * @return an array of allowed keys (see {@link FunctionKey}).
   */
  protected abstract byte[] getKeys();

  /**
   * Static access to the action combo table of the given editor instance.
   */
  static ArrayTable access$000(FunctionsKeysEditor editor) {
    return editor.actionCombos;
  }

}
