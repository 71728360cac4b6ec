package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.FdTypologyComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

import javax.swing.ListCellRenderer;

/**
 * Minimal editor for combobox (read lib ID).
 */
public class FdReaderLibEditor extends MultipleComboEditor {

  //== FIELDS ===================================================================

  // combobox content
  private final IdItem RDRLIB_ITEMS[] = {
      new IdItem(0, ResourceManager.getString("FD.readerLib.libDefault")),
      new IdItem(1, ResourceManager.getString("FD.readerLib.lib26bits")),
      new IdItem(8, ResourceManager.getString("FD.readerLib.lib32bits")),
      new IdItem(7, ResourceManager.getString("FD.readerLib.lib34bits")),
      new IdItem(6, ResourceManager.getString("FD.readerLib.lib36bits")),
      new IdItem(2, ResourceManager.getString("FD.readerLib.lib37bits")),
      new IdItem(3, ResourceManager.getString("FD.readerLib.lib40bits")),
      new IdItem(9, ResourceManager.getString("FD.readerLib.lib48bits")),
      new IdItem(5, ResourceManager.getString("FD.readerLib.libKeri40bits")),
      new IdItem(4, ResourceManager.getString("FD.readerLib.libCorporate"))
  };

  //== LIFE CYCLE ===============================================================

  /** Shows the editor only if the device typology supports
   * the reader lib id. */
  public void build() {
    super.build();

    try {
      // Shown only when the device typology has the LIB_ID capability. Any exception, including a
      // missing typology, leaves the editor visible.
      setVisible ( Capability.is( ( (ExtFieldDeviceBean) getBean() ).getTypology(),
                                  Capability.LIB_ID ) );
    }
    catch (Exception e) {
      // if no typology is set, simply set the combo visible
      setVisible(true);
    }
  }

  //== IMPLEMENT ABSTRACT METHODS ===============================================

  protected int getCombocount() {
    // Three combos, all filled from the same item list.
    return 3;
  }

  protected Object[] getItems(int pos) {
    return RDRLIB_ITEMS;
  }

  protected ListCellRenderer getComboRenderer() {
    return new IdItemComboRenderer();
  }

  //== OVERRIDES ================================================================

  /**
   * Check validity: for some controller typologies at least one item must be
   * selected.
   * In any case a duplicated value is not accepted while units with null
   * value (i.e. 'None') are ok.
   *
   * @return true if everyhing is ok
   *
   * @throws FormException if the editor has an invalid state
   */
  public boolean checkValidity() throws FormException {

    // define if we need a least a valid value
    boolean needAtLeastOne = false;
    PropertyEditor typologyEditor = getEditor("typology");
    if (typologyEditor!=null) {
      int type = ( (FdTypologyComboEditor) typologyEditor).getSelectedId();
      // Only these typology ids require at least one non-zero selection. Without a typology
      // editor, no selection is required.
      if (type==9
          || type==10
          || type == 7
          || type == 34) {
          needAtLeastOne = true;
      }
    }

    // flag to check if a value is set
    boolean isValueSet = false;

    // check if a not null is for more than one
    // combo.
    for (int i=0; i<combos.length; i++) {

      // get the value as id item
      int id = ( (IdItem) combos[i].getSelectedItem() ).getId();

      // skip when the value is null
      if (id==0)
        continue;

      // Set as soon as any combo holds a non-zero id.
      isValueSet = true;

      // search for duplicates of the value
      for (int j=0; j<combos.length; j++) {

        // skip the same combo we are enumerating.
        if (i==j)
          continue;

        // Two combos holding the same non-zero id are rejected. Any number of combos may hold 0.
        if ( ( (IdItem) combos[j].getSelectedItem() ).getId()==id )
          throw new FormException("FormException.duplicatedValues");
      }
    }

    if (needAtLeastOne && !isValueSet) {
      throw new FormException("FormException.atLeastOneValueRequired");
    }

    return true;
  }

  /**
   * Retrieves the value from the editor.
   *
   * @return the byte array representing the selected reader libs
   *
   * @see #setValue
   */
  public Object getValue() {

    // init reader libs array
    byte tmpIds[] = new byte[combos.length];
    for (int i=0; i<combos.length;i++)
      tmpIds[i] = 0;

    // save reader lib id
    int counter = 0;
    // Non-zero ids are packed to the front and the trailing slots stay 0; the array length is
    // always combos.length. Example: combos {0, 8, 3} give {8, 3, 0}.
    for (int i=0; i<combos.length;i++) {

      // get id from combo editor
      byte value = (byte)getSelectedItem(i);
      if (value!= 0) {
        tmpIds[counter++] = value;
      }
    }
    return tmpIds;
  }

  /**
   * Sets the value of the property editor.
   *
   * @param value the array of ids to set the property.
   *
   * @see #getValue
   */
  public void setValue(Object value) {

    // cast value as byte array
    byte tmpIds[] = (byte[])value;

    // select values from list
    for (int i=0; i<combos.length; i++)
      GuiUtils.selectId(combos[i], tmpIds[i], true);
  }

//	== PRINT METHODS ===========================================================

  /**
   * Prints the reader libs.
   *
   * @param bean bean to be printed.
   * @param vo value for the reader lib editor; must be an instance of
   * byte array, else the method throws a cast exception to printer.
   *
   * @return the string representing the reader libs
   */
  public String print(ExtCoreBean bean, Object vo) {

    // check and get the byte array
    byte values[] = (byte[])vo;

    // set the readers to the string buffer
    StringBuffer sb = new StringBuffer();
    // Every entry is printed, including 0 entries, and each name is followed by a newline.
    for (int i=0; i<values.length; i++) {
      IdItem item = GuiUtils.findItem(RDRLIB_ITEMS, values[i]);
      sb.append(item.getName())
        .append("\n");
    }

    // remove any white space and return the string buffer
    // as a string
    PrintUtils.removeLastChar(sb);
    // The last newline is removed first, then surrounding whitespace is trimmed.
    return sb.toString().trim();
  }

}
