/*
 * Replaces any auto-completion already on the combo with one over the shared
 * ParticipantSocietyComboEditor.names list. ParticipantSocietyComboEditorClosure2 creates that
 * list before calling run when it is still null.
 */
package axs.gui.bean.editors.text;

import ca.odell.glazedlists.swing.AutoCompleteSupport;

/**
 * Installs on the combo the auto-completion over the societies of the participants.
 */
final class ParticipantSocietyComboEditorClosure implements Runnable
{
    private final ParticipantSocietyComboEditor editor;

    ParticipantSocietyComboEditorClosure(ParticipantSocietyComboEditor editor)
    {
        this.editor = editor;
    }

    public void run()
    {
        if (editor.autocomplete != null && editor.autocomplete.isInstalled())
        {
            editor.autocomplete.uninstall();
        }
        editor.getCombo().setEditable(true);
        editor.autocomplete = AutoCompleteSupport.install(editor.getCombo(), ParticipantSocietyComboEditor.names);
        // Not strict, so the operator may type a society that is not in the list.
        editor.autocomplete.setStrict(false);
    }
}
