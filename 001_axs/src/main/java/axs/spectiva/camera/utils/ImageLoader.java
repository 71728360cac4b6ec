/*
 * Loads named images from the resources/ folder on the system class path and caches their Image
 * objects in a static map keyed by name; the synchronized getImage is the only access to that
 * shared map.
 */
package axs.spectiva.camera.utils;

import java.awt.Image;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class ImageLoader 
{
  //Constants
  private static String IMAGES_DIR = "resources/";
  private static String MISSING_ICON = "Error.gif" ; 

  //Variables
  private static Map imageMap = new HashMap();

    /**
    * Returns the cached image with the supplied name, falling back to the missing icon.
    *
    * @return ImageIcon
    */
  public synchronized static ImageIcon getImage(String aName)
  {  
    if(aName==null) aName = MISSING_ICON;
    if(!imageMap.containsKey(aName)){
    	String file = new StringBuffer(String.valueOf(IMAGES_DIR)).append(aName).toString();
        URL icon = ClassLoader.getSystemResource(file);
        if(icon != null){
            ImageIcon imageIcon = new ImageIcon(icon);
            imageMap.put(aName,imageIcon.getImage());
        }else{
            // The fallback is cached under the missing-icon name, not the requested one, so every
            // later call for an absent name repeats the class path lookup.
            aName = MISSING_ICON;
            String missingImageFile = new StringBuffer(String.valueOf(IMAGES_DIR)).append(aName).toString();
            URL errorIcon = ClassLoader.getSystemResource(missingImageFile);
            ImageIcon imageIcon = new ImageIcon(errorIcon);
            imageMap.put(aName,imageIcon.getImage());
        }
    }

    // Each call returns a new icon wrapping the shared cached Image.
    return new ImageIcon((Image)imageMap.get(aName));
  }
}
