/*
 * Execution step that writes each chosen user's photo as a JPEG file into the folder chosen in the
 * folder step. prepare reads the folder once before the run starts, and execute then writes every
 * element's file into that same folder. Any element whose bean is not a system user, or that has
 * no image, fails with the "no photo" message, and the other elements still run.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.Descriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.ImageIcon;

/**
 * Writes the photo of every chosen user to a JPEG file of the chosen folder, named after the id and the name of the user.
 */
public class ExportPhotosExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	private final ExportPhotosFolderWizardPanelDescriptor folderDescriptor;
	/**
	 * Set by prepare and read by execute on the worker thread, so the folder stays the same for
	 * the whole run.
	 */
	private File folder;

	public ExportPhotosExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice,
			ExportPhotosFolderWizardPanelDescriptor folderDescriptor) {
		super(id, backId, choice);
		this.folderDescriptor = folderDescriptor;
	}

	@Override
	protected String getSummary(int count) {
		File f = folderDescriptor.getFolder();
		// Before a folder is chosen, the path in the summary is empty.
		return ResourceManager.getString("ExportPhotosWizard.summary", Integer.valueOf(count), f == null ? "" : f.getAbsolutePath());
	}

	@Override
	protected boolean prepare() {
		folder = folderDescriptor.getFolder();
		// A missing folder, or a path that is not a directory, returns false, so startExecution
		// does nothing.
		return folder != null && folder.isDirectory();
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		ExtCoreBean bean = ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
		// Non-system-user beans get 0, which takes them into the "no photo" failure below.
		int imageId = bean instanceof SystemUserBean ? ((SystemUserBean) bean).getImageId() : 0;
		if (imageId == 0)
			throw new Exception(ResourceManager.getString("ExportPhotosWizard.noPhoto"));
		ImageBean image = (ImageBean) ServiceManager.instance().readBean(imageId, (short) 48);
		if (image == null || image.getBlob() == null)
			throw new Exception(ResourceManager.getString("ExportPhotosWizard.noPhoto"));
		ImageIcon icon = ImageUtils.getImage(image.getBlob());
		byte[] jpeg = ImageUtils.jpegEncode(icon);
		// Characters other than letters, digits, dot, underscore and hyphen become underscores;
		// for example, id 12 and name "a b/c" give "12_a_b_c.jpg".
		String name = descriptor.getId() + "_" + String.valueOf(descriptor.getName()).replaceAll("[^A-Za-z0-9._-]", "_") + ".jpg";
		// FileOutputStream replaces any file that already has this name.
		OutputStream out = new FileOutputStream(new File(folder, name));
		try {
			out.write(jpeg);
		} finally {
			out.close();
		}
	}
}
