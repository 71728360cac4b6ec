/*
 * Editor for a station's pass parameters that shows a background image panel above modify and
 * preview buttons, both handled by one ButtonListener. setValue takes a PassParameters object,
 * loads its points and sizes through the inherited helpers and its background image by id.
 * getValue writes the points, sizes and image id back into that same object, first storing any
 * imported background as a new image bean. makePassParameters builds a fresh object from the
 * sibling fontSize and passWidth editors, falling back to the station's stored values. build must
 * run before setValue, setReadOnly or destroy.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.image.ImageLoader;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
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

/**
 * Editor for a station's pass parameters.
 * The background image may be loaded or imported.
 */
public class PassEditor extends EditorUtils
{
	private final static String PREFIX = "Station.pass.";
	/**
	 * Bean type given to an imported background when getValue writes it as a new image bean.
	 */
	private final static short PREFERRED_IMAGE_TYPE = 19;
	
	private JPanel panel;
	private JButton editButton, previewButton;
	private PassImagePanel imgPanel;
	/**
	 * Parameters received by setValue. getValue changes and returns this same object, so setValue
	 * must first have run with a non-null value.
	 */
	private PassParameters pp;
	private ImageIcon background;
	/**
	 * Image id that getValue writes back. After an import it is replaced by the id of the newly
	 * written bean.
	 */
	private int imageId;
	/**
	 * Set by setImportedBackground and cleared once getValue has stored it, so a later getValue
	 * does not write it again.
	 */
	private AxsImageIcon importedBackground;
	private ActionListener listener;
	
	/**
	 * Constructs the editor.
	 */
	public PassEditor()
	{
		super();
	}
	
	public void build()
	{
		super.build();
		
		Dimension preferredButtonSize = new Dimension(100,25);
			
		panel = new JPanel(new BorderLayout());
		
		// The listener must exist before getNewButton runs, because getNewButton registers it on
		// each button.
		listener = new ButtonListener(this);
		editButton = getNewButton("modify",preferredButtonSize);
		previewButton = getNewButton("preview",preferredButtonSize);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(editButton);
		buttonPanel.add(previewButton);
		
		imgPanel = new PassImagePanel(this);
		imgPanel.setOpaque(false);
		imgPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		
		panel.add(imgPanel,BorderLayout.CENTER);
		panel.add(buttonPanel,BorderLayout.SOUTH);
		
	}

	private JButton getNewButton(String text, Dimension preferredSize)
	{
		JButton button = new JButton(ResourceManager.getString(text));
		button.setPreferredSize(preferredSize);
		
		button.addActionListener(listener);
		return button;
	}

	public JComponent getComponentEditor()
	{
		return panel;
	}
	
	/**
	 * Loads the background image of the pass parameters, or a white
	 * background when no image is set or it cannot be read.
	 * 
	 * @param pp
	 *            the pass parameters object to load image from
	 * 
	 * @return ImageIcon the loaded image
	 */
	private ImageIcon loadBackground(PassParameters pp)
	{
		ImageIcon icon = null;
		int id = pp.getImageId();

		// An id of 0 means no image is set, so the white background is used.
		if (id == 0)
		{
			icon = ImageLoader.getWhiteBackground();
		} 
		else
			try
			{
				icon = ImageUtils.getImage(((ImageBean) ServiceManager.instance()
							.readBean(id,(short) 48))
							.getBlob());
			} 
			catch (RemoteException e)
			{
				GuiLogger.error(PassEditor.class, "error loading pass background image");
				GuiLogger.printEx(e);
				
				errorDialog(ResourceManager.getString("Dialog.error.unableToLoadPassBackground"),e);
				
				icon = ImageLoader.getWhiteBackground();
			}

		return icon;
	}
	
	public void setValue(Object o)
	{
		// A null value is ignored, and pp, the points and the background stay as they were.
		if (o == null)
			return;
		
		pp = (PassParameters)o;
		
		GuiLogger.debug(PassEditor.class, "read pass parameters: " + pp);
		
		points = loadPoints(pp);
		sizes = loadSizes(pp);
		background = loadBackground(pp);
		
		imgPanel.setBackground(background);
		imageId = pp.getImageId();
	}
	
	public Object getValue()
	{	
		// If the write fails, importedBackground is kept and imageId keeps its earlier value, so
		// the next getValue tries the write again.
		if (importedBackground != null)
		{
			try
			{
				ImageBean imgBean = new ImageBean();
				imgBean.setDescription(importedBackground.getDescription());
				imgBean.setBeanType(PREFERRED_IMAGE_TYPE);
				imgBean.setBlob(ImageUtils.jpegEncode(importedBackground.getImage()));
				
				imageId = ServiceManager.instance().writeBean(imgBean).getId();
				
				importedBackground = null;
			} 
			catch (RemoteException e)
			{
				GuiLogger.error(PassEditor.class, "Error loading pass background image");
				GuiLogger.printEx(e);
				
				errorDialog(ResourceManager.getString("Dialog.error.unableToLoadPassBackground"),e);
			}
		}
		
		setPoints(pp);
		setSizes(pp);
		pp.setImageId(imageId);
		
		GuiLogger.debug(PassEditor.class, "write pass parameters: " + pp);
		
		return pp;
	}
	
	public PassParameters makePassParameters()
	{
		PassParameters pp = new PassParameters();
		
		// Each field takes the sibling editor's current value. When that editor is missing or its
		// value is null, the station bean's stored pass parameters supply it.
		PropertyEditor propertyEditor = getEditor("fontSize");
		Integer value = 10;
		
		if (propertyEditor != null && propertyEditor.getValue() != null)
			pp.setFontSize((Integer)propertyEditor.getValue());
		else
		{
			StationBean station = (StationBean)getBean();
			pp.setFontSize(value = station.getPassParameters().getFontSize());
		}
		
		propertyEditor = getEditor("passWidth");
		if (propertyEditor != null && propertyEditor.getValue() != null)
			pp.setPassWidth((Integer)propertyEditor.getValue());
		else
		{
			StationBean station = (StationBean)getBean();
			pp.setPassWidth(value = station.getPassParameters().getPassWidth());
		}
			
		setPoints(pp);
		setSizes(pp);
		
		return pp;
	}

	public void setReadOnly(boolean readOnly)
	{
		super.setReadOnly(readOnly);
		editButton.setEnabled(!isReadOnly());
	}
	
	/**
	 * Deregisters the listener of the buttons.
	 */
	public void destroy()
	{
		editButton.removeActionListener(listener);
		previewButton.removeActionListener(listener);
		super.destroy();
	}

	public boolean allowLoad(String property)
	{
		// Properties whose names start with "signature" are excluded from loading.
		return !property.startsWith("signature");
	}
	
	public Class<?> getCallerClass()
	{
		return PassEditor.class;
	}

	// accessors used by ButtonListener

	JButton getEditButton()
	{
		return editButton;
	}

	JButton getPreviewButton()
	{
		return previewButton;
	}

	PassImagePanel getImagePanel()
	{
		return imgPanel;
	}

	ImageIcon getBackgroundIcon()
	{
		return background;
	}

	/**
	 * Shows the imported image at once. It is only written to the server on the next getValue.
	 */
	void setImportedBackground(AxsImageIcon icon)
	{
		importedBackground = icon;
		background = icon;
		imgPanel.setBackground(icon);
	}
}
