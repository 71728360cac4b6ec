/*
 * Edits an image property held as an integer image id: setValue loads the stored image through the
 * service and shows it in a chooser panel, while getValue, once both the property and the panel
 * report a change, saves the pending icon, deletes the old image unless the strategy marks it
 * shared, and returns the new id. A Strategy, made with StrategyBuilder, supplies the subtype and
 * the function chains used on reading (parse, then rescale) and on saving (rescale, resize, then a
 * panel-dependent step). The pending icon and the id are private state that other classes of the
 * package reach through static helpers. build must run first, since the other methods use the
 * panel it creates.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.ImageChooserPanel;
import axs.gui.image.IconResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;

import java.rmi.RemoteException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Classe base per tutti gli editor delle immagini (item, mappe)
 */
public class ImageEditor extends PropertyEditor {
	/**
	 * Icon waiting to be saved, set only through access$602; null makes getValue store nothing and
	 * clear the id to 0.
	 */
	private AxsImageIcon newImageIcon;
	private ImageChooserPanel imageChooser;
	/**
	 * Id of the image now held; 0 means no image, so readImage is skipped and deleteImage ignores
	 * it.
	 */
	private int imageId;// =0 valore di default

	private final Strategy strategy;
	
	public ImageEditor(Strategy strategy) {
		// A null strategy fails here with NullPointerException instead of later, when images are
		// read or saved.
		this.strategy = Preconditions.checkNotNull(strategy);
	}

	@Override
	public void build() {
		super.build();
		// Created after super.build(); every other method that touches imageChooser assumes this
		// has run.
		imageChooser = buildImageChooserPanel();
	}
	
	protected ImageChooserPanel buildImageChooserPanel() {
		// Subclasses may override this to supply another panel; the default one is handed this
		// editor.
		return new XpointImageChooser(this);
	}

	@Override
	public void destroy() {
		// The null check lets destroy run on an editor that was never built.
		if (imageChooser != null)
			imageChooser.destroy();
		super.destroy();
	}

	@Override
	public JComponent getComponentEditor() {
		return imageChooser;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// Without add rights on type 48 the editor is forced read-only, whatever the caller asked.
		if (!hasImageRights())
			readOnly = true;
		setEnabled(!readOnly);
		// isReadOnly is read before super.setReadOnly below, so arm runs when the editor was
		// editable before this call, whatever the new value.
		if (!isReadOnly())
			arm();
		super.setReadOnly(readOnly);
	}

	@Override
	public void setEnabled(boolean enabled) {
		imageChooser.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	@Override
	public Object getValue() {
		// controlla se c'e' stato un cambiamento
		if (this.isPropertyChanged() && imageChooser.isChanged()) {
			// Gives 0 both when no icon is pending and when the save fails.
			int newId = saveImage();
			// A non-zero id replaces the old one, and with no pending icon the image was cleared,
			// so the id drops to 0; a failed save (0 with an icon pending) keeps the old id.
			// Example: imageId 7 and a save returning 12 delete image 7, unless shared, and
			// imageId becomes 12.
			if (newId != 0 || newImageIcon == null) {
				// cancella la vecchia immagine
				if (!strategy.isSharedImage())
					deleteImage(imageId);
				imageId = newId;
			}
			// Cleared even after a failed save, so the same change is not retried on the next
			// getValue.
			imageChooser.setChanged(false);
		}

		return new Integer(imageId);
	}

	@Override
	public void setValue(Object value) {
		// l'imageId non puo' essere null, ma e' uguale a 0 se
		// non ci sono immagini associate
		imageId = ((Integer) value).intValue();

		// leggi l'immagine e inizializza
		if (imageId != 0)
			imageChooser.setImage(readImage());
		else
			imageChooser.setImage(null);
	}

	/**
	 * Stores the pending icon as an image bean of this editor's bean type and the strategy
	 * subtype, and returns its id.
	 */
	private int saveImage() {
		try {
			if (newImageIcon == null)
				return 0;
			ImageBean image = IconResolver.saveImageBean(newImageIcon,
					getBeanType(), strategy.getImageSubtype());
			return image.getId();
		} catch (Exception e) {
			GuiLogger.printEx(e);
			// .. e segnala l'errore
			SwingUtilities.invokeLater(new ImageEditorClosure(this, e));
			return 0;
		}
	}

		
	/**
	 * Deletion is queued on the Swing event thread through ImageEditorClosure2 rather than done in
	 * this call; id 0 means there is nothing to delete.
	 */
	private void deleteImage(int id) {
		if(id == 0)
			return;
		SwingUtilities.invokeLater(new ImageEditorClosure2(this, id));

	}

	/**
	 * Reads the bean for imageId and converts it with the strategy; a remote failure is logged and
	 * shown in an error dialog, and null comes back, so the panel shows no image.
	 */
	private ImageIcon readImage() {
		try {
			GuiLogger.debug(ImageEditor.class, "reading image [id=" + imageId
					+ "]");
			ImageBean bean = (ImageBean) ServiceManager.instance().readBean(
					imageId, (short) 48);
			return strategy.imageFromBean(bean);
		} catch (RemoteException e) {
			GuiLogger.error(ImageEditor.class, "unable to read image [id="
					+ imageId + "]");
			GuiLogger.printEx(e);
			errorDialog(
					ResourceManager.getString("Dialog.error.unableToReadImage"),
					e);
		}
		return null;
	}

	private boolean hasImageRights() {
		return VisibilityUtils.hasAddRight((short) 48);
	}
	
	@Override
	public String print(ExtCoreBean b, Object value) {
		// Always empty: this editor gives no text form of its value.
		return "";
	}

	/**
	 * Wraps a fixed function as a provider that ignores the panel it gets; StrategyBuilder uses it
	 * for its identity default.
	 */
	protected static <A, B> Function<ImageChooserPanel, Function<A, B>> constant(
			final Function<A, B> inner) {
		return new Function<ImageChooserPanel, Function<A, B>>() {
			@Override
			public Function<A, B> apply(ImageChooserPanel panel) {
				return inner;
			}
		};
	}

	/**
	 * Static helpers that let other classes in this package call private methods of an editor and
	 * read or set its private fields.
	 */
	static void access$000(ImageEditor editor, Throwable e, short s) {
		editor.errorSaving(e, s);
	}

	static void access$100(ImageEditor editor, String s, Throwable e) {
		editor.errorDialog(s, e);
	}

	static Strategy access$200(ImageEditor editor) {
		return editor.strategy;
	}

	static short access$300(ImageEditor editor) {
		return editor.getBeanType();
	}

	/**
	 * Writes the field and returns the value written.
	 */
	static int access$402(ImageEditor editor, int imageId) {
		editor.imageId = imageId;
		return imageId;
	}

	static ImageIcon access$500(ImageEditor editor) {
		return editor.readImage();
	}

	static AxsImageIcon access$602(ImageEditor editor, AxsImageIcon newImageIcon) {
		editor.newImageIcon = newImageIcon;
		return newImageIcon;
	}

	static ImageChooserPanel access$700(ImageEditor editor) {
		return editor.imageChooser;
	}

	/**
	 * How an image editor reads, shows and stores its images: the image subtype, whether the
	 * image is shared (never deleted when replaced) and the functions applied to the images.
	 */
	public static final class Strategy {
		private final short imageSubtype;
		private final boolean sharedImage;
		private final Function<ImageBean, ImageIcon> parser;
		private final Function<ImageIcon, ImageIcon> rescaler;
		private final Function<ImageIcon, AxsImageIcon> resizer;
		/**
		 * Given the panel, returns the last step applied before saving, so that step can depend on
		 * panel settings.
		 */
		private final Function<ImageChooserPanel, Function<AxsImageIcon, AxsImageIcon>> preprocessor;

		/**
		 * Copies the builder's current values, so later builder calls leave a built Strategy
		 * unchanged.
		 */
		private Strategy(StrategyBuilder builder) {
			this.imageSubtype = builder.imageSubtype;
			this.sharedImage = builder.sharedImage;
			this.parser = builder.parser;
			this.rescaler = builder.rescaler;
			this.resizer = builder.resizer;
			this.preprocessor = builder.preprocessor;
		}

		public short getImageSubtype() {
			return imageSubtype;
		}

		public boolean isSharedImage() {
			return sharedImage;
		}

		/**
		 * Returns the icon shown for a stored image bean.
		 */
		public ImageIcon imageFromBean(ImageBean bean) {
			if (bean == null) {
				return null;
			}
			ImageIcon icon = parser.apply(bean);
			// Rescaling is skipped when the parser yields null.
			return icon == null ? null : rescaler.apply(icon);
		}

		/**
		 * Returns the image to store for the icon chosen in the panel.
		 */
		public AxsImageIcon imageToSave(ImageChooserPanel panel, ImageIcon icon) {
			if (icon == null) {
				return null;
			}
			// Rescale, then resize into an AxsImageIcon, then run the panel's preprocessor; a null
			// from the resizer ends the chain with null.
			AxsImageIcon resized = resizer.apply(rescaler.apply(icon));
			return resized == null ? null : preprocessor.apply(panel).apply(resized);
		}

		public static final class StrategyBuilder {
			/**
			 * Subtype stays 0 and the image unshared until forSubtype or shareImage is called.
			 */
			private short imageSubtype;
			private boolean sharedImage;
			private Function<ImageBean, ImageIcon> parser = new Function<ImageBean, ImageIcon>() {
				public ImageIcon apply(ImageBean bean) {
					// The default parser turns the blob into an icon and gives null for a null
					// blob.
					return bean.getBlob() == null ? null : new ImageIcon(bean.getBlob());
				}
			};
			private Function<ImageIcon, ImageIcon> rescaler = Functions.identity();
			private Function<ImageIcon, AxsImageIcon> resizer = new Function<ImageIcon, AxsImageIcon>() {
				public AxsImageIcon apply(ImageIcon icon) {
					// The default resizer re-encodes the image with ImageUtils.pngEncode and keeps
					// the icon's description.
					return new AxsImageIcon(ImageUtils.pngEncode(icon.getImage()), icon.getDescription());
				}
			};
			private Function<ImageChooserPanel, Function<AxsImageIcon, AxsImageIcon>> preprocessor =
				constant(Functions.<AxsImageIcon>identity());

			public StrategyBuilder forSubtype(short subtype) {
				this.imageSubtype = subtype;
				return this;
			}

			public StrategyBuilder shareImage() {
				this.sharedImage = true;
				return this;
			}

			public StrategyBuilder parseDbRecordBlobWith(Function<ImageBean, ImageIcon> parser) {
				// Each setter rejects null, so every function in a Strategy is non-null.
				this.parser = Preconditions.checkNotNull(parser);
				return this;
			}

			public StrategyBuilder rescaleIconWith(Function<ImageIcon, ImageIcon> rescaler) {
				this.rescaler = Preconditions.checkNotNull(rescaler);
				return this;
			}

			public StrategyBuilder resizeWith(Function<ImageIcon, AxsImageIcon> resizer) {
				this.resizer = Preconditions.checkNotNull(resizer);
				return this;
			}

			public StrategyBuilder providePreprocessor(Function<ImageChooserPanel, Function<AxsImageIcon, AxsImageIcon>> preprocessor) {
				this.preprocessor = Preconditions.checkNotNull(preprocessor);
				return this;
			}

			/**
			 * The builder can be reused; each call makes a new Strategy from its current values.
			 */
			public Strategy toStrategy() {
				return new Strategy(this);
			}
		}
	}
}
