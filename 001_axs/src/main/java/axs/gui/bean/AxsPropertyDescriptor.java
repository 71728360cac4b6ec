/*
 * Extends the standard JavaBeans PropertyDescriptor with a bean type and access flags: read-only,
 * permanent, required, controllable and shareable. Display texts are given as resource keys and
 * resolved through ResourceManager, and the help tooltip is kept alongside them. isShareable is
 * forced to false for controllable properties. toString reports that derived value.
 */
package axs.gui.bean;

import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.ResourceManager;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class AxsPropertyDescriptor extends PropertyDescriptor implements IAxsFeatureDescriptor {
    private short beanType;
    private boolean readOnly;
    private boolean permanent;
    private boolean controllable;
    private boolean required;
    private boolean shareable;
    private String helpTooltip;

    /**
     * Defaults: required and shareable are true, the other flags false; beanType is first zeroed
     * and then set from the argument.
     */
    public AxsPropertyDescriptor(String propertyName, Class beanClass, short beanType) throws IntrospectionException {
        super(propertyName, beanClass);
        this.beanType = 0;
        this.readOnly = false;
        this.permanent = false;
        this.controllable = false;
        this.required = true;
        this.shareable = true;
        this.beanType = beanType;
    }

    public short getBeanType() {
        return this.beanType;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isPermanent() {
        return this.permanent;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isControllable() {
        return this.controllable;
    }

    public boolean isShareable() {
        // A controllable property is never shareable, whatever setShareable last stored.
        if (isControllable()) return false;
        return this.shareable;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public void setShortDescription(String keyDescription) {
        // The argument is a resource key; an empty key stores an empty description.
        super.setShortDescription(StringUtils.isEmptyString(keyDescription) ? "" : ResourceManager.getString(keyDescription));
    }
    
    public String getShortDescription() {
        String shortDescription = getName();
        if (!StringUtils.isEmptyString(getDisplayName())) {
            shortDescription = shortDescription + " (" + getDisplayName() + ")";
        }
        return shortDescription;
    }
    
    public String getHelpTooltip() {
        return this.helpTooltip;
    }

    public void setDisplayName(String displayNameKey) {
        // Resolves the key to localized text, with an empty key giving ""; the tooltip is derived
        // from the raw key in both cases.
        super.setDisplayName(StringUtils.isEmptyString(displayNameKey) ? "" : ResourceManager.getString(displayNameKey));
        this.helpTooltip = AxsPropertyUtils.getHelpTooltipText(displayNameKey);
    }
    
    /**
     * Without a pattern the plain name is used; otherwise the localized pattern text is joined to
     * the name by a space, e.g. "Reader" and "2" give "Reader 2". The tooltip is left unchanged.
     */
    public void setCompositeDisplayName(String namePattern, String name) {
        super.setDisplayName(StringUtils.isEmptyString(namePattern) ? name : (ResourceManager.getString(namePattern) + " " + name));
    }

    /**
     * Resolves the key with value as its single parameter; the tooltip comes from the key alone.
     */
    public void setParamDisplayName(String key, String value) {
        super.setDisplayName(StringUtils.isEmptyString(key) ? "" : ResourceManager.getParamString(key, new Object[]{value}));
        this.helpTooltip = AxsPropertyUtils.getHelpTooltipText(key);
    }

    public String toString() {
        // The bean type is shown through BeanUtils.typeToString, and shareable is shown after the
        // controllable override.
        return "[" + "name" + "=" + getName() + "," + "displayName" + "=" + getDisplayName() + "," + "beanType" + "=" + BeanUtils.typeToString(getBeanType()) + "," + "readOnly" + "=" + isReadOnly() + "," + "permanent" + "=" + isPermanent() + "," + "required" + "=" + isRequired() + "," + "controllable" + "=" + isControllable() + "," + "shareable" + "=" + isShareable() + "]";
    }

    public void setPropertyEditorClass(Class propertyEditorClass) {
        super.setPropertyEditorClass(propertyEditorClass);
    }
}
