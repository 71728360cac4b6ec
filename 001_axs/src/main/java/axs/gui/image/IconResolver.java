/*
 * Resolves the icon for an object. A per-object custom icon, keyed by "type:id", is used if the
 * map holds one. Otherwise it falls back to the icon for the object's type. It also builds and
 * saves an ImageBean from an icon and returns it carrying the id the server assigned.
 */
package axs.gui.image;

import axs.gui.managers.ServiceManager;
import axs.gui.util.image.ImageLoader;
import axs.util.image.AxsImageIcon;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ImageBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

public class IconResolver {

	private static final Map<String, ImageIcon> CUSTOM_ICONS = new ConcurrentHashMap<String, ImageIcon>();

	private IconResolver() {
	}

	public static ImageIcon getIcon(BaseDescriptor descriptor) {
		if (descriptor == null) {
			return null;
		}
		ImageIcon custom = CUSTOM_ICONS.get(key(descriptor.getType(), descriptor.getId()));
		return custom != null ? custom : getTypeIcon(descriptor.getType());
	}

	public static ImageIcon getTypeIcon(short type) {
		// The file name is the type's string form followed by ".gif".
		return ImageLoader.getMenuIcon(BeanUtils.typeToString(type) + ".gif");
	}

	public static ImageBean saveImageBean(AxsImageIcon icon, short beanType, short imageSubType) throws RemoteException {
		ImageBean image = new ImageBean();
		image.setImage(icon);
		image.setBlob(icon.getData());
		image.setBeanType(beanType);
		image.setImageSubType(imageSubType);
		// A single timestamp serves as both the insert time and the update time.
		Date now = new Date();
		image.setLogInsert(now);
		image.setLogUpdate(now);
		BaseDescriptor written = ServiceManager.instance().writeBean(image);
		// The id is copied only when the server returns a descriptor. Otherwise the returned bean
		// keeps its unset id.
		if (written != null) {
			image.setId(written.getId());
		}
		return image;
	}

	public static void resetCustomIcon(short type, int id) {
		CUSTOM_ICONS.remove(key(type, id));
	}

	private static String key(short type, int id) {
		// For example, type 3 and id 15 give "3:15". TreeIconResolver builds its keys in the same
		// format.
		return type + ":" + id;
	}
}
