package axs.gui.bean.editors.text;

import ca.odell.glazedlists.BasicEventList;

/**
 * Starts the list of the societies when a participant is stored before the list has been loaded.
 */
final class ParticipantSocietyComboEditorClosure2 implements Runnable
{
    private final ParticipantSocietyComboEditor editor;

    ParticipantSocietyComboEditorClosure2(ParticipantSocietyComboEditor editor)
    {
        this.editor = editor;
    }

    public void run()
    {
        if (ParticipantSocietyComboEditor.names == null)
        {
            ParticipantSocietyComboEditor.names = new BasicEventList<String>();
            new ParticipantSocietyComboEditorClosure(editor).run();
        }
    }
}
