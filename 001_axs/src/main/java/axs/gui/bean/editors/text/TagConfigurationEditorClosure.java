package axs.gui.bean.editors.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the editors that depend on the tag that the tag chosen has changed.
 */
final class TagConfigurationEditorClosure implements ActionListener
{
    private final TagConfigurationEditor editor;

    TagConfigurationEditorClosure(TagConfigurationEditor editor)
    {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e)
    {
        TagConfigurationEditor.access$000(editor);
    }
}
