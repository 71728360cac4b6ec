/*
 * Holds the COM class identifier and program identifier that name the Spectiva web control.
 */
package axs.spectiva.camera.controls.SpectivaWebLib;

import com.develop.jawin.GUID;

public interface SpectivaWeb {  
  public final GUID clsID=new GUID("{BB5DB54E-BAE2-48BF-B0BD-2FD3D9F8EB08}");  
  public final String progID=new String("SpectivaWeb.WtechCtrl.1"); 
}
