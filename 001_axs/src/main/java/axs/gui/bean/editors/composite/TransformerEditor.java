/*
 * Wraps an inner property editor so a property can be edited in another form. setValue sends the
 * value through Converter.convert into the inner editor, and getValue sends the inner value back
 * through Converter.revert. addEditors picks the owning bean class for the inner editor's
 * descriptor, and wireBeforeBuilding then uses it. The inner editor's component, custom editor and
 * label stand in as this editor's own.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.wsm.beans.BeanMetaData;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class TransformerEditor extends CompositeEditor
{
    private final PropertyEditor innerEditor;
    private final Converter converter;
    private final PropertyChangeListener innerListener = new TransformerEditorClosure(this);
    /**
     * Null when the two-argument constructor is used; parentType then comes from the current bean,
     * or else from the bean type.
     */
    private final Class<?> forcedParentType;
    private Class<?> parentType;

    public TransformerEditor(PropertyEditor innerEditor, Converter converter)
    {
        this.innerEditor = Preconditions.checkNotNull(innerEditor);
        this.converter = Preconditions.checkNotNull(converter);
        forcedParentType = null;
    }

    public TransformerEditor(PropertyEditor innerEditor, Converter converter, Class<?> forcedBeanClass)
    {
        this.innerEditor = Preconditions.checkNotNull(innerEditor);
        this.converter = Preconditions.checkNotNull(converter);
        forcedParentType = Preconditions.checkNotNull(forcedBeanClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addEditors()
    {
        // wireBeforeBuilding reads parentType, so it depends on this assignment having run first.
        if(forcedParentType != null)
            parentType = forcedParentType;
        else if(getBean() != null)
            parentType = getBean().getClass();
        else
            parentType = BeanMetaData.extBeanClass(getBeanType());
        // The inner editor takes the read-only and required flags of this editor's own property.
        add(innerEditor, null, null, getProperty().isReadOnly(), getProperty().isRequired());
    }

    @Override
    protected JComponent buildExtra()
    {
        return innerEditor.getComponentEditor();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void wireBeforeBuilding(PropertyEditor editor, String label, String i18nKey,
            String i18nBundleBasename, boolean readOnly, boolean isRequired) throws Exception
    {
        IAxsFeatureDescriptor property = getProperty();
        // The new descriptor keeps the property's name and bean type but names parentType as the
        // owning class. Its flags are copied from this editor's property, not taken from the
        // readOnly and isRequired arguments.
        AxsPropertyDescriptor pd = new AxsPropertyDescriptor(property.getName(),
                parentType, property.getBeanType());
        // With no i18n key, the label is used as a literal display name.
        if(i18nKey == null)
            pd.setDisplayName(label);
        else
            pd.setParamDisplayName(label, i18nKey);
        pd.setReadOnly(property.isReadOnly());
        pd.setRequired(property.isRequired());
        pd.setControllable(property.isControllable());
        pd.setPermanent(property.isPermanent());
        pd.setShareable(property.isShareable());
        editor.setProperty(pd);
    }

    @Override
    public Object getValue()
    {
        onGet();
        return converter.revert(innerEditor.getValue());
    }

    @Override
    public void setValue(Object value)
    {
        innerEditor.setValue(converter.convert(value));
        onSet();
    }

    @Override
    protected void armExtra()
    {
        super.armExtra();
        // The listener is attached only after the superclass has armed, and destroyExtra removes
        // it before the superclass tears down, so the two calls mirror each other.
        innerEditor.addPropertyChangeListener(innerListener);
    }

    @Override
    protected void destroyExtra()
    {
        innerEditor.removePropertyChangeListener(innerListener);
        super.destroyExtra();
    }

    @Override
    public JComponent getCustomEditor()
    {
        return innerEditor.getCustomEditor();
    }

    @Override
    public void setLabelWidth(int width)
    {
        innerEditor.setLabelWidth(width);
    }

    @Override
    public JLabel getPropertyLabel()
    {
        return innerEditor.getPropertyLabel();
    }

    /**
     * Gives other code in the package read access to the converter.
     */
    static Converter access$000(TransformerEditor editor)
    {
        return editor.converter;
    }


    /**
     * Converts the value of the property into the value of the inner editor and back.
     */
    public interface Converter
    {
        /**
         * Maps a property value to the inner editor's value; setValue uses it, while revert maps
         * back for getValue.
         */
        Object convert(Object value);

        Object revert(Object value);
    }
}
