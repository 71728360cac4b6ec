/*
 * Handles an action by logging the selected id and the bean, then switching the workbench to the
 * application named by SYNOPTIC_APPLICATION.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.GuiManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Jumps to the synoptic application for the synoptic chosen for the object.
 */
final class SynopticComboEditorClosure implements ActionListener {
  static final String SYNOPTIC_APPLICATION = "axs.gui.syn.SynApplication";

  private final SynopticComboEditor editor;

  SynopticComboEditorClosure(SynopticComboEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    // Nothing happens unless access$100 returns true and the selected id is non-zero; choosing id
    // 0 never switches application.
    if (!SynopticComboEditor.access$100(editor) || editor.getSelectedId() == 0) {
      return;
    }
    ExtCoreBean bean = SynopticComboEditor.access$000(editor);
    GuiLogger.info(SynopticComboEditor.class, "jump to synoptic " + editor.getSelectedId() + " of " + bean);
    // Only the application is selected; the id and the bean reach the log, not this call.
    GuiManager.selectApplication(SYNOPTIC_APPLICATION);
  }
}
