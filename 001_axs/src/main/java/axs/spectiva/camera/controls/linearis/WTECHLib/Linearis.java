/*
 * Holds the COM class identifier and program identifier that name the Linearis control.
 */
package axs.spectiva.camera.controls.linearis.WTECHLib;

import com.develop.jawin.GUID;

public interface Linearis {  
    public final GUID clsID=new GUID("{500E2430-9DEF-4B06-B806-4CA84908EE09}");  
    public final String progID=new String("Linearis.WtechCtrl.1");  
}
