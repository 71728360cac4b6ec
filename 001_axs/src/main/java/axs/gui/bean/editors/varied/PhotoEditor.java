/*
 * Edits a bean's photo property, whose value is an image id where 0 means no image. setValue()
 * reads the image bean through PhotoCache into the chooser panel and fills in an acquisition date.
 * getValue() either writes a new PNG image bean for a cropped image when the resized flag is set,
 * or saves the chosen image when the panel reports a change, and returns the resulting id. The
 * static logAcquiredDate and isLogAcquiredToUpdate are shared by all instances, and build() resets
 * the flag. Chooser panels reach private members through the static bridge methods, and build()
 * must run before methods that use imagePanel.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.caches.PhotoCache;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.ImageChooserPanel;
import axs.gui.image.IconResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.VisibilityUtils;
import axs.util.ByteStore;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.BeanFactory;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.LayoutBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.VisitableUserBean;

import java.awt.Dimension;
import java.awt.Image;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class PhotoEditor extends PropertyEditor {
	/**
	 * Newly chosen image; getImage() prefers it over oldImg, and saveImage() treats null as
	 * deletion.
	 */
	protected AxsImageIcon newImg;
	protected ImageIcon oldImg;
	protected ImageChooserPanel imagePanel;
	private int imageId;
	private boolean resized;
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";
	public static Date logAcquiredDate;
	/**
	 * Shared by every instance; readImage() writes the acquisition date back only while this is
	 * true.
	 */
	public static Boolean isLogAcquiredToUpdate;

	public void build() {
		isLogAcquiredToUpdate = false;
		super.build();
		this.imagePanel = buildImageChooserPanel();
	}

	protected ImageChooserPanel buildImageChooserPanel() {
		PlantSettings plantSettings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
		// The HR chooser is used only when subject management is enabled and the bean is a
		// VisitableUserBean; otherwise the plain chooser is used.
		if (plantSettings != null && plantSettings.isSubjectManagmentEnabled()) {
			if (getBean() instanceof VisitableUserBean) {
				return new PhotoImageChooserWithHR(this);
			}
			return new PhotoImageChooser(this);
		} else {
			return new PhotoImageChooser(this);
		}
	}

	public void destroy() {
		if (this.imagePanel != null) {
			this.imagePanel.destroy();
		}
		super.destroy();
	}

	public JComponent getComponentEditor() {
		return this.imagePanel;
	}

	public void setReadOnly(boolean readOnly) {
		// Without both image rights the editor is forced read-only, whatever the caller asked for.
		if (!hasImageRights()) {
			readOnly = true;
		}
		setEnabled(!readOnly);
		if (!isReadOnly()) {
			arm();
		}
		this.imagePanel.getDateText().setEnabled(!readOnly);
		super.setReadOnly(readOnly);
	}

	public void setEnabled(boolean enabled) {
		imagePanel.setEnabled(enabled);
		// The date field is always re-enabled here; setReadOnly sets its final state afterwards.
		imagePanel.getDateText().setEnabled(true);
		super.setEnabled(enabled);
	}

	public Object getValue() {
		// For a cropped image, the full-size image is PNG-encoded and stored in a new image bean
		// carrying the user bean's type, identifier and company, and the returned id becomes
		// imageId. The bean must be a SystemUserBean; on failure only a debug log is made and the
		// previous imageId is kept.
		if (isResized()) {
			imagePanel.setChanged(false);
			try {
				ImageBean bean = (ImageBean) BeanFactory.create((short) 48);
				Image image = imagePanel.getFullSizeImage();

				byte[] png = ImageUtils.pngEncode(image);
				bean.setImage(new AxsImageIcon(png, new ImageIcon(image, "croppedImage")));

				SystemUserBean identified = (SystemUserBean) getBean();
				bean.setBeanType(identified.getType());
				bean.setName(null);
				bean.setDescription(identified.getIdentifier());
				bean.setCompany(identified.getCompany());
				imageId = ((ImageBean) ServiceManager.instance().writeBean(bean)).getId();

			} catch (ClassNotFoundException e) {
				GuiLogger.debug(PhotoEditor.class, e.getMessage());
			} catch (RemoteException e) {
				GuiLogger.debug(PhotoEditor.class, e.getMessage());
			}

		} else if (isPropertyChanged() && imagePanel.isChanged()) {
			imageId = saveImage();
			imagePanel.setChanged(false);
		}
		return new Integer(imageId);
	}

	public void setValue(final Object value) {
		// Expects an Integer; 0 clears the panel without reading anything.
		this.setImageId(((Integer) value).intValue());
		if (getImageId() != 0) {
			this.oldImg = readImage();
			this.imagePanel.setImage(oldImg);
		} else {
			this.imagePanel.setImage(null);
		}
	}

	protected int saveImage() {
		try {
			if (this.newImg == null) {
				return 0; // image deleted
			}
			return IconResolver.saveImageBean(this.newImg, getBeanType(), (short) 1).getId();
		} catch (Exception e) {
			GuiLogger.printEx(e);
			SwingUtilities.invokeLater(new PhotoEditorClosure(this, e));

			return 0;
		}
	}

	/**
	 * Reads the image bean from PhotoCache. The shown date is the acquisition date, or else the
	 * update date, or else the insert date. For example, a bean with no acquisition date but an
	 * update date shows the update date. Returns the icon, or null with the date field disabled
	 * when no bean was read.
	 */
	private ImageIcon readImage() {
		ImageIcon icon = null;
		ImageBean bean = null;
		try {
			GuiLogger.debug(PhotoEditor.class, "reading image [id=" + imageId + "]");
			try {
				PhotoCache.Photo photo = (PhotoCache.Photo) PhotoCache.instance().get(imageId);
				bean = photo.getBean();
				icon = photo.getIcon();
			} catch (Exception e) {
				GuiLogger.error(PhotoEditor.class, "unable to read image [id=" + imageId + "]");
				GuiLogger.printEx(e);
				errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
			}

			if (bean != null) {
				imagePanel.getDateText().setEnabled(true);

				try {

					if (bean.getLogAcquisition() != null) {
						logAcquiredDate = bean.getLogAcquisition();
					} else if (bean.getLogUpdate() != null) {
						logAcquiredDate = bean.getLogUpdate();
					} else if (bean.getLogInsert() != null) {
						logAcquiredDate = bean.getLogInsert();
					}

					if (isLogAcquiredToUpdate) {
						try {
							// An empty date mask writes the insert date as the acquisition date. A
							// future date only shows an error. Any other date is written to the
							// bean.
							if (imagePanel.getDateTextString().equals("__/__/____")) {
								logAcquiredDate = bean.getLogInsert();
								bean.setLogAcquisition(logAcquiredDate);
								ServiceManager.instance().writeBean(bean);
							} else {
								if (imagePanel.getDateText().getDate().getTime() > now().getTime()) {
									AxsDialogs.errorDialog(ResourceManager.getString("FormException.invalidDate"));
								} else {
									logAcquiredDate = imagePanel.getDateText().getDate();
									bean.setLogAcquisition(logAcquiredDate);
									ServiceManager.instance().writeBean(bean);
								}
							}
						} catch (ParseException e) {
							GuiLogger.error(PhotoEditor.class, "invalida logAcquired date for image=" + imageId + "] setting with now");
							AxsDialogs.errorDialog(ResourceManager.getString("FormException.invalidDate"));
						}
					}
				} catch (Exception e) {
					GuiLogger.error(PhotoEditor.class, "unable to update logAcquired=" + imageId + "]");
				}

				// If the bean has none of the three dates, the static value from an earlier image
				// is shown.
				imagePanel.setDateText(logAcquiredDate);
				return icon;

			} else {
				imagePanel.getDateText().setEnabled(false);
			}

		} catch (Exception e) {
			GuiLogger.error(PhotoEditor.class, "unable to read image [id=" + imageId + "]");
			GuiLogger.printEx(e);
			errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
		}
		return null;
	}

	public int getImageId() {
		return this.imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public ImageIcon getImage() {
		if (newImg != null) {
			return newImg;
		}
		return oldImg;
	}

	/**
	 * Both the photo panel right for this bean type and the add right are required.
	 */
	private boolean hasImageRights() {
		return ServiceManager.instance().hasRight(getBeanType(), "panel.identificationPanel.photo") && VisibilityUtils.hasAddRight((short) 48);
	}

	public String print(ExtCoreBean bean, Object value) {
		return "";
	}

	/** Helper */
	private boolean isPhoto(LayoutBean.Node node) {
		// A type 7 node's blob starts with an int length and that many characters of caption; it
		// counts as a photo when the caption contains "image".
		if (node.getType() == 7) {
			byte[] blob = node.getBlob();
			ByteStore store = new ByteStore(blob);
			String caption = store.getString(store.getInt());
			return (caption.indexOf("image") != -1);
		}
		return false;
	}

	/** Helper */
	private boolean isResized() {
		return resized;
	}

	/** Helper */
	private void setResized(boolean resized) {
		this.resized = resized;
	}

	/**
	 * Skips the length-prefixed caption, then reads width, height and rotation as ints. An odd
	 * rotation swaps the sides, so 640x480 with rotation 1 gives 480x640 and with rotation 2 stays
	 * 640x480.
	 */
	private static Dimension extractDimensionFromImageBlob(byte[] blob) {
		ByteStore store = new ByteStore(blob);
		store.getString(store.getInt());
		int width = store.getInt();
		int height = store.getInt();
		int rotation = store.getInt();

		GuiLogger.debug(PhotoEditor.class, "Image: with " + width + " rotation=" + rotation + " rotation=" + rotation);
		Dimension d;
		if (rotation % 2 == 0) {
			d = new Dimension(width, height);
		} else
			// swap with & height
			d = new Dimension(height, width);
		GuiLogger.debug(PhotoEditor.class, "dimension " + d.toString());
		return d;
	}

	/**
	 * Return the current date and time
	 */
	public static Date now() {
		Calendar cal = Calendar.getInstance();
		return cal.getTime();
	}

	/**
	 * Static bridges used by the closure and chooser classes to reach private members of this
	 * editor.
	 */
	static void access$100(PhotoEditor editor, Throwable e, short s) {
		editor.errorSaving(e, s);
	}

	static PropertyEditor access$200(PhotoEditor editor, String name) {
		return editor.getEditor(name);
	}

	static ExtCoreBean access$300(PhotoEditor editor) {
		return editor.getBean();
	}

	static boolean access$400(PhotoEditor editor, LayoutBean.Node node) {
		return editor.isPhoto(node);
	}

	static Dimension access$500(byte[] blob) {
		return extractDimensionFromImageBlob(blob);
	}

	static ImageIcon access$600(PhotoEditor editor) {
		return editor.readImage();
	}

	static void access$700(PhotoEditor editor, boolean resized) {
		editor.setResized(resized);
	}

	static ExtCoreBean access$800(PhotoEditor editor) {
		return editor.getBean();
	}

}
