package axs.gui.bean.editors.text;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Moves the focus out of the text area with TAB (forward) and SHIFT+TAB (backward) instead of typing a tab.
 */
final class TextAreaEditorClosure extends KeyAdapter
{
    private final TextAreaEditor editor;

    TextAreaEditorClosure(TextAreaEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() != KeyEvent.VK_TAB)
        {
            return;
        }
        Component source = (Component) e.getSource();
        if (e.isShiftDown())
        {
            source.transferFocusBackward();
        }
        else
        {
            source.transferFocus();
        }
        e.consume();
    }
}
