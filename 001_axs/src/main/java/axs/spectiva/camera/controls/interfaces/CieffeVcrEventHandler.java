/*
 * Receives a connection notification carrying its source and two integer values.
 */
package axs.spectiva.camera.controls.interfaces;

public interface CieffeVcrEventHandler {
  void onConnection(Object source,int x,int y);  
}
