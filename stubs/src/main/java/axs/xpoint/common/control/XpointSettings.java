// Stand-in for axs.xpoint.common.control.XpointSettings, the local settings of a terminal: its display and its dump files.
package axs.xpoint.common.control;

public interface XpointSettings {

	boolean isShowMousePointer();

	int getWorkerPoolSize();

	double getMmDisplayWidth();

	double getMmDisplayHeight();

	void setMmDisplayWidth(double widthMm);

	void setMmDisplayHeight(double heightMm);

	String getUserZoneDumpPathFile();

	String getUserZoneDumpNameFile();

	String getUserZoneDumpStartString();

	boolean getUserZoneDumpOnlyInternalZone();

	String getUserZoneDumpDateFormat();

	int getUserZoneDumpTimeoutAfterSync();

	String getUserZoneDumpExtensionFile();

	int getDisplayRotation();

	void setDisplayRotation(int rotation);

	boolean isDisplayVertical();

	String getHtmlCharset();

	String getMusterStationOfflineStartingString();
}
