/*
 * Holds the COM class identifier and program identifier constants for the archive export control.
 */
package axs.spectiva.camera.controls.ArchiveExportLib;

import com.develop.jawin.GUID;

public interface ArchiveExport {
    final GUID clsID = new GUID("{C332FAB4-1A5D-49F2-BDE6-AE950314E9E2}");
    final String progID = new String("");
}
