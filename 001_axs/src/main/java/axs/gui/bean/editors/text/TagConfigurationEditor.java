/*
 * Edits the tag of a configuration bean. For a bean whose id is 0, a combo of predefined tags for
 * the bean's config type is shown; otherwise the existing tag appears as a fixed label. In both
 * cases a read-only text field holds the chosen tag, and that field's text is the editor's value.
 * Picking a combo entry copies it into the field and marks the property changed, and
 * comboValueChanged forwards the current tag to the contents and encryptedProperties editors.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.StringItem;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;
import axs.wsm.beans.ConfigurationBean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * <p> Title: TagConfigurationEditor.java </p>
 * <p> Description: Manages the configuration tag showing a combo with predefined values plus 
 * a field with the chosen tag. Chosen tag modifications are reported to the appropriate editors </p>
 */

public class TagConfigurationEditor extends PropertyEditor implements ActionListener, DocumentListener
{
    TagTextEditor freeTag;

    /**
     * Created only in build when the bean id is 0, so it stays null for existing beans, and
     * setValue relies on build having run first.
     */
    TagComboEditor tagCombo;

    AxsLabel tagValueLabel;

    AxsLabel tagLabel = new AxsLabel(ResourceManager.getString("Configuration.tag.label"));

    JPanel panel;

    public void build()
    {
        super.build();

        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        panel = new JPanel(layout);

        int row = 0;

        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;

        // An id of 0 selects the combo path. Any other id shows the stored tag, looked up under
        // resource key Configuration.tag.<tag> with the raw tag passed as the second argument, or
        // shows a blank label when the tag is null.
        if (getBeanId() == 0)
        {
            tagCombo = new TagComboEditor();
            tagCombo.setConfigType(((ConfigurationBean) getBean()).getConfigType());
            // Clears the selection so the combo opens with no tag chosen.
            tagCombo.setSelectedIndex(-1);
            tagCombo.addActionListener(new TagConfigurationEditorClosure(this));

            gbc.insets = new Insets(5, 0, 0, 0);
            panel.add(tagCombo, gbc);
        }
        else
        {
            String tagValue = ((ConfigurationBean) getBean()).getTag();
            if (tagValue != null)
                tagValueLabel = new AxsLabel(ResourceManager.getString("Configuration.tag." + tagValue, tagValue));
            else
                tagValueLabel = new AxsLabel("");
            panel.add(tagValueLabel, gbc);
        }
        row++;

        gbc.gridy = row;
        gbc.insets = new Insets(2, 0, 5, 3);
        gbc.gridwidth = 1;
        panel.add(tagLabel, gbc);

        gbc.insets.left = 5;
        gbc.gridx = 1;
        freeTag = new TagTextEditor();
        freeTag.setReadonly(true);
        panel.add(freeTag, gbc);
    }

    /**
     * Reads the tag from the text field, not the combo, and maps empty text to null. It then asks
     * the contents and encryptedProperties editors to run the named methods with that value as
     * their single String argument.
     */
    private void comboValueChanged()
    {
        String item = freeTag.getText();
        if (StringUtils.isEmptyString(item))
            item = null;

        Object[] values = { item };
        Class[] types = { String.class };
        String callback = item;

        execute("contents", "changeVisibilityOpenSampleButton", callback, types, values);
        execute("encryptedProperties", "changeTable", callback, types, values);
    }

    public JComponent getComponentEditor()
    {
        return panel;
    }

    public void arm()
    {
        if (!isArmed())
        {
            freeTag.addActionListener(this);
            if (tagCombo != null)
                tagCombo.addActionListener(this);
        }
        super.arm();
    }

    public void destroy()
    {
        if (isArmed())
        {
            freeTag.removeActionListener(this);
            if (tagCombo != null)
                tagCombo.removeActionListener(this);
        }
        super.destroy();
    }

    /**
     * isReadOnly is checked before super.setReadOnly stores the new flag, so whether the editor is
     * armed depends on the previous read-only state.
     */
    public void setReadOnly(boolean readOnly)
    {
        setEnabled(!readOnly);
        if (!isReadOnly())
            arm();

        super.setReadOnly(readOnly);
    }

    public Object getValue()
    {
        String item = null;

        if (!StringUtils.isEmptyString(freeTag.getText()))
            item = freeTag.getText();
        else
            item = null;

        return item;
    }

    /**
     * A null value is ignored and leaves the previous text in place.
     */
    public void setValue(Object value)
    {
        String item = (String) value;
        if (item != null)
        {
            freeTag.setText(item);
            if (getBeanId() == 0)
            {
                // For a new bean, the combo's config type is refreshed before the tag is selected,
                // so the lookup uses the current bean's type.
                if (getBean() != null)
                    tagCombo.setConfigType(((ConfigurationBean) getBean()).getConfigType());
                tagCombo.selectTag(item);
            }
        }
    }

    /**
     * Copies the selected combo entry into the field and routes it through setValue, which also
     * reselects it in the combo, then marks the property changed.
     */
    public void actionPerformed(ActionEvent e)
    {
        StringItem item = (StringItem) tagCombo.getSelectedItem();
        freeTag.setReadonly(true);
        freeTag.setText(item.getItem());
        setValue(freeTag.getText());
        setPropertyChanged(true);
    }

    public void changedUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    @Override
    public boolean checkValidity() throws FormException
    {
        return getValue() != null && !StringUtils.isEmptyString((String) getValue());
    }

    /**
     * Package-level static hook that runs the private comboValueChanged on the given editor.
     */
    static void access$000(TagConfigurationEditor editor)
    {
        editor.comboValueChanged();
    }
}
