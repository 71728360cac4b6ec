/*
 * Looks up the sub-editors of a CompositeEditor by property name. put records direct sub-editors
 * in insertion order. getEditor checks them first and then asks each nested CompositeEditor
 * through getSubEditor.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps the property names of the sub-editors of a CompositeEditor to the sub-editors,
 * looking into nested composite editors too.
 */
final class PropertyEditorMap
{
    private final CompositeEditor owner;
    private final Map<String, PropertyEditor> editors = new LinkedHashMap<String, PropertyEditor>();

    PropertyEditorMap(CompositeEditor owner)
    {
        this.owner = owner;
    }

    void put(String propName, PropertyEditor editor)
    {
        // Null names, null editors and the owner itself are ignored; a duplicate name replaces the
        // earlier editor but keeps its original position in the LinkedHashMap.
        if (propName != null && editor != null && editor != owner)
        {
            editors.put(propName, editor);
        }
    }

    PropertyEditor getEditor(String propName)
    {
        if (propName == null)
        {
            return null;
        }
        PropertyEditor editor = editors.get(propName);
        if (editor != null)
        {
            return editor;
        }
        // Direct names win over nested ones; among the nested composites, the first one registered
        // that knows the name is used.
        for (PropertyEditor sub : editors.values())
        {
            if (sub instanceof CompositeEditor)
            {
                editor = ((CompositeEditor) sub).getSubEditor(propName);
                if (editor != null)
                {
                    return editor;
                }
            }
        }
        return null;
    }
}
