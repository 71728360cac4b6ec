package axs.gui.components.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTextField;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

/**
 * Provides a textbox-like widget for displaying beans.
 */
public class ReadonlyBeanTextField extends AxsTextField {

    private static final long serialVersionUID = 2494325698117751931L;


    /**
     * The last descriptor set.
     */
    private BaseDescriptor bean;



    /**
     * Creates a new instance.
     */
    public ReadonlyBeanTextField() {
        super();
        addBeanMouseListener();
    }



    /**
     * Creates a new instance.
     *
     * @param columns a number representing the number of columns.
     */
    public ReadonlyBeanTextField(int columns) {
        super(columns);
        addBeanMouseListener();
    }



    /**
     * Sets the descriptor for this widget.
     *
     * @param bean the descriptor to set or null.
     */
    public void setBean(BaseDescriptor bean) {
        this.bean = bean;
        if (this.bean == null) {
            setText("");
            setToolTipText(null);
        } else {
            setText(GuiUtils.getName(this.bean));
            setToolTipText(GuiUtils.getTooltip(this.bean));
        }
    }



    /**
     * Sets a plain descriptor for this widget.
     *
     * @param descriptor the descriptor to set or null.
     */
    public void setBean(Descriptor descriptor) {
        if (descriptor == null || descriptor instanceof BaseDescriptor) {
            setBean((BaseDescriptor) descriptor);
            return;
        }
        BaseDescriptor bean = new BaseDescriptor(descriptor.getId(), descriptor.getType());
        bean.setSite(descriptor.getSite());
        bean.setName(descriptor.getName());
        bean.setDescription(descriptor.getDescription());
        setBean(bean);
    }



    /**
     * Sets the name of this widget as the resource under the given key, removes the tool tip, and removes the descriptor
     * (if any).
     *
     * @param key a String representing the key of a resource.
     */
    public void setUnknownBean(String key) {
        bean = null;
        setText(ResourceManager.getString(key));
        setToolTipText(null);
    }



    /**
     * Adds the mouse listener handling clicks on this widget.
     */
    private void addBeanMouseListener() {
        addMouseListener(new ReadonlyBeanTextFieldClosure(this));
    }



    /**
     * Returns false to render this widget read only.
     *
     * @return false.
     * @see javax.swing.JTextField#isEditable()
     */
    @Override
    public boolean isEditable() {
        return false;
    }



    static BaseDescriptor access$000(ReadonlyBeanTextField field) {
        return field.bean;
    }
}
