/*
 * Describes a named feature of a bean type that is not backed by a JavaBean property. The name and
 * bean type are fixed at construction. The display name and help tooltip are filled in from a
 * resource key by setDisplayName. Every flag reports false, and the property type is always
 * Object.
 */
package axs.gui.bean;

import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.ResourceManager;
import axs.util.StringUtils;

public class AxsFeatureDescriptor implements IAxsFeatureDescriptor {
    private short beanType;
    private String name;
    private String displayName;
    private String helpTooltip;
	private Class editorClass;

    public AxsFeatureDescriptor(String name, short beanType) {
        this.name = name;
        this.beanType = beanType;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }
    
    public String getHelpTooltip() {
        return this.helpTooltip;
    }

    public short getBeanType() {
        return this.beanType;
    }
    
    public Class getPropertyEditorClass() {
    	return this.editorClass;
    }

    /**
     * An empty key stores an empty display name instead of a resource lookup; the tooltip is still
     * derived from the raw key.
     */
    public void setDisplayName(String displayNameKey) {
        this.displayName = StringUtils.isEmptyString(displayNameKey) ? "" : ResourceManager.getString(displayNameKey);
        this.helpTooltip = AxsPropertyUtils.getHelpTooltipText(displayNameKey);
    }

    public void setPropertyEditorClass(Class editorClass) {
		this.editorClass = editorClass;
	}

    /**
     * Appends the display name in parentheses when it is not empty, e.g. name "zone" with display
     * name "Zone" gives "zone (Zone)"; otherwise it returns just the name.
     */
    public String getShortDescription() {
        String shortDescription = getName();
        if (!StringUtils.isEmptyString(getDisplayName())) {
            shortDescription = shortDescription + " (" + getDisplayName() + ")";
        }
        return shortDescription;
    }

    public Class getPropertyType() {
        return Object.class;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isPermanent() {
        return false;
    }

    public boolean isControllable() {
        return false;
    }

    public boolean isShareable() {
        return false;
    }
}
