// Stand-in for the plant settings that axs.wsm.beans.ClientStartup hands the client: what the client reads of them at startup.
package axs.wsm.beans;

public interface StartSettings {

	boolean isSsoEnabled();

	boolean isButtonSizeZoneVisible();

	boolean isManageOperativeOperative();

	boolean isGuiShowExternalCode();

	boolean isFqdnEnabled();

	String getPlantDescription();

	String getPlantDefaultLook();

	String getTransactionManualType();

	long getMemoryCheckedSize();

	boolean[] getTextWithDescriptionEnableAndOrderByDescr(short beanType);
}
