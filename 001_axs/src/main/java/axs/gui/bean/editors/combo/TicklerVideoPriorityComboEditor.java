/*
 * Id-item combo of priorities 0 through 20, each labelled with its own number.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

public class TicklerVideoPriorityComboEditor extends IdItemComboEditor {
  public TicklerVideoPriorityComboEditor() {
  }


  @Override
  public void build() {
     // Adds nothing beyond the parent build.
     super.build();
  }

  @Override
  protected Object[] getComboValues() {

    // Each call builds a new array of 21 items whose id equals the displayed number, so selecting
    // "7" gives id 7.
    return new IdItem[] {
            new IdItem(0, "0"),
            new IdItem(1, "1"),
            new IdItem(2, "2"),
            new IdItem(3, "3"),
            new IdItem(4, "4"),
            new IdItem(5, "5"),
            new IdItem(6, "6"),
            new IdItem(7, "7"),
            new IdItem(8, "8"),
            new IdItem(9, "9"),
            new IdItem(10, "10"),
            new IdItem(11, "11"),
            new IdItem(12, "12"),
            new IdItem(13, "13"),
            new IdItem(14, "14"),
            new IdItem(15, "15"),
            new IdItem(16, "16"),
            new IdItem(17, "17"),
            new IdItem(18, "18"),
            new IdItem(19, "19"),
            new IdItem(20, "20")
    };
  }

}
