/*
 * Edits the PassParameters that describe a station's signature, showing a preview image panel
 * above a "modify" button and a test-signature button that share one ButtonListener. setValue
 * keeps the received parameters, loads points and sizes through the inherited helpers and fetches
 * the background image by id. getValue first stores any newly imported background as an ImageBean
 * and records its id, then writes points, sizes and that id back into the same parameters object
 * and returns it. makePassParameters instead builds a fresh object from the sibling font-size and
 * width editors. The static accessors let the helper classes read and change private state.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.image.ImageLoader;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.StationBean;
import axs.xatlas.types.PassParameters;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SignatureEditor extends EditorUtils {

	/**
	 * Prefix for resource keys; here it forms the label of the test-signature button.
	 */
	private final static String PREFIX = "Station.pass.";

	/**
	 * Bean type given to an imported background when getValue writes it as a new ImageBean.
	 */
	private final static short PREFERRED_IMAGE_TYPE = 19;

	private JPanel panel;
	private JButton editButton, previewButton;
	private PassImagePanel imgPanel;

	/**
	 * The object received in setValue and returned, updated, by getValue; getValue uses it without
	 * a null check, so setValue must have received a non-null value first.
	 */
	private PassParameters pp;
	private ImageIcon background;
	/**
	 * Id of the chosen background image; 0 means none, which loadBackground shows as a white
	 * background.
	 */
	private int firmImageId; 
	/**
	 * Set through access$1302; a non-null value is a background still to be written by the next
	 * getValue.
	 */
	private AxsImageIcon importedBackground;

	private ActionListener listener;

	@Override
	public void build()
		{
		super.build();

		Dimension preferredButtonSize = new Dimension(100, 25);

		panel = new JPanel(new BorderLayout());

		// Must be created before the getNewButton calls, which attach this field; built later, the
		// buttons would be given a null listener and respond to nothing.
		listener = new ButtonListener(this);

		editButton = getNewButton("modify", preferredButtonSize);

		previewButton = getNewButton(PREFIX + "testSignature", preferredButtonSize);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());

		buttonPanel.add(editButton);
		buttonPanel.add(previewButton);

		imgPanel = new PassImagePanel(this);
		imgPanel.setOpaque(false);
		imgPanel.setBorder(BorderFactory.createLoweredBevelBorder());

		panel.add(imgPanel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		}


	private JButton getNewButton(String msgKey, Dimension dim)
		{
		JButton newButton = new JButton(ResourceManager.getString(msgKey));
		newButton.setPreferredSize(dim);
		newButton.addActionListener(listener);

		return newButton;
		}


	@Override
	public JComponent getComponentEditor()
		{
		return panel;
		}


	public Class getCallerClass()
		{
		return SignatureEditor.class;
		}


	private ImageIcon loadBackground(PassParameters pp)
		{
		ImageIcon icon = null;
		int imageId = pp.getSignatureImageId();
		// Id 0 means no stored image, so no remote read is made.
		if (imageId == 0)
			{
			icon = ImageLoader.getWhiteBackground();
			}
		else
			{
			try 
				{
				// Reads the bean by id with type code 48, casts it to ImageBean and decodes its
				// blob into an icon.
				icon = ImageUtils.getImage(((ImageBean) ServiceManager.instance().readBean(imageId, (short) 48)).getBlob());
				}
			catch (RemoteException e)
				{
				// On a remote failure the error is logged and shown, and the white background
				// replaces the missing image instead of leaving the icon null.
				GuiLogger.error(SignatureEditor.class,"error loading pass background image");
				GuiLogger.printEx(e);
				errorDialog(ResourceManager.getString("Dialog.error.unableToLoadPassBackground"), e);
				icon = ImageLoader.getWhiteBackground();
				}
			}
		return icon;
		}


	public void setValue(Object value)
		{
		// A null value is ignored, so the previously loaded parameters, points and background stay
		// in place.
		if (value == null) return;

		pp = (PassParameters) value;

		GuiLogger.debug(SignatureEditor.class,"read pass parameters: " + pp);

		// points and sizes are inherited fields, later written back by setPoints and setSizes.
		points = loadPoints(pp);

		sizes = loadSizes(pp);

		// background image
		background = loadBackground(pp);
		imgPanel.setBackground(background);
		firmImageId = pp.getSignatureImageId();
		}


	public Object getValue()
		{
		// The import is cleared only after a successful write, so a failed write keeps it pending
		// and the next getValue retries while firmImageId keeps its old id.
		if (importedBackground != null)
			try 
				{
				ImageBean ib = new ImageBean();
				ib.setDescription(importedBackground.getDescription());
				ib.setBeanType(PREFERRED_IMAGE_TYPE);
				ib.setBlob(ImageUtils.jpegEncode(importedBackground.getImage()));
				firmImageId = ServiceManager.instance().writeBean(ib).getId();
				importedBackground = null;
				}
			catch (RemoteException e)
				{
				GuiLogger.error(SignatureEditor.class,"Error loading pass background image");
				GuiLogger.printEx(e);
				errorDialog(ResourceManager.getString("Dialog.error.unableToLoadPassBackground"), e);
				}

		setPoints(pp);
		setSizes(pp);
		// Writes either the id of the newly stored image or the one kept since setValue or set by
		// a helper.
		pp.setSignatureImageId(firmImageId);

		GuiLogger.debug(SignatureEditor.class,"write pass parameters: " + pp);

		return pp;
		}


	private int getFontSizeFromEditor()
		{
		int result;
		PropertyEditor fsEditor = getEditor("signatureFontSize");
		// With no sibling font-size editor, or one holding no value, the font size stored on the
		// edited station is used instead.
		if (fsEditor == null || fsEditor.getValue() == null)
			result = Integer.valueOf(((StationBean) getBean()).getSignatureParameters().getSignatureFontSize());
		else result = (Integer) fsEditor.getValue();

		return result;
		}


	public PassParameters makePassParameters()
		{
		// Unlike getValue, this leaves pp untouched; font size and width are set only when the
		// sibling editors hold values, and no image id is set.
		PassParameters tempPassPrms = new PassParameters();
		PropertyEditor fsEditor = getEditor("signatureFontSize");
		if (fsEditor != null && fsEditor.getValue() != null)
			tempPassPrms.setFontSize((Integer) fsEditor.getValue());

		PropertyEditor widthEditor = getEditor("signatureWidth");
		if (widthEditor != null && widthEditor.getValue() != null)
			tempPassPrms.setPassWidth((Integer) widthEditor.getValue());

		setPoints(tempPassPrms);
		setSizes(tempPassPrms);

		return tempPassPrms;
		}


	public void setReadOnly(boolean b)
		{
		super.setReadOnly(b);
		// Only the modify button follows the read-only state; the preview button is left enabled.
		editButton.setEnabled(!isReadOnly());
		}


	public void destroy()
		{
		editButton.removeActionListener(listener);
		previewButton.removeActionListener(listener);

		super.destroy();
		}


	public boolean allowLoad(String propertyName)
		{
		// Accepts any property whose name begins with "signature", such as the signatureFontSize
		// and signatureWidth editors read above.
		return propertyName.startsWith("signature");
		}


	// accessors for the helper classes of this editor

	static JButton access$100(SignatureEditor editor)
		{
		return editor.editButton;
		}


	static JButton access$200(SignatureEditor editor)
		{
		return editor.previewButton;
		}


	static ImageIcon access$300(SignatureEditor editor)
		{
		return editor.background;
		}


	static int access$400(SignatureEditor editor)
		{
		return editor.getFontSizeFromEditor();
		}


	static PassImagePanel access$1000(SignatureEditor editor)
		{
		return editor.imgPanel;
		}


	/**
	 * The three setter accessors assign the field and return the value they assigned.
	 */
	static ImageIcon access$302(SignatureEditor editor, ImageIcon background)
		{
		editor.background = background;
		return background;
		}


	static AxsImageIcon access$1302(SignatureEditor editor, AxsImageIcon importedBackground)
		{
		editor.importedBackground = importedBackground;
		return importedBackground;
		}


	static int access$1402(SignatureEditor editor, int firmImageId)
		{
		editor.firmImageId = firmImageId;
		return firmImageId;
		}


	static AxsImageIcon access$1300(SignatureEditor editor)
		{
		return editor.importedBackground;
		}


	static ExtCoreBean access$1500(SignatureEditor editor)
		{
		return editor.getBean();
		}


	static PassParameters access$1600(SignatureEditor editor)
		{
		return editor.pp;
		}


	static int access$1400(SignatureEditor editor)
		{
		return editor.firmImageId;
		}


	/**
	 * Returns the answer of the yes/no dialog unchanged to the caller.
	 */
	static int access$1700(SignatureEditor editor, String message)
		{
		return editor.dialogYesNo(message);
		}


	/**
	 * This and the next two accessors all forward the message to the same warning dialog.
	 */
	static void access$1800(SignatureEditor editor, String message)
		{
		editor.warnDialog(message);
		}


	static void access$1900(SignatureEditor editor, String message)
		{
		editor.warnDialog(message);
		}


	static void access$2000(SignatureEditor editor, String message)
		{
		editor.warnDialog(message);
		}


	/**
	 * Lets a helper load the background for parameters other than pp, with the same white fallback
	 * on failure.
	 */
	static ImageIcon access$2100(SignatureEditor editor, PassParameters parameters)
		{
		return editor.loadBackground(parameters);
		}

}
