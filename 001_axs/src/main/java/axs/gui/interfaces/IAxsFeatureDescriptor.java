package axs.gui.interfaces;

/**
 * Description of a property of a bean shown in the viewers.
 */
public interface IAxsFeatureDescriptor {

	String getName();

	String getDisplayName();

	String getShortDescription();

	String getHelpTooltip();

	short getBeanType();

	Class getPropertyType();

	/**
	 * Class of the editor used for the property in the viewers.
	 */
	Class getPropertyEditorClass();

	boolean isRequired();

	boolean isReadOnly();

	boolean isPermanent();

	boolean isControllable();

	boolean isShareable();
}
