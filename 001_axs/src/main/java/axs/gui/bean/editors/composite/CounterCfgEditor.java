/*
 * Edits a CounterCfg through one grouped editor that is shown only when the edited ExtXpointBean
 * has TOUCH typology. armExtra attaches typologyListener to the value property of the "typology"
 * child editor, and destroyExtra detaches it, so these two calls must stay paired.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.xpoint.CounterCfg;
import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.interfaces.ToggleAction;
import axs.wsm.beans.ExtXpointBean;

import java.beans.PropertyChangeListener;

public class CounterCfgEditor extends GroupedCompositeEditor
{
    /**
     * One listener instance is held in a field so that destroyExtra can remove the exact object
     * that armExtra added.
     */
    private final PropertyChangeListener typologyListener = new CounterCfgEditorClosure(this);

    public CounterCfgEditor()
    {
        setCompositeType(CounterCfg.class);
    }

    @Override
    protected void addEditors()
    {
        addGroup( new CounterCfgEditorClosure2(this, new ToggleAction[0]));
    }

    @Override
    protected void armExtra()
    {
        super.armExtra(); 
        PropertyEditor ep = getEditor("typology");
        if (ep != null)
        {
            ep.addPropertyChangeListener(typologyListener, "value");
        }
    }
    
    @Override
    protected void destroyExtra()
    {
        PropertyEditor ep = getEditor("typology");
        if (ep != null)
        {
            ep.removePropertyChangeListener(this.typologyListener, "value");
        }
        super.destroyExtra();
    }

    @Override
    public void setValue(Object compositeValue)
    {
        // Visibility is recomputed on every setValue call; with no bean, the previous visibility
        // is kept.
        ExtXpointBean bean = (ExtXpointBean) getBean();

        if (bean != null)
        {
            this.setVisible(bean.getTypology() == XPointTypology.TOUCH);
        }

        super.setValue(compositeValue);
    }
}
