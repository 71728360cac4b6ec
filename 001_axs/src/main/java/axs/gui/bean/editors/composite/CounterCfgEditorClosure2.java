/*
 * A group with the fixed title key Xpoint.touch.counterGroup whose addElements adds a single check
 * box bound to alwaysOn.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.interfaces.ToggleAction;

/**
 * The group of the transit counter of a touch xpoint.
 */
final class CounterCfgEditorClosure2 extends GroupDefinition
{
    private final CounterCfgEditor editor;

    CounterCfgEditorClosure2(CounterCfgEditor editor, ToggleAction[] actions)
    {
        // Non-null actions make the group toggled, since isToggled tests toggleActions for null.
        super("Xpoint.touch.counterGroup", actions);
        this.editor = editor;
    }

    @Override
    protected void addElements()
    {
        editor.add(new CheckBoxEditor(), "Xpoint.touch.counter.alwaysOn", "alwaysOn");
    }
}
