/*
 * Hosts several sub-editors inside one property editor and assembles their values into one
 * composite object. Subclasses register sub-editors from addEditors. Each add call gives the
 * sub-editor either a new descriptor for a named property of the composite or this editor's own
 * property, builds it, wraps it in an ExtComponent and records it in the list and the name map.
 * build runs addEditors once, attaches a change listener to each sub-editor and takes the panel
 * from buildExtra, adding a toggle button when setToggled was called beforehand. getValue,
 * setValue and the lifecycle calls (arm, destroy, read-only, enabled, validity, changed flags) are
 * then passed on to every recorded sub-editor.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.HideToggleButton;
import axs.gui.interfaces.ToggleAction;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *  A CompositeEditor is a PropertyEditor which can host multiple
 * (sub)PropertyEditors in the GUI, and expose them to form the value of a
 * Bean Property.
 * 
 *  Subclasses can add (sub)editors by calling {@link #add(PropertyEditor, String)}
 * or any of its overloaded method.    
 *  The returned {@link ExtComponent} allows you to retrieve the added editor
 * and add other components (e.g. a label) around, at his convenience.
 * 
 *  Declare the type of your composite value by overriding
 * {@link #getCompositeType()} or by calling {@link #setCompositeType(Class)}.
 * 
 *  Composite customization is up to your <i>buildExtra()</i> method.    
 *
 * <pre>
 *  Key methods to override:
 *  ========================
 *  - addEditors()        {@link #addEditors()} : here you add your editors calling the {@link #add(PropertyEditor, String)} or one of its alternatives methods.
 *  - buildExtra() {@link #buildExtra()} : use one of your editors, or the returned ExtComponent to add your parts.
 * </pre>
 *
 *  A sub-editor added without a property name shares the property of this editor.
 */
public abstract class CompositeEditor extends PropertyEditor
{
    //the list of added (sub)editors
    private final List<ExtComponent> list = Lists.newArrayList();

    /**
     * An explicit type set here takes precedence over the property's type; newValue and
     * wireBeforeBuilding both read it through getCompositeType.
     */
    private Class<?> compositeType;
    /**
     * Set before addEditors runs, so the sub-editors are added only once, whether build or print
     * triggers it first.
     */
    private boolean inited = false;
    /**
     * Assigned only by build, so it stays null until the editor is built.
     */
    private JComponent componentEditor;

    /**
     * Read only inside build, so setToggled or setNotToggled called after build does not change
     * the layout already built.
     */
    private boolean toggled = false;
    private ImmutableList<ToggleAction> toggleActions = ImmutableList.of();

    /**
     * Stays null unless build ran with toggled set; expandToggleButton relies on that null check.
     */
    HideToggleButton toggleButton;//package-private
    
    /**
     * Maps a property name to its sub-editor.
     */
    private final PropertyEditorMap map = new PropertyEditorMap(this);
    
    /**
     * Resolution order: the explicit type, then the owner property's type, then null when neither
     * exists; newValue calls newInstance on this result, so it needs a non-null type.
     */
    public Class<?> getCompositeType()
    {
        if (compositeType != null)
        {
            return compositeType;
        }
        else
        {
            if (getProperty() != null)
                return getProperty().getPropertyType();
        }

        return null;
    }

    public void setCompositeType(Class<?> type)
    {
        this.compositeType = type;
    }

    @Override
    public final void setVisible(String propName, boolean visible)
    {
        // The lookup checks the superclass first and then the name map, so a name can resolve to
        // this composite itself.
        PropertyEditor ped = getEditor(propName);
        if (ped == null)
        {
            GuiLogger.error(CompositeEditor.class, "setVisible(" + propName + "," + visible + "): unable to find editor.");
            return;
        }
        // When the name resolves to this editor, only its own visibility changes; otherwise the
        // ExtComponent is used so that labels and the component are hidden together.
        if (ped == this) ped.setVisible(visible); else
        {
            // The loop does not stop at the first match, so every ExtComponent that holds an equal
            // editor is updated.
            for (ExtComponent pred : list)
            {
                if (pred.editor.equals(ped))
                {
                    pred.setVisible(visible);
                }
            }
        }
    }

    public void setToggled(ToggleAction... actions)
    {
        this.toggled = true;
        // The actions are copied into an immutable list, and HideToggleButton receives them only
        // at the next build.
        toggleActions = ImmutableList.copyOf(actions);
    }

    public void setNotToggled()
    {
        this.toggled = false;
        toggleActions = ImmutableList.of();
    }


    // ===============================================
    // API
    // ===============================================

    /**
     * Add a new PropertyEditor.
     * 
     * @param pe the new sub-editor to add
     * @param propName the display name of this sub-editor
     * @return the {@link ExtComponent}
     */
    protected final ExtComponent add(PropertyEditor pe, String propName)
    {
        // This chain of overloads ends with no display parameter, no property name, readOnly false
        // and required true, so the sub-editor shares this editor's property.
        return add(pe, propName, (String) null);
    }

    protected final ExtComponent add(PropertyEditor pe, String propName, String subProp)
    {
        return add(pe, propName, subProp, false, true);
    }

    protected final ExtComponent add(PropertyEditor pe, String propName, String subProp, String paramProp)
    {
        // Passing a paramProp gives the sub-editor its own descriptor for that named property of
        // the composite.
        return add(pe, propName, subProp, paramProp, false, true);
    }

    protected final ExtComponent add(PropertyEditor pe, String propName, String subProp, boolean readOnly, boolean required)
    {
        // The third argument of this overload is passed on as the property name inside the
        // composite, and the display-name parameter is left null.
        return add(pe, propName, (String) null, subProp, readOnly, required);
    }

    @Override
    protected PropertyEditor getEditor(String propName)
    {
        // Names the superclass cannot resolve fall back to the sub-editors registered in the map
        // by their paramProp.
        PropertyEditor pe = super.getEditor(propName);
        pe = pe == null ? map.getEditor(propName) : pe;
        return pe;
    }
    
    /**
     * Returns the sub-editor mapped to the given property name.
     */
    public PropertyEditor getSubEditor(String subParam)
    {
        return map.getEditor(subParam);
    }

    /**
     * Add a new PropertyEditor.
     * 
     * @param pe the new sub-editor to add
     * @param displayName the display name of this sub-editor
     * @param subProp the parameter of the display name, or null
     * @param paramProp the property name inside the composite, or null to use the property of this editor
     * @param readOnly whether the sub-property is read-only
     * @param required whether the sub-property is required
     * @return the {@link ExtComponent}
     */
    protected final ExtComponent add(PropertyEditor pe, String displayName, String subProp, String paramProp, boolean readOnly, boolean required)
    {
        // The result stays null for a null editor or when wiring or building throws, and in that
        // case nothing is recorded.
        ExtComponent ec = null;
        if (pe != null)
        {
            try
            {
                // An editor that already has a component is taken as already built and is added as
                // it is, without rewiring its property or viewer.
                if (pe.getComponentEditor() == null)
                {
                    // The property and viewer are set before build, so the sub-editor builds
                    // against its final descriptor.
                    wireBeforeBuilding(pe, displayName, subProp, paramProp, readOnly, required);
                    pe.setViewer(getViewer());
                    pe.build();
                }
                // ExtComponent captures the editor's component in its constructor, so it must be
                // created after build has produced that component.
                ec = new ExtComponent(this, pe, displayName, subProp);
                list.add(ec);
                onEditorAdded(ec);
                map.put(paramProp, pe);
            }
            catch (Exception e)
            {
                // The error is reported in a dialog and logged, and the caller receives null
                // instead of an exception.
                AxsDialogs.errorDialog("Dialog.error.unableToLoadObject", e);
                GuiLogger.printEx(e);
            }
        }
        return ec;
    }

    /**
     * Override to extend.
     */
    protected void onEditorAdded(ExtComponent pr)
    {
    }

    /**
     * With a property name, the sub-editor gets a new descriptor typed by the composite type and
     * the bean type of this editor's property, so getProperty must already be non-null. Without
     * one, it gets this editor's own descriptor object, which makes sharesOwnerProperty true and
     * leaves that sub-editor out of value transfer.
     */
    protected void wireBeforeBuilding(PropertyEditor pe, String displayName, String subProp, String propName, boolean readOnly, boolean required) throws Exception
    {
        if (propName != null)
        {
            AxsPropertyDescriptor pd = new AxsPropertyDescriptor(propName, getCompositeType(), getProperty().getBeanType());

            // A non-null subProp makes the display name a parameterised resource key, matching how
            // ExtComponent builds its label text.
            if (subProp == null)
                pd.setDisplayName(displayName);
            else
                pd.setParamDisplayName(displayName, subProp);

            pd.setReadOnly(readOnly);
            pd.setRequired(required);

            pe.setProperty(pd);
        }
        else
            pe.setProperty(getProperty());
    }

    // =======================================================
    // Build
    // =======================================================

    /**
     * Called by this PropertyEditor to let this host add its sub-editors.
     */
    protected abstract void addEditors();

    @Override
    public final void build()
    {
        // The superclass build runs first; addEditorsOnce follows, so sub-editors are added before
        // listeners and buildExtra need them.
        super.build();

        addEditorsOnce();

        // Each call to build attaches a new CompositeEditorClosure to every sub-editor for
        // "propertyChanged".
        for (ExtComponent pred : list)
        {
            pred.addPropertyChangeListener(new CompositeEditorClosure(this), "propertyChanged");
        }

        /// Composite Editor =========================================

        JComponent panel = buildExtra();

        // The toggle layout puts the button in row 0 with weightx 1 and the panel in row 1 with
        // weightx 0, both anchored north-west.
        if (toggled)
        {
            @SuppressWarnings("unchecked")
            ToggleAction[] acs = new ToggleAction[toggleActions.size()];

            toggleButton = new HideToggleButton(panel, toggleActions.toArray(acs));

            JPanel panelExt = new JPanel(new GridBagLayout());
            GridBagConstraints gridBc = new GridBagConstraints();
            gridBc.anchor = GridBagConstraints.NORTHWEST;
            gridBc.gridy = 0;
            gridBc.gridx = 0;
            gridBc.weightx = 1;
            panelExt.add(toggleButton, gridBc);
            gridBc.gridy++;
            gridBc.weightx = 0;
            panelExt.add(panel, gridBc);
            componentEditor = panelExt;
        }
        else componentEditor = panel;

        // Runs after componentEditor is assigned, so overrides can already use getComponentEditor.
        onBuildComplete();
    }

    /**
     * Extend to customize the GUI.
     */
    protected abstract JComponent buildExtra();

    /**
     * Called after this CompositeEditor has been successfully built.
     */
    protected void onBuildComplete()
    {
    }

    @Override
    public final JComponent getComponentEditor()
    {
        return componentEditor;
    }

    /**
     * The flag is set before addEditors is called, so a nested call from addEditors does not run
     * it again.
     */
    protected final void addEditorsOnce()
    {
        if (!inited)
        {
            inited = true;
            //add the IEditors
            addEditors();
        }
    }

    protected final List<ExtComponent> getEditors()
    {
        // Returns a read-only view of the live list, so later additions show through it.
        return Collections.unmodifiableList(list);
    }

    /**
     * Creates the composite with its public no-argument constructor; the checked reflection
     * exceptions are rethrown unchecked.
     */
    protected Object newValue()
    {
        try
        {
            return getCompositeType().newInstance();
        }
        catch (InstantiationException e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    // ============================================
    // API Editor Methods
    // ============================================

    @Override
    public Object getValue()
    {
        // Every call builds a fresh composite. Example: sub-editors bound to properties "a" and
        // "b" produce a new instance with setA and setB invoked; a sub-editor that shares this
        // property contributes nothing.
        onGet(); //as usual

        Object res = newValue();
        for (ExtComponent pred : list)
        {
            pred.editorToComposite(res);
        }
        return res;
    }

    @Override
    public void setValue(Object value)
    {
        // Values are pushed into the sub-editors before onSet runs; a null value resets each
        // sub-editor that has its own descriptor to null.
        for (ExtComponent pred : list)
        {
            pred.compositeToEditor(value);
        }
        onSet(); //as usual
    }

    /**
     * Propagates to the sub-editors.
     */
    @Override
    public final void onGet()
    {
        // Only the sub-editors are notified; the superclass onGet is not called.
        for (ExtComponent pped : list)
        {
            pped.editor.onGet();
        }
    }

    /**
     * Propagates to the sub-editors.
     */
    @Override
    public final void onSet()
    {
        for (ExtComponent pp : list)
            pp.editor.onSet();
    }

    // ==========================================
    // API Descriptor
    // ==========================================

    @Override
    public final void arm()
    {
        // Sub-editors and armExtra are armed only on the first call, while super.arm runs every
        // time.
        if (!isArmed())
        {
            for (ExtComponent pp : list)
                pp.editor.arm();

            armExtra();
        }
        super.arm();
    }
    
    protected void armExtra()
    {
    }
    
    @Override
    public final void destroy()
    {
        // Extra resources are released before the sub-editors, and only when this editor was
        // armed.
        if (isArmed())
        {
            destroyExtra(); //prima
            for (ExtComponent pp : list)
                pp.editor.destroy();
        }
        super.destroy();
    }
    
    protected void destroyExtra()
    {
    }
    
    @Override
    public final void setReadOnly(boolean readOnly)
    {
        // A sub-editor whose own descriptor is read-only stays read-only. Example: readOnly false
        // with a read-only descriptor still passes true. Becoming editable also arms the editor.
        onEnabled(!readOnly);

        for (ExtComponent pp : list)
            pp.editor.setReadOnly(readOnly || pp.editor.getProperty().isReadOnly());

        if (!readOnly)
            arm();

        super.setReadOnly(readOnly);
        onReadOnly(readOnly);
    }

    protected void onReadOnly(boolean readOnly)
    {
    }

    @Override
    public final void setEnabled(boolean enabled)
    {
        // Unlike setReadOnly, this does not call onEnabled.
        for (ExtComponent pp : list)
            pp.editor.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    protected void onEnabled(boolean enabled)
    {
    }

    /**
     * Override to customize the printable string representation by the subEditor only.
     */
    @Override
    public String print(ExtCoreBean bean, Object value)
    {
        // Sub-editors are added without needing a GUI build, so printing works on an editor that
        // was never built.
        addEditorsOnce();

        setValue(value);

        StringBuffer temp = new StringBuffer();
        for (ExtComponent pp : list)
            pp.print(bean, temp);
        // Drops the last character of the buffer whenever at least one sub-editor is registered.
        if (list.size() > 0) PrintUtils.removeLastChar(temp);
        return temp.toString().trim();
    }

    @Override
    public final boolean isPropertyChanged()
    {
        // The result is true if this editor or any sub-editor reports a change.
        if (super.isPropertyChanged())
            return true;

        for (ExtComponent pp : list)
        {
            if (pp.isPropertyChanged())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPropertyChanged(boolean propertyChanged)
    {
        super.setPropertyChanged(propertyChanged);
        // Only clearing the flag is passed on; setting it to true marks just this editor.
        if (!propertyChanged)
            for (ExtComponent pp : list)
                pp.editor.setPropertyChanged(propertyChanged);
    }

    @Override
    public void setInternalChange(boolean internalChange)
    {
        super.setInternalChange(internalChange);
        // Unlike the changed flag, both true and false are passed on to every sub-editor.
        for (ExtComponent pp : list)
            pp.editor.setInternalChange(internalChange);
    }

    @Override
    public boolean checkValidity() throws FormException
    {
        // Checking stops at the first invalid sub-editor, and a FormException from any sub-editor
        // propagates to the caller.
        if (!super.checkValidity())
            return false;

        for (ExtComponent pp : list)
        {
            if (!pp.editor.checkValidity())
                return false;
        }
        return true;
    }

    public void expandToggleButton()
    {
        if (toggleButton != null)
        {
            this.toggleButton.setSelected(true);
            this.toggleButton.show();
        }
    }


    /**
     * A sub-editor hosted by a CompositeEditor, with its label.
     */
    public static final class ExtComponent
    {
        /**
         * component is captured once at construction, so a component the editor creates later is
         * not tracked here.
         */
        public final PropertyEditor editor;
        public final JComponent component;
        private final CompositeEditor owner;
        private final String displayName;
        private final String subProp;
        /**
         * Holds every label created through this wrapper, so setLabel and setVisible can update
         * all of them.
         */
        private final List<JComponent> labels = Lists.newArrayList();
        /**
         * Starts as the display name and changes only through setLabel.
         */
        private String labelKey;

        ExtComponent(CompositeEditor owner, PropertyEditor editor, String displayName, String subProp)
        {
            this.owner = owner;
            this.editor = editor;
            this.component = editor.getComponentEditor();
            this.displayName = displayName;
            this.subProp = subProp;
            this.labelKey = displayName;
        }

        public String getLabelText()
        {
            // A null or empty key yields an empty label; with a subProp the key is resolved as a
            // parameterised string with that single argument.
            if (labelKey == null || labelKey.length() == 0)
            {
                return "";
            }
            return subProp == null ? ResourceManager.getString(labelKey) : ResourceManager.getParamString(labelKey, new Object[]{subProp});
        }

        public JLabel newAxsLabel()
        {
            JLabel label = new AxsLabel(getLabelText());
            label.setToolTipText(AxsPropertyUtils.getHelpTooltipText(labelKey));
            // The label copies the editor's visibility at creation time; later changes reach it
            // only through setVisible.
            label.setVisible(editor.isVisible());
            labels.add(label);
            return label;
        }

        public JComponent newRadioButtonLabel(JRadioButton button)
        {
            button.setText(getLabelText());
            button.setToolTipText(AxsPropertyUtils.getHelpTooltipText(labelKey));
            button.setVisible(editor.isVisible());
            labels.add(button);
            return button;
        }

        public void setLabel(String key)
        {
            this.labelKey = key;
            for (JComponent label : labels)
            {
                // Text is updated only for JLabel and AbstractButton entries, but the tooltip is
                // updated on every entry.
                if (label instanceof JLabel)
                {
                    ((JLabel) label).setText(getLabelText());
                }
                else if (label instanceof AbstractButton)
                {
                    ((AbstractButton) label).setText(getLabelText());
                }
                label.setToolTipText(AxsPropertyUtils.getHelpTooltipText(key));
            }
        }

        /**
         * Hides or shows the editor, its captured component and all of its labels together.
         */
        public void setVisible(boolean visible)
        {
            editor.setVisible(visible);
            if (component != null)
            {
                component.setVisible(visible);
            }
            for (JComponent label : labels)
            {
                label.setVisible(visible);
            }
        }

        public boolean isPropertyChanged()
        {
            return editor.isPropertyChanged();
        }

        public void setReadOnly(boolean readOnly)
        {
            editor.setReadOnly(readOnly);
        }

        public void addPropertyChangeListener(PropertyChangeListener listener, String propertyName)
        {
            editor.addPropertyChangeListener(listener, propertyName);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener, String propertyName)
        {
            editor.removePropertyChangeListener(listener, propertyName);
        }

        private boolean sharesOwnerProperty()
        {
            // True for the owner's own descriptor object or for a property that is not a
            // PropertyDescriptor; such editors have no read or write method to use, so the casts
            // below only ever see PropertyDescriptor.
            return editor.getProperty() == owner.getProperty() || !(editor.getProperty() instanceof PropertyDescriptor);
        }

        /**
         * Writes the value of the sub-editor into its property of the composite value.
         */
        public void editorToComposite(Object composite)
        {
            // Nothing is written for a null composite, and a property without a setter is skipped
            // silently.
            if (composite == null || sharesOwnerProperty())
            {
                return;
            }
            Method write = ((PropertyDescriptor) editor.getProperty()).getWriteMethod();
            if (write == null)
            {
                return;
            }
            try
            {
                write.invoke(composite, editor.getValue());
            }
            catch (Exception e)
            {
                // The failure is only logged, so the remaining sub-editors are still written.
                GuiLogger.error(CompositeEditor.class, "unable to write " + editor.getProperty().getName() + " (" + e + ")");
                GuiLogger.printEx(e);
            }
        }

        /**
         * Reads its property from the composite value and shows it in the sub-editor.
         */
        public void compositeToEditor(Object composite)
        {
            if (sharesOwnerProperty())
            {
                return;
            }
            Method read = ((PropertyDescriptor) editor.getProperty()).getReadMethod();
            if (read == null)
            {
                return;
            }
            try
            {
                // A null composite still calls setValue, with null, so the sub-editor is cleared
                // rather than left unchanged.
                editor.setValue(composite == null ? null : read.invoke(composite));
            }
            catch (Exception e)
            {
                GuiLogger.error(CompositeEditor.class, "unable to read " + editor.getProperty().getName() + " (" + e + ")");
                GuiLogger.printEx(e);
            }
        }

        public void print(ExtCoreBean bean, StringBuffer buf)
        {
            // Hidden sub-editors are left out; each visible one adds its label text paired with
            // its current value as printed by the editor.
            if (!editor.isVisible())
            {
                return;
            }
            PrintUtils.add(buf, getLabelText(), editor.print(bean, editor.getValue()));
        }
    }
}
