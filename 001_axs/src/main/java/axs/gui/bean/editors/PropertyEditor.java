package axs.gui.bean.editors;

import axs.client.event.IObjectListener;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.components.viewers.PropertyEditorList;
import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsButton;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.util.TextUtils;
import axs.utilities.reflection.MethodExecutor;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Base class all visual property editors should extend. Provides a set of utility methods to keep a property value in
 * sync between external vs internal change. The property editor can be notified when some other property editor has
 * changed by using the method addPropertyChangeListener.<br>
 * <br>
 * This editor is associated with a PropertiesViewer which refers itself to a Bean.<br>
 * <br>
 * Some concepts for all property editors:<br>
 * <ul>
 * <li>private propertyChanged is a flag that specifies if the property displayed in the editor differs from the value
 * contained by the container component.</li>
 * <li>private armed is a flag set through arm().</li>
 * <li>private internalChange is a flag that, while set, makes setPropertyChanged(boolean) ignore the change without
 * notifying the listeners.</li>
 * </ul>
 * <br>
 * Basically what must be done is to implement the setValue(Object) and getValue() methods and
 * initialize or modify the JComponent returned by getComponentEditor() to set the value to be edited inside the GUI
 * component.
 */
public abstract class PropertyEditor extends AbstractPropertyEditor implements IObjectListener
{
    /*********************************/
    /*****         fields        *****/
    /*********************************/
    public static final int STD_HEIGHT = 25;
    private MouseAdapter forceChangeListener;
    private JLabel label;
    private JLabel changedLabel;
    private boolean propertyChanged;
    private PropertiesViewer viewer;
    // set through arm()
    protected boolean armed;
    protected boolean readOnly;
    // while set, setPropertyChanged() ignores changes and notifies no listener
    private boolean internalChange;
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private PropertyEditorList propertyEditorList; // for quick reference only

    public void build()
    {
        GuiLogger.debug(PropertyEditor.class, "build editor for " + this.toString());
        // The listener is kept in a field so destroy() can detach it from the changed label.
        forceChangeListener = new ForceChangeListener();
        changedLabel = new ChangedFlagLabel();
        changedLabel.addMouseListener(forceChangeListener);
        TraxPanelUtils.check(this);
    }

    public void setLabelWidth(int labelWidth)
    {
        // Each call builds a new label; setVisible() only affects it once this has been called.
        label = AxsPropertyUtils.createEditorLabel(this.getProperty().getDisplayName(), this.getProperty().getHelpTooltip(), labelWidth);
    }

    /**
     * Flags this editor as armed.
     */
    public void arm()
    {
        setArmed(true);
    }

    /*********************************/
    /*****       interface       *****/
    /*********************************/
    public abstract void setValue(Object value);

    public abstract Object getValue();

    public void setReadOnly(boolean value)
    {
        this.readOnly = value;
    }

    public void setPropertyChanged(boolean value)
    {
        // Returning on an unchanged value keeps repeated calls from re-notifying the viewer and
        // listeners; it also means the event below always has old and new values that differ.
        if (propertyChanged == value)
        {
            return;
        }
        GuiLogger.debug(PropertyEditor.class, "set property changed=" + value + " for " + this.toString());
        // While internalChange is set, the flag itself is left untouched: the changed label, the
        // viewer and the listeners all keep the previous state, and nothing is replayed when the
        // flag is cleared.
        if (internalChange)
        {
            GuiLogger.debug(PropertyEditor.class, "internal change for " + this.toString());
            return;
        }
        this.propertyChanged = value;
        // The changed label exists only after build().
        if (changedLabel != null)
        {
            ((ChangedFlagLabel) changedLabel).setChanged(propertyChanged);
        }

        // Only the transition to changed starts an edit on the viewer and runs onExternalChange();
        // going back to unchanged only updates the label and fires the event.
        if (value)
        {
            if (viewer != null)
            {
                viewer.editStarted(getProperty().getName());
            }
            onExternalChange();
        }
        // The old value is always the opposite of the new one, because equal values returned
        // above.
        propertyChangeSupport.firePropertyChange("propertyChanged", !value, value);
    }

    public void fireValueChanged(Object oldValue, Object newValue)
    {
        propertyChangeSupport.firePropertyChange("value", oldValue, newValue);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, String propertyName, String... propertyNames)
    {
        // Listeners registered here receive only events for the given names, and must be removed
        // with the same names.
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
        if (propertyNames != null)
        {
            for (String prop : propertyNames)
            {
                propertyChangeSupport.addPropertyChangeListener(prop, listener);
            }
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, String propertyName, String... propertyNames)
    {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
        if (propertyNames != null)
        {
            for (String prop : propertyNames)
            {
                propertyChangeSupport.removePropertyChangeListener(prop, listener);
            }
        }
    }

    protected void onExternalChange()
    {
    }

    public boolean isPropertyChanged()
    {
        return propertyChanged;
    }

    public void setViewer(PropertiesViewer viewer)
    {
        this.viewer = viewer;
        // The viewer also serves as the editor list used by getEditor(), so setting a viewer
        // replaces any list set earlier.
        setPropertyEditorList(viewer);
    }

    public void setPropertyEditorList(PropertyEditorList propertyEditorList)
    {
        this.propertyEditorList = propertyEditorList;
    }

    public PropertiesViewer getViewer()
    {
        return viewer;
    }

    public JComponent getChangedFlag()
    {
        return changedLabel;
    }

    public JLabel getPropertyLabel()
    {
        return label;
    }

    /**
     * Check whether the value displayed with the editor after user editing is correct.
     * @return true if the check is ok, false otherwise
     * @exception FormException if value is invalid with message giving the reason
     */
    public boolean checkValidity() throws FormException
    {
        // The base implementation accepts every value.
        return true;
    }

    public boolean showMissingOnInvalid()
    {
        return true;
    }

    public boolean isArmed()
    {
        return armed;
    }

    private void setArmed(boolean value)
    {
        this.armed = value;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public boolean isInternalChange()
    {
        return internalChange;
    }

    public void setInternalChange(boolean internalChange)
    {
        this.internalChange = internalChange;
    }

    @Override
    public void setVisible(boolean visible)
    {
        boolean wasVisible = isVisible();
        super.setVisible(visible);
        if (label != null)
        {
            label.setVisible(visible);
        }
        // PropertyChangeSupport fires nothing when the old and new booleans are equal, so
        // listeners hear only real visibility changes.
        propertyChangeSupport.firePropertyChange("visible", wasVisible, isVisible());
    }

    @Override
    public void destroy()
    {
        GuiLogger.debug(PropertyEditor.class, "destroy editor for " + this.toString());
        // The mouse listener is detached before its field is cleared; reversing the order would
        // leave it attached to the label.
        if (changedLabel != null)
        {
            changedLabel.removeMouseListener(forceChangeListener);
        }
        this.forceChangeListener = null;
        this.viewer = null;
        // Listeners added under a property name come back wrapped in PropertyChangeListenerProxy
        // and can only be removed by name; removing the proxy itself would leave them registered.
        // The array is a copy, so removing inside the loop is fine.
        for (PropertyChangeListener l : propertyChangeSupport.getPropertyChangeListeners())
        {
            if (l instanceof PropertyChangeListenerProxy)
            {
                PropertyChangeListenerProxy proxy = ((PropertyChangeListenerProxy) l);
                propertyChangeSupport.removePropertyChangeListener(proxy.getPropertyName(), proxy.getListener());
            }
            else
            {
                propertyChangeSupport.removePropertyChangeListener(l);
            }
        }
        super.destroy();
    }

    /*********************************/
    /******    utility methods    ****/
    /*********************************/
    public void refreshValue()
    {
        if (this.getProperty() instanceof AxsPropertyDescriptor)
        {
            // Requires a viewer; properties that are not AxsPropertyDescriptor are not reloaded.
            this.getViewer().readProperty((AxsPropertyDescriptor) this.getProperty(), this);
        }
    }

    /**
     * The base implementation ignores the request; setEnabled(String, boolean) has no effect
     * unless the target editor overrides this.
     */
    public void setEnabled(boolean enabled)
    {
        // all property should override this method to actually do something concrete
    }

    public String print(ExtCoreBean bean, Object value)
    {
        // Null prints as "<null>" and an empty array as "". A one-element array prints as its
        // element, recursively, so {5} gives "5" and {{7}} gives "7"; longer arrays go to
        // ArrayUtils.toString.
        if (value == null)
        {
            return "<null>";
        }
        Class<? extends Object> clz = value.getClass();
        if (clz.isArray())
        {
            int len = Array.getLength(value);
            if (len <= 0)
            {
                return "";
            }
            if (len == 1)
            {
                return print(bean, Array.get(value, 0));
            }
            return ArrayUtils.toString(value, false, false);
        }
        return value.toString();
    }

    /*********************************************/
    /****    Execution on other components    ****/
    /*********************************************/

    /**
     * Set a boolean on another property editor. Only applies when that editor is a CheckBoxEditor.
     *
     * @param propertyName - the name of the editor to set
     * @param value        - the value to set
     */
    protected void setValue(String propertyName, boolean value)
    {
        // Silently does nothing when the editor is not found or is not a CheckBoxEditor.
        PropertyEditor e = getEditor(propertyName);
        if (e != null)
        {
            if (e instanceof CheckBoxEditor)
            {
                ((CheckBoxEditor) e).setValue(Boolean.valueOf(value));
            }
        }
    }

    /**
     * Show or hide another property editor.
     *
     * @param propertyName - the name of the editor to set
     * @param visible      - true for visible, false for invisible
     */
    public void setVisible(String propertyName, boolean visible)
    {
        PropertyEditor e = getEditor(propertyName);
        if (e != null)
        {
            e.setVisible(visible);
        }
    }

    /**
     * Execute a method on another editor
     *
     * @param propertyName - the name of the editor
     * @param methodName   - the method name to execute
     */
    protected void execute(String propertyName, String methodName)
    {
        try
        {
            PropertyEditor e = getEditor(propertyName);
            if (e != null)
            {
                // Any exception from the lookup or the call is logged and not passed on.
                MethodExecutor.exec(e, methodName);
            }
        }
        catch (Throwable ex)
        {
            GuiLogger.printEx(ex);
        }
    }

    /**
     * Execute a method on another editor
     *
     * @param propertyName - the name of the editor
     * @param methodName   - the method name to execute
     */
    protected void execute(String propertyName, String methodName, String propertyDescr, Class[] args, Object[] values)
    {
        try
        {
            PropertyEditor e = getEditor(propertyName);
            if (e == null)
            {
                return;
            }
            // getMethod finds public methods only, including inherited ones; values must match
            // args in count and type. Every failure is logged and swallowed, so the caller cannot
            // tell whether the method ran.
            Method m = e.getClass().getMethod(methodName, args);
            m.invoke(e, values);
        }
        catch (Throwable ex)
        {
            GuiLogger.printEx(ex);
        }
    }

    /**
     * Set any value of any type on another property editor
     *
     * @param propertyName
     * @param value
     */
    protected void setValue(String propertyName, Object value)
    {
        try
        {
            PropertyEditor e = getEditor(propertyName);
            if (e != null)
            {
                // Looked up by reflection on the runtime class, so the subclass's public
                // setValue(Object) runs; failures are logged, never thrown.
                Method m = e.getClass().getMethod("setValue", Object.class);
                m.invoke(e, value);
            }
        }
        catch (Throwable ex)
        {
            GuiLogger.printEx(ex);
        }
    }

    /**
     * Get a boolean value from another property editor. The associated JaavBean property editor must be a boolean, otherwise an exception will be thrown and trapped.
     *
     * @param propertyName - the name of the editor to set
     * @return
     */
    protected boolean getBoolean(String propertyName)
    {
        try
        {
            PropertyEditor e = getEditor(propertyName);
            if (e == null)
            {
                return false;
            }
            // A non-Boolean value throws ClassCastException and a null value throws
            // NullPointerException on unboxing; both are logged and give false.
            return (Boolean) e.getValue();
        }
        catch (Throwable ex)
        {
            GuiLogger.printEx(ex);
        }
        return false;
    }

    /**
     * Enable or disable another property editor.
     *
     * @param propertyName - the name of the editor to set
     * @param value        - enable/disable, true for enabled, false for disabled
     */
    protected void setEnabled(String propertyName, boolean value)
    {
        PropertyEditor e = getEditor(propertyName);
        if (e != null)
        {
            e.setEnabled(value);
        }
    }

    /**
     * Get the specific editor of the property in question. This editor itself is returned when the name is the one of its own property.
     * @param propertyName
     * @return
     */
    protected PropertyEditor getEditor(String propertyName)
    {
        // The editor's own property name resolves to this editor without consulting the list; with
        // no list set, every other name gives null.
        IAxsFeatureDescriptor thisProp = this.getProperty();
        if (thisProp != null && TextUtils.equals(thisProp.getName(), propertyName))
        {
            return this; // the property of this editor
        }
        return propertyEditorList == null ? null : propertyEditorList.getEditor(propertyName);
    }

    protected void errorDialog(String message)
    {
        AxsDialogs.errorDialog(getParent(), message);
    }

    protected void errorDialog(String message, Throwable ex)
    {
        AxsDialogs.errorDialog(getParent(), message, ex);
    }

    protected void warnDialog(String message)
    {
        AxsDialogs.warnDialog(getParent(), message);
    }

    protected void unknownError(Throwable ex)
    {
        AxsDialogs.unknownError(getParent(), ex);
    }

    protected void errorSaving(Throwable ex, short beanType)
    {
        AxsDialogs.errorSaving(getParent(), ex, beanType);
    }

    protected void errorLoading(short beanType, Throwable ex)
    {
        AxsDialogs.errorLoading(getParent(), beanType, ex);
    }

    protected void errorLoading(short beanType, Throwable ex, String beanName)
    {
        AxsDialogs.errorLoading(getParent(), beanType, ex, beanName);
    }

    /**
     * Pop up a confirm dialog Yes/No
     *
     * @param message
     * @return If the user press the Yes button then YES_OPTION is returned, otherwise NO_OPTION
     */
    protected int dialogYesNo(String message)
    {
        return AxsDialogs.dialogYesNo(getParent(), message);
    }

    protected final ExtCoreBean getBean()
    {
        // Without a viewer there is no bean and the id is 0.
        return getViewer() == null ? null : getViewer().getBean();
    }

    protected final short getBeanType()
    {
        // Requires a property to be set.
        return getProperty().getBeanType();
    }

    protected final int getBeanId()
    {
        return getViewer() == null ? 0 : getViewer().getBeanId();
    }

    public Frame getParent()
    {
        // Without a viewer, dialogs are owned by the main frame.
        return getViewer() == null ? GuiManager.getFrame() : getViewer().getParent();
    }

    public void register(ObjectChangeListener iObjectListener)
    {
        if (getViewer() != null)
        {
            getViewer().register(iObjectListener);
        }
    }

    public void unregister(ObjectChangeListener iObjectListener)
    {
        if (getViewer() != null)
        {
            getViewer().unregister(iObjectListener);
        }
    }

    public void register(StatusChangeListener iObjectListener)
    {
        if (getViewer() != null)
        {
            getViewer().register(iObjectListener);
        }
    }

    public void unregister(StatusChangeListener iObjectListener)
    {
        if (getViewer() != null)
        {
            getViewer().unregister(iObjectListener);
        }
    }

    @Override
    public String toString()
    {
        // Used in debug logs; the description part is empty when no property is set.
        return "property:" + (getProperty() == null ? "" : " " + getProperty().getShortDescription()) + " [" + StringUtils.getClassName(this.getClass()) + "]";
    }

    //================>> LISTENERS <<=================//
    private class ForceChangeListener extends MouseAdapter
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {
            if (e.getSource() instanceof JComponent)
            {
                // A click on the changed flag only acts while this editor is still unchanged; the
                // editor returned by forceChange gets its flag and label blinked four times.
                if (!isPropertyChanged())
                {
                    if (propertyEditorList != null)
                    {
                        if (propertyEditorList instanceof PropertyEditorList)
                        {
                            PropertyEditor editor = propertyEditorList.forceChange(getProperty(), PropertyEditor.this);
                            if (editor != null && editor.getChangedFlag() != null && editor.getPropertyLabel() != null)
                            {
                                TraxPanelUtils.blinkComponents(4, editor.getChangedFlag(), editor.getPropertyLabel());
                            }
                        }
                    }
                }
            }
        }
    }

    /********************************************************************************/
    /*****          Hook Methods to enrich editor builtin features             *****/
    /********************************************************************************/
    public void onSet()
    {
    }

    public void onGet()
    {
    }

    protected final Object getCustomData(String section, String key)
    {
        // Requires a viewer; the one-argument form below uses this property's name as the section.
        return this.getViewer().getCustomData().get(section, key);
    }

    protected final Object getCustomData(String key)
    {
        return this.getViewer().getCustomData().get(getProperty().getName(), key);
    }

    /*****************************************/
    /****      Form Generation Utility    ****/
    /*****************************************/
    public static AxsButton getFunctionButton(String property, String text, short beanType, int beanId)
    {
        final int dim = 150;
        // Buttons are 150 pixels wide and STD_HEIGHT (25) high; each button gets its own copy of
        // the size.
        Dimension prefSize = new Dimension(dim, PropertyEditor.STD_HEIGHT);
        AxsButton button = new AxsButton(ResourceManager.getString(text));
        button.setPreferredSize(new Dimension(prefSize));
        // The closure carries the bean type, bean id and property name the button acts on.
        button.addActionListener(new PropertyEditorClosure(beanType, beanId, property));
        return button;
    }
}
