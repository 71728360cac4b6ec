package axs.gui.bean.editors.composite;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * 
 * Default implementation of the CompositeEditor: it adds an ordered list of editors, each one on a line of a
 * simple JPanel.
 * 
 * 
 */
public abstract class DefaultCompositeEditor extends CompositeEditor
{

    @Override
    protected JComponent buildExtra()
    {
        JPanel panel = new JPanel(new GridBagLayout());

        GridBagConstraints gridBc = new GridBagConstraints();
        gridBc.anchor = GridBagConstraints.FIRST_LINE_START;

        gridBc.insets.top = 1;
        gridBc.insets.left = 0;
        gridBc.insets.bottom = 0;
        gridBc.insets.right = 5;

        int y = 0;
        for (ExtComponent pred : getEditors())
        {
            gridBc.gridy = y++;

            gridBc.gridx = 0;
            panel.add(pred.newAxsLabel(), gridBc);
            
            gridBc.gridx = 1;
            panel.add(pred.component, gridBc);
        }

        //initialize the sub-editors with an empty composite value
        boolean oldInternalChange = isInternalChange();
        setInternalChange(true);
        setValue(newValue());
        setInternalChange(oldInternalChange);

        return panel;
    }

}
